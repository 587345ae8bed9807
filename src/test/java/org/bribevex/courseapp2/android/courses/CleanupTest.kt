/*
 * Downloads one unit from each of two courses, then drives the clean-up screen. Its list must show
 * both courses and the combined size of their unit folders, and the select and deselect radios
 * must tick and clear every row. Deleting the selected course must remove its folder and database
 * entry, and delete-all must remove what is left. Each step waits through the helpers of
 * CourseScreensTest, so taps and checks follow the order in which the screen's dialogs appear.
 */
package org.bribevex.courseapp2.android.courses

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.ui.clean.CleanUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CleanupTest : CourseScreensTest() {

    @Test
    fun deletesSelectedAndAllDownloads() {
        openDashboard()
        // 1L shl 30 is 1 GiB, which freeSpace divides by 4096 into 262144 free blocks, so the
        // downloads are not refused for space.
        freeSpace(1L shl 30)
        openCourse(1)
        download(units(::coursePage, 2)[0], "com102-u1-en")
        openCourse(2)
        download(units(::coursePage, 2)[1], "fnd101-u2-en")

        menu(R.id.groupCleanup)
        val cleanup = screen(CleanUpFragment::class.java).requireView()
        val list = { cleanup.findViewById<RecyclerView>(R.id.coursesRv) }
        var courses = rows(list, 2)
        // Sums the byte lengths of all files under a unit folder, so the expected total matches
        // whatever the downloads actually wrote.
        val size = { name: String -> unitFolder(name).walkTopDown().filter { it.isFile }.sumOf { it.length() } }
        assertEquals(setOf("Communication Skills", "Foundations of Learning"), courses.map { text(it, R.id.courseTitle) }.toSet())
        assertEquals(app.getString(R.string.filesize, Tools.readableByteSize(sizeL = size("com102-u1-en") + size("fnd101-u2-en"))),
            text(cleanup, R.id.fileSize))

        // rows is called again on each check, so it reads the row views shown at that moment
        // rather than the ones captured earlier.
        val checked = { rows(list, courses.size).map { it.findViewById<CheckBox>(R.id.cbCourse).isChecked } }
        cleanup.findViewById<View>(R.id.radioSelect).performClick()
        waitUntil("all selected") { checked() == listOf(true, true) }
        cleanup.findViewById<View>(R.id.radioDeselect).performClick()
        waitUntil("none selected") { checked() == listOf(false, false) }

        // Only the Foundations row is ticked here, because the deselect step left both rows
        // cleared.
        courses.first { text(it, R.id.courseTitle) == "Foundations of Learning" }.performClick()
        cleanup.findViewById<View>(R.id.btnDelete).performClick()
        dialog(R.string.clean_dialog_title).findViewById<View>(R.id.btnPositive).performClick()
        val success = dialog(R.string.clean_dialog_success)
        assertFalse(unitFolder("fnd101-u2-en").exists())
        waitUntil("registration removed") { registered() == listOf("com102-u1-en") }
        success.findViewById<View>(R.id.btnDismiss).performClick()
        courses = rows(list, 1)
        assertEquals("Communication Skills", text(courses[0], R.id.courseTitle))

        // With one course left, delete-all must remove its folder and leave no registrations in
        // the database.
        cleanup.findViewById<View>(R.id.btnDeleteAll).performClick()
        dialog(R.string.clean_dialog_title).findViewById<View>(R.id.btnPositive).performClick()
        dialog(R.string.clean_dialog_success)
        assertFalse(unitFolder("com102-u1-en").exists())
        waitUntil("registrations wiped") { registered().isEmpty() }
    }
}
