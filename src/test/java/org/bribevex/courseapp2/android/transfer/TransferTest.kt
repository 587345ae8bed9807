package org.bribevex.courseapp2.android.transfer

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.bribevex.courseapp2.android.AppTest
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.model.DownloadResult
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.bribevex.courseapp2.android.ui.transfer.TransferAdapter
import org.bribevex.courseapp2.android.ui.transfer.TransferFragment
import org.bribevex.courseapp2.android.ui.transfer.exp.ExportTransferFragment
import org.bribevex.courseapp2.android.ui.transfer.imp.ImportTransferFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * Jobs 19 and 20: downloaded units go to the SD card as encrypted zips, and come back from it (on a
 * phone of a common size, so the lists show their rows).
 */
@Config(shadows = [ExternalVolumes::class], qualifiers = "w360dp-h800dp")
class TransferTest : AppTest() {
    private lateinit var dashboard: DashboardActivity
    private lateinit var card: File

    /** Device set-up: internal storage and, with [sdCard], a mounted removable SD card after it. */
    private fun volumes(sdCard: Boolean) {
        // The flag may still be set by an earlier test.
        ExternalVolumes.cardUnavailable = false
        ShadowEnvironment.addExternalDir("internal")
        if (!sdCard) return
        ShadowEnvironment.setExternalStorageState(ShadowEnvironment.addExternalDir("sdcard"), Environment.MEDIA_MOUNTED)
        // Index 1 is the card's app folder, because internal storage was added first. It is listed
        // only through the ExternalVolumes shadow.
        val appDir = app.getExternalFilesDirs(null)[1]
        ShadowEnvironment.setExternalStorageRemovable(appDir, true)
        // Robolectric keeps its external volumes' folder from one test to the next: the card starts empty.
        card = File(appDir, "courses").apply { deleteRecursively() }
    }

    /**
     * This waits until the manifest has units, so download() can look them up by id.
     */
    private fun synced(): CoursesViewModel = ViewModelProvider(dashboard)[CoursesViewModel::class.java].also { courses ->
        waitUntil("manifest synced") { courses.unitsModel.value?.data?.isNotEmpty() == true }
    }

    /** Downloads units from the download stand-in through the app's CoursesViewModel, as the course screens do. */
    private fun download(vararg units: String) {
        val courses = synced()
        for (id in units) {
            // first() throws if the id is not in the manifest.
            val week = courses.unitsModel.value!!.data!!.first { it.id == id }
            // last() waits until the download has finished, and only Success passes.
            assertEquals(DownloadResult.Success, runBlocking { courses.downloadWeekItem(week).last() })
            courses.bookDownload(week)
            // Registration can finish after bookDownload returns, so this polls.
            waitUntil("$id registered") { id in registered().map { it.unitId } }
        }
    }

    private fun registered() = runBlocking { app.courseRepository.getRegisteredDownloads().first() }

    private fun openTransfer() = dashboard.findViewById<View>(R.id.groupTransfer).performClick()

    /**
     * This is null until navigation reaches the transfer screen, and waitFor retries until then.
     */
    private fun transfer(): TransferFragment = waitFor("transfer screen") {
        dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment as? TransferFragment
    }

    /** Opens a routine from the overview; returns its fragment once shown. */
    private fun open(button: Int, type: Class<out Fragment>): Fragment {
        click(transfer().requireView(), button)
        return waitFor(type.simpleName) {
            // The routine counts as open only once it sits in screenContainer with its view
            // created.
            transfer().childFragmentManager.findFragmentById(R.id.screenContainer)?.takeIf { type.isInstance(it) && it.view != null }
        }
    }

    /** The routine's step [index] (0-2), once its pager shows it. */
    private fun step(routine: Fragment, index: Int): View = waitFor("step ${index + 1}") {
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the
        // position by default. Both the current page and its view must be ready.
        routine.requireView().findViewById<ViewPager2>(R.id.stepsPager).takeIf { it.currentItem == index }
            ?.let { routine.childFragmentManager.findFragmentByTag("f$index")?.view }
    }

    /** Taps a view, which a user can do only while it is enabled. */
    private fun click(view: View, id: Int) = view.findViewById<View>(id).also { assertTrue(it.isEnabled) }.performClick()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The list's course rows by course code, once it shows [count] of them. */
    private fun courses(list: View, count: Int): Map<String, View> = waitFor("$count courses") {
        // childCount counts only attached rows. The phone-size qualifier lets every row fit on
        // screen. Rows with the same course code would collapse into one key.
        list.findViewById<RecyclerView>(R.id.filesRv).takeIf { it.childCount == count }
            ?.let { rv -> (0 until count).map(rv::getChildAt).associateBy { text(it, R.id.courseCode) } }
    }

    private fun units(course: View) = course.findViewById<ViewGroup>(R.id.unitContainer).let { c -> (0 until c.childCount).map(c::getChildAt) }

    /** The course row's box, then its units' boxes. */
    private fun checks(course: View) = listOf(course.findViewById<CheckBox>(R.id.cbCourse).isChecked) +
        units(course).map { it.findViewById<CheckBox>(R.id.cbUnit).isChecked }

