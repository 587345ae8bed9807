/*
 * Checks the dashboard's welcome screen and the sync. The first test seeds two helpdesk tickets
 * and checks the headline and the units, course status and itinerary widgets. It also checks the
 * helpdesk tile with its latest ticket and count, opening that ticket, and which connection tile
 * each connection state shows. The second test edits a course title in the returned courses and
 * syncs. It then reopens the dashboard offline and checks that the courses come from what the last
 * sync stored while the sync entry is hidden.
 */
package org.bribevex.courseapp2.android.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Date
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import stubs.server.StubServers

/** Job 7 (dashboard) and job 9 (sync). */
class DashboardTest : DeviceTest() {

    /**
     * Builds a helpdesk ticket object for StubServers.tickets, with updated_at set daysAgo days
     * before now; for example, daysAgo 5 subtracts 5 × 86,400,000 = 432,000,000 ms.
     */
    private fun ticket(id: Long, subject: String, daysAgo: Int) = JsonObject().apply {
        addProperty("id", id)
        addProperty("requester_id", 5001)
        addProperty("subject", subject)
        addProperty("status", 2)
        addProperty("updated_at", StubServers.date(Date(System.currentTimeMillis() - daysAgo * 86_400_000L)))
        addProperty("email", "student@learning.example")
    }

    private fun texts(a: DashboardActivity, list: Int, item: Int) =
        a.findViewById<ViewGroup>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(item).text.toString() } }

    @Test
    fun welcomesTheUserWithWidgetsAndConnectionTiles() {
        // Ticket 8 is the more recent by four days, so it is the one the helpdesk tile shows and
        // the one whose detail opens.
        StubServers.tickets += listOf(ticket(7, "Older question", 5), ticket(8, "Latest question", 1))
        val a = startDashboard().get()

        assertEquals(a.getString(R.string.dashboard_welcome, "Sam R."), a.findViewById<TextView>(R.id.headline).text.toString())
        // The codes are sorted because only which two unit codes appear is checked, not their
        // order.
        waitUntil("units") { texts(a, R.id.unitsRv, R.id.labelCode).sorted() == listOf("FND101-U1", "ORI001-U1") }
        waitUntil("course status") { texts(a, R.id.statusRv, R.id.courseTitle) == listOf("Foundations of Learning") }
        waitUntil("itinerary") { a.findViewById<TextView>(R.id.dropdown).text.toString() == "Foundations of Learning" }
        // The helpdesk tile shows the latest ticket and counts them all.
        waitUntil("helpdesk") { a.findViewById<TextView>(R.id.issuesCount).text.isNotEmpty() }
        assertEquals("Latest question", a.findViewById<TextView>(R.id.ticketSubject).text.toString())
        assertEquals("(2)", a.findViewById<TextView>(R.id.issuesCount).text.toString())
        // The ticket shown opens its detail.
        a.findViewById<View>(R.id.ticketContainer).performClick()
        assertEquals(R.id.fragmentTicket, destination(a))
        assertEquals(8L, navController(a).currentBackStackEntry!!.arguments!!.getLong("ticketId"))
        navController(a).popBackStack()

        val saint = R.id.tileConnectionSaint
        val offline = R.id.tileConnectionOffline
        assertFalse(visible(a, saint) || visible(a, offline))
        networkLost()
        assertTrue(visible(a, offline) && !visible(a, saint))
        joinWifi("SAINT-Hotspot-Room2")
        // On the hotspot wifi with the local server off, the SAINT tile replaces the offline tile;
        // once the local server answers, both tiles go away.
        networkLost(ConnectionType.LOCAL_OFF)
        assertTrue(visible(a, saint) && !visible(a, offline))
        networkBack(ConnectionType.LOCAL_ON)
        assertFalse(visible(a, saint) || visible(a, offline))
    }

    @Test
    fun syncFetchesTheManifestAgainAndOfflineShowsTheStoredCourses() {
        val a = startDashboard().get()
        phoneMenu(a, R.id.groupCourses)
        waitUntil("courses") { "Foundations of Learning" in texts(a, R.id.coursesRv, R.id.courseTitle) }

        // Renames the first current course in the returned courses, so the synced list shows
        // whether the sync fetched them again.
        StubServers.editCourses = { it.getAsJsonArray("current")[0].asJsonObject.add("title", JsonPrimitive("Foundations, 2nd edition")) }
        phoneMenu(a, R.id.groupSync)
        waitUntil("synced courses") { texts(a, R.id.coursesRv, R.id.courseTitle) == listOf("Additional courses", "Communication Skills", "Foundations, 2nd edition") }

        // Offline the dashboard opens again; once its sync has failed, the courses show what the last sync stored.
        networkLost()
        // The activity is only created here, so the observer below is attached before it starts
        // and the sync's ERROR status cannot be missed.
        val controller = closeAtEnd(Robolectric.buildActivity(DashboardActivity::class.java).create())
        val statuses = mutableListOf<Result.Status>()
        // observeForever records every status the courses model passes through, not just the
        // latest one.
        ViewModelProvider(controller.get())[CoursesViewModel::class.java].coursesModel.observeForever { statuses += it.status }
        val again = controller.start().postCreate(null).resume().visible().get()
        waitUntil("failed sync") { Result.Status.ERROR in statuses }
        phoneMenu(again, R.id.groupCourses)
        waitUntil("stored courses") { texts(again, R.id.coursesRv, R.id.courseTitle) == listOf("Additional courses", "Communication Skills", "Foundations, 2nd edition") }
        // Offline, the side menu hides the sync entry.
        assertEquals(View.GONE, again.findViewById<View>(R.id.groupSync).visibility)
    }
}
