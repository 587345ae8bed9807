/*
 * Submits two error tickets while offline and checks that the ticket repository keeps them unsent
 * and the server receives nothing. Once the network returns, a newly opened dashboard sends both;
 * the test then checks that each arrived and that none is kept any longer.
 */
package org.bribevex.courseapp2.android.helpdesk

import android.view.View
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import stubs.server.StubServers

/** Job: tickets submitted offline are kept (ticket_request) and sent, each once, when the dashboard opens online. */
class UnsentTicketsTest : HelpdeskTest() {

    /**
     * Reads the first emission of the unsent tickets and returns their descriptions.
     */
    private fun kept() = runBlocking { app.ticketRepository.fetchUnsentTickets().first() }.map { it.description }

    @Test
    fun ticketsSubmittedOfflineAreKeptAndSentWhenTheDashboardOpensOnline() {
        openHelpdesk()
        networkLost()
        val descriptions = listOf("The app closes when I open a unit", "The unit list stays empty offline")
        descriptions.forEach {
            openForm(R.id.btnError)
            type(it, R.id.formError, R.id.step2Info, R.id.step2Description)
            view<View>(R.id.btnSubmit).performClick()
            // When offline, the dialog shows no title and shows the error text.
            waitUntil("kept") { dialogTexts() == listOf(null, activity.getString(R.string.ticket_dialog_error)) }
            latestDialog()!!.findViewById<View>(R.id.btnDismiss).performClick()
            waitUntil("back at the helpdesk") { activity.findViewById<View>(R.id.btnSubmit) == null }
        }
        // The kept descriptions already carry the form's suffix.
        val sent = descriptions.map { "$it\n\n-\n\n\n\n" }
        // Both lists are sorted, so the order in which tickets are kept or sent does not matter.
        assertEquals(sent, kept().sorted())
        assertTrue(StubServers.tickets.isEmpty())

        networkBack()
        closeAtEnd(Robolectric.buildActivity(DashboardActivity::class.java, activity.intent).setup())
        // Polls the repository on each check, because sending and deleting finish asynchronously.
        waitUntil("sent and no longer kept") { StubServers.tickets.size >= 2 && kept().isEmpty() }
        assertEquals(sent, StubServers.tickets.map { it["description"].asString }.sorted())
    }
}
