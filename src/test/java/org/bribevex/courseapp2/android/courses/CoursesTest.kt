/*
 * Checks the courses overview and the tabbed course screen. The overview lists three courses, and
 * opening one shows tabs for the regular courses. The list and grid buttons switch the unit
 * layout, and the list choice survives a sync that gives the list a new adapter. A second test
 * opens the additional-courses row, whose screen has a single tab of its own.
 */
package org.bribevex.courseapp2.android.courses

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.ui.courses.CoursesOverviewFragment
import org.bribevex.courseapp2.android.ui.courses.CoursesTabsFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class CoursesTest : CourseScreensTest() {

    @Test
    fun overviewOpensCourseTabsInGridOrListMode() {
        openDashboard()
        menu(R.id.groupCourses)
        val overview = screen(CoursesOverviewFragment::class.java)
        val courses = rows({ overview.view?.findViewById(R.id.coursesRv) }, 3)
        assertEquals(listOf("Additional courses", "Communication Skills", "Foundations of Learning"),
            courses.map { text(it, R.id.courseTitle) })

        // Row 2 is Foundations of Learning in the order asserted just above, so its tab opens
        // first.
        courses[2].performClick()
        val tabs = screen(CoursesTabsFragment::class.java).requireView().findViewById<TabLayout>(R.id.courseTabs)
        waitUntil("Foundations tab") { text(coursePage(), R.id.titleCourse) == "Foundations of Learning" }
        assertEquals(listOf("Communication Skills", "Foundations of Learning"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabTitle).text.toString() })

        tabs.getTabAt(0)!!.select()
        waitUntil("Communication tab") { text(coursePage(), R.id.titleCourse) == "Communication Skills" }
        val tiles = units(::coursePage, 2)
        assertEquals(listOf("Unit 1: Listening", "Unit 2: Writing"), tiles.map { text(it, R.id.labelTitle) })

        // List-mode rows carry labelTitleList instead of labelTitle, which is how the waits tell
        // the two layouts apart.
        tabs.rootView.findViewById<View>(R.id.btnList).performClick()
        waitUntil("list rows") { units(::coursePage, 2).all { it.findViewById<View>(R.id.labelTitleList) != null } }
        // A sync brings the courses again: the page stays a list.
        val rv = coursePage().findViewById<RecyclerView>(R.id.courseRv)
        // This is the adapter held before the sync; a different instance afterwards shows that the
        // courses were delivered again.
        val shown = rv.adapter
        menu(R.id.groupSync)
        waitUntil("courses again") { rv.adapter !== shown }
        waitUntil("list rows after the sync") { units(::coursePage, 2).all { it.findViewById<View>(R.id.labelTitleList) != null } }
        tabs.rootView.findViewById<View>(R.id.btnGrid).performClick()
        waitUntil("grid tiles") { units(::coursePage, 2).all { it.findViewById<View>(R.id.labelTitle) != null } }
    }

    @Test
    fun additionalCourseOpensOnItsOwn() {
        openDashboard()
        // Row 0 is Additional courses, and it opens on its own course, Orientation, rather than on
        // the tabs of the regular courses.
        openCourse(0)
        val tabs = screen(CoursesTabsFragment::class.java).requireView().findViewById<TabLayout>(R.id.courseTabs)
        waitUntil("Orientation") { text(coursePage(), R.id.titleCourse) == "Orientation" }
        assertEquals(1, tabs.tabCount)
        assertEquals("Additional courses", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tabTitle).text.toString())
    }
}
