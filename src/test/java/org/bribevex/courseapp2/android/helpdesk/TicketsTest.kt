/*
 * Fills StubServers with helpdesk tickets and checks the student's list: its count, its order, the
 * status texts and colours, a refresh after a new ticket arrives, and a ticket's detail. Tickets
 * sent to another address are left out, so four stored tickets give a count of three.
 */
package org.bribevex.courseapp2.android.helpdesk

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import org.bribevex.courseapp2.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.StubServers

/** Job: the signed-in user's tickets with their count, refresh, a ticket's detail. */
class TicketsTest : HelpdeskTest() {

    @Test
    fun listsTheUsersTicketsRefreshesAndOpensOne() {
        val updated = Date(1_716_000_000_000)
        // Ticket 1004 goes to the facilitator's address, so it is not counted.
        StubServers.tickets += listOf(stored(1001, "Video does not play", 2), stored(1002, "Quiz shows no score", 3, updated),
            stored(1003, "Login works again", 5), stored(1004, "Not the student's", 2, to = "facilitator@learning.example"))
        openHelpdesk()
        waitUntil("three tickets") { text(R.id.issuesCount) == "(3)" }
        fun row(i: Int) = waitFor("row $i") { view<RecyclerView>(R.id.ticketRv).findViewHolderForAdapterPosition(i)?.itemView }
        val rows = (0 until 3).map { row(it) }
        fun List<View>.texts(id: Int) = map { it.findViewById<TextView>(id).text.toString() }
        // The list shows 1003, 1002, 1001; this is not the order of the update times, because 1002
        // was updated earliest.
        assertEquals(listOf("Login works again", "Quiz shows no score", "Video does not play"), rows.texts(R.id.ticketSubject))
        // Status 5 shows as Resolved, 3 as In progress and 2 as Open, each with its own colour.
        assertEquals(listOf("Resolved", "In progress", "Open"), rows.texts(R.id.ticketStatus))
        assertEquals(listOf(R.color.ticketClosed, R.color.ticketProgress, R.color.ticketOpen).map { activity.getColor(it) },
            rows.map { it.findViewById<TextView>(R.id.ticketStatus).currentTextColor })

        StubServers.tickets += stored(1005, "Certificate missing", 2)
        // The new ticket appears only after the refresh button fetches the list again.
        view<View>(R.id.fabRefresh).performClick()
        waitUntil("four tickets") { text(R.id.issuesCount) == "(4)" }

        // After the refresh the order is 1005, 1003, 1002, 1001, so row 2 is ticket 1002.
        row(2).performClick()
        waitUntil("ticket detail") { !text(R.id.ticketDate).isNullOrEmpty() }
        // The detail shows the update time as Date.toString formats it.
        assertEquals(listOf("Ticket #1002", "Quiz shows no score", updated.toString(), "In progress"),
            listOf(R.id.ticketTitle, R.id.ticketSubject, R.id.ticketDate, R.id.ticketStatus).map { text(it) })
        assertEquals(activity.getColor(R.color.ticketProgress), view<TextView>(R.id.ticketStatus).currentTextColor)
    }
}
