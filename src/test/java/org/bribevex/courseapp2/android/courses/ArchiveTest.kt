/*
 * Opens the archive from the dashboard's side menu and checks that its overview lists one course,
 * World History. It then checks that tapping that course shows the course's page with its two
 * units in order.
 */
package org.bribevex.courseapp2.android.courses

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.ui.archive.ArchiveFragment
import org.bribevex.courseapp2.android.ui.archive.ArchiveOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class ArchiveTest : CourseScreensTest() {

    @Test
    fun archivedCourseOpensItsUnits() {
        openDashboard()
        menu(R.id.groupArchive)
        val overview = screen(ArchiveOverviewFragment::class.java)
        val courses = rows({ overview.view?.findViewById(R.id.coursesRv) }, 1)
        assertEquals("World History", text(courses[0], R.id.courseTitle))
        courses[0].performClick()
        val archive = screen(ArchiveFragment::class.java)
        // The page is looked up again each time it is read, so the waits below see whichever
        // fragment courseContainer holds at that moment.
        val page = { archive.childFragmentManager.findFragmentById(R.id.courseContainer)!!.requireView() }
        waitUntil("course") { text(page(), R.id.titleCourse) == "World History" }
        assertEquals(listOf("Unit 1: Early cities", "Unit 2: Trade routes"), units(page, 2).map { text(it, R.id.labelTitle) })
    }
}