    /**
     * Starts the last step, which fails: it ends on a message other than [before] (the step's text
     * until then), the buttons unlock and no success dialog opens (other notices may show). Returns
     * the message.
     */
    private fun processFails(routine: Fragment, before: String = ""): String {
        val processing = step(routine, 2)
        click(processing, R.id.btnStart)
        // The step is over when Start is enabled again and the text is neither the earlier text, a
        // start message nor an "x of y" progress line.
        val running = listOf(before, app.getString(R.string.export_start), app.getString(R.string.import_start))
        val message = waitFor("routine ended") {
            text(processing, R.id.progressText).takeIf { processing.findViewById<View>(R.id.btnStart).isEnabled && it !in running && " of " !in it }
        }
        val success = listOf(R.string.transfer_exp_success_title, R.string.transfer_imp_success_title).map(app::getString)
        // Only dialogs still showing count. A dialog with no title gives "null", which never
        // matches.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<TextView>(R.id.dialogTitle)?.text.toString() in success })
        return message
    }

    /** Starts the last step and waits for the success dialog with [title]; returns the step. */
    private fun process(routine: Fragment, title: Int): View {
        val processing = step(routine, 2)
        click(processing, R.id.btnStart)
        waitFor("dialog ${app.getString(title)}") {
            latestDialog()?.takeIf { it.findViewById<TextView>(R.id.dialogTitle).text.toString() == app.getString(title) }
        }
        return processing
    }

    /**
     * This is [progress, max], for example [2, 2] after two units went out.
     */
    private fun progress(step: View) = step.findViewById<LinearProgressIndicator>(R.id.progressBar).let { listOf(it.progress, it.max) }

    /** Closes the success dialog, which leads back to the overview. */
    private fun closeDialog() {
        latestDialog()!!.findViewById<View>(R.id.btnDismiss).performClick()
        overview()
    }

    /**
     * The overview is back when screenContainer is hidden.
     */
    private fun overview() = waitUntil("overview") { transfer().requireView().findViewById<View>(R.id.screenContainer).visibility == View.GONE }

    @Test
    fun exportsTheChosenUnitsAsEncryptedZipsToTheSdCardAndImportsThemBack() {
        volumes(sdCard = true)
        dashboard = startDashboard().get()
        // Three units are downloaded, but only COM102's two are chosen, so exactly two zips are
        // expected.
        download("fnd101-u1", "com102-u1", "com102-u2")
        val page = File(app.filesDir, "courses/com102-u2-en/index.html").readText()
        openTransfer()
        val export = open(R.id.btnExport, ExportTransferFragment::class.java)
        val check = step(export, 0)
        // hintContinue shows only once the card check has passed.
        assertEquals(View.VISIBLE, check.findViewById<View>(R.id.hintContinue).visibility)
        click(check, R.id.btnNext)

        var list = step(export, 1)
        var courses = courses(list, 2)
        assertEquals(listOf("Unit 1: Listening", "Unit 2: Writing"), units(courses.getValue("COM102")).map { text(it, R.id.unitTitle) })
        assertEquals(listOf("Unit 1: Getting started"), units(courses.getValue("FND101")).map { text(it, R.id.unitTitle) })
        // Next stays locked until something is chosen.
        assertFalse(list.findViewById<View>(R.id.btnNext).isEnabled)
        // The outer box chooses the course together with all its units.
        click(courses.getValue("COM102"), R.id.cbCourseOuter)
        // Scrolling binds a row to another course and back: each time it shows that course's choice.
        val rv = list.findViewById<RecyclerView>(R.id.filesRv)
        val row = courses.getValue("COM102")
        val (com, fnd) = listOf("COM102", "FND101").map { rv.getChildAdapterPosition(courses.getValue(it)) }
        val adapter = rv.adapter as TransferAdapter
        // Rebinding the row to FND101 must show that course's own state, [course, unit] = [false,
        // false]. Binding it back must show COM102's three ticks, so the choices are kept per
        // course and not on the recycled view.
        adapter.bindViewHolder(rv.getChildViewHolder(row) as TransferAdapter.VH, fnd)
        assertEquals(listOf(false, false), checks(row))
        adapter.bindViewHolder(rv.getChildViewHolder(row) as TransferAdapter.VH, com)
        assertEquals(listOf(true, true, true), checks(row))
        click(list, R.id.btnNext)

        var processing = process(export, R.string.transfer_exp_success_title)
        assertEquals(app.getString(R.string.export_complete), text(processing, R.id.progressText))
        assertEquals(listOf(2, 2), progress(processing))
        closeDialog()
        // Zips are named <unit>-<lang>.zip, and FND101 was not exported.
        assertEquals(listOf("com102-u1-en.zip", "com102-u2-en.zip"), card.list()!!.sorted())
        for (zip in card.listFiles()!!) {
            val headers = ZipFile(zip).fileHeaders.filterNot { it.isDirectory }
            // Directories carry no data, so only file entries must be AES-encrypted.
            assertTrue(headers.all { it.isEncrypted && it.encryptionMethod == EncryptionMethod.AES })
            assertTrue(headers.any { it.fileName == "index.html" })
        }

        // The units leave the device, and the chosen one comes back from the card.
        File(app.filesDir, "courses").deleteRecursively()
        // Both the files and the download registry are cleared, so the unit can only come back
        // from the card.
        runBlocking { app.courseRepository.wipeDownloads() }
        val import = open(R.id.btnImport, ImportTransferFragment::class.java)
        click(step(import, 0), R.id.btnNext)
        // Going back a step and forward again must leave the routine able to go on.
        click(step(import, 1), R.id.btnPrev)
        click(step(import, 0), R.id.btnNext)
        list = step(import, 1)
        courses = courses(list, 1)
        assertEquals(listOf("Unit 1: Listening", "Unit 2: Writing"), units(courses.getValue("COM102")).map { text(it, R.id.unitTitle) })
        click(courses.getValue("COM102"), R.id.tileCourse)
        // Only Unit 2 is chosen, so Unit 1 must stay absent after the import.
        units(courses.getValue("COM102"))[1].performClick()
        click(list, R.id.btnNext)

        processing = process(import, R.string.transfer_imp_success_title)
        assertEquals(app.getString(R.string.import_complete), text(processing, R.id.progressText))
        assertEquals(listOf(1, 1), progress(processing))
        closeDialog()
        // The imported page must match the one that was exported.
        assertEquals(page, File(app.filesDir, "courses/com102-u2-en/index.html").readText())
        assertFalse(File(app.filesDir, "courses/com102-u1-en").exists())
        // The registry must hold exactly the imported unit.
        waitUntil("import registered") { registered().map { it.id } == listOf("com102-u2-en") }
    }

