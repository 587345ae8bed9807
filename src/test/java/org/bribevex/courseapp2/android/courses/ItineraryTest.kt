/*
 * Picks a course in the itinerary screen's dropdown and checks that the web view loads the
 * embedded itinerary page. The address must carry the session's tokens, the language and that
 * course's concentration code. The dropdown must list each of the two courses once, leaving out
 * the archived course that was given a concentration before the dashboard opened.
 */
package org.bribevex.courseapp2.android.courses

import android.webkit.WebView
import android.widget.AutoCompleteTextView
import com.google.gson.JsonPrimitive
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.ui.itinerary.ItineraryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers

class ItineraryTest : CourseScreensTest() {

    @Test
    fun choosingACourseLoadsItsItinerary() {
        // An ended course with a concentration is left out.
        StubServers.editCourses = { it.getAsJsonArray("archived")[0].asJsonObject.add("concentration", JsonPrimitive("HIS")) }
        openDashboard()
        menu(R.id.groupItinerary)
        val itinerary = screen(ItineraryFragment::class.java)
        val dropdown = waitFor("courses") { itinerary.view!!.findViewById<AutoCompleteTextView>(R.id.dropdown).takeIf { it.adapter != null } }
        val titles = (0 until dropdown.adapter.count).map { dropdown.adapter.getItem(it).toString() }
        assertEquals(setOf("Foundations of Learning", "Communication Skills"), titles.toSet())
        // The size check catches duplicates that the set comparison above would hide.
        assertEquals(2, titles.size)

        dropdown.showDropDown()
        waitUntil("dropdown shown") { dropdown.isPopupShowing }
        // performCompletion takes the entry at listSelection only while the popup is showing,
        // which is why the popup is opened and awaited first.
        dropdown.listSelection = titles.indexOf("Communication Skills")
        dropdown.performCompletion()
        val token = APPLICATION.mToken!!
        waitUntil("itinerary page") {
            itinerary.view!!.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } ==
                "https://learning.courseplatform.example/app-embed/index.html?access-token=${token.accessToken}" +
                "&refresh-token=${token.refreshToken}&lang=en&concentration-code=COM"
        }
    }
}