    /** No card, then a card slot that is listed but unavailable. */
    @Test
    fun withoutAnSdCardNeitherRoutineGoesOn() {
        volumes(sdCard = false)
        dashboard = startDashboard().get()
        openTransfer()
        // The loop makes four rounds: each routine, first with no card, then with a card slot
        // listed as null.
        for (unavailable in listOf(false, true)) for ((button, type) in listOf(R.id.btnExport to ExportTransferFragment::class.java, R.id.btnImport to ImportTransferFragment::class.java)) {
            ExternalVolumes.cardUnavailable = unavailable
            val routine = open(button, type)
            val check = step(routine, 0)
            assertEquals(View.VISIBLE, check.findViewById<View>(R.id.hintError).visibility)
            assertFalse(check.findViewById<View>(R.id.btnNext).isEnabled)
            // Tapping the headline closes the routine and returns to the overview.
            click(routine.requireView(), R.id.headline)
            overview()
        }
    }

    /**
     * A card taken out after the check step, a broken file from an earlier export, and a zip that
     * can't be read: each shows its error, and the units on the device stay as they were.
     */
    @Test
    fun aFailedTransferShowsItsErrorAndKeepsTheUnits() {
        volumes(sdCard = true)
        dashboard = startDashboard().get()
        download("com102-u1")
        val page = File(app.filesDir, "courses/com102-u1-en/index.html").readText()
        card.mkdirs()
        // These files make the later runs fail: export meets existing files, and import reads zips
        // that are not zips.
        for (zip in listOf("com102-u1-en.zip", "com102-u2-en.zip")) File(card, zip).writeText("broken")
        openTransfer()
        val export = open(R.id.btnExport, ExportTransferFragment::class.java)
        click(step(export, 0), R.id.btnNext)
        val list = step(export, 1)
        click(courses(list, 1).getValue("COM102"), R.id.cbCourseOuter)
        click(list, R.id.btnNext)
        // Removing the card after the check step passed must end the export with export_fail.
        ExternalVolumes.cardUnavailable = true
        assertEquals(app.getString(R.string.export_fail), processFails(export))
        ExternalVolumes.cardUnavailable = false
        // With the card back, the export still must not complete. The previous failure text is
        // passed in so the wait does not end on that stale message.
        assertNotEquals(app.getString(R.string.export_complete), processFails(export, app.getString(R.string.export_fail)))
        // The existing file is left as it was.
        assertEquals("broken", File(card, "com102-u1-en.zip").readText())

        click(export.requireView(), R.id.headline)
        overview()
        val import = open(R.id.btnImport, ImportTransferFragment::class.java)
        click(step(import, 0), R.id.btnNext)
        val files = step(import, 1)
        // Both broken zips belong to COM102, so choosing the course chooses both of its units.
        click(courses(files, 1).getValue("COM102"), R.id.cbCourseOuter)
        click(files, R.id.btnNext)
        assertNotEquals(app.getString(R.string.import_complete), processFails(import))
        // After the failed import, the device's units and registry must be exactly as before.
        assertEquals(page, File(app.filesDir, "courses/com102-u1-en/index.html").readText())
        assertEquals(listOf("com102-u1-en"), registered().map { it.id })
        assertFalse(File(app.filesDir, "courses/com102-u2-en").exists())
    }
}
