/*
 * Exercises downloading a unit from a course page. The file comes from the download host when
 * online, or from the local server on the hotspot, and progress reaches the tiles' adapter. A zero
 * free-space reading brings up the storage dialog without any request, and offline pages keep only
 * downloaded units. A failed request shows the server's message and can be sent again.
 * Units.served records each file requested, and the host checks read it.
 */
package org.bribevex.courseapp2.android.courses

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.model.ConnectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServers
import stubs.server.Units

class DownloadTest : CourseScreensTest() {

    @Test
    fun downloadsUnitWithProgressAndDeletesIt() {
        openDashboard()
        freeSpace(1L shl 30)
        openCourse(2)
        val progress = mutableListOf<Float>()
        // Progress updates arrive as partial item changes whose payload is a Bundle holding a
        // progress float. Collecting them lets the test check that the last one is 100.
        coursePage().findViewById<RecyclerView>(R.id.courseRv).adapter!!.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    (payload as? Bundle)?.let { progress += it.getFloat("progress") }
                }
            })
        download(units(::coursePage, 2)[0], "fnd101-u1-en")
        assertEquals(listOf("downloads.example/fnd101-u1-en.zip"), Units.served)
        assertTrue(File(unitFolder("fnd101-u1-en"), "index.html").isFile)
        assertEquals(100f, progress.last())

        // Waits until the first tile shows its delete button, which appears once the downloaded
        // state reaches the adapter.
        val tile = waitFor("downloaded tile") { units(::coursePage, 2)[0].takeIf { it.findViewById<View>(R.id.btnDelete).isShown } }
        tile.findViewById<View>(R.id.btnDelete).performClick()
        dialog(R.string.course_dialog_delete_title).findViewById<View>(R.id.btnPositive).performClick()
        waitUntil("unit deleted") { !unitFolder("fnd101-u1-en").exists() }
        waitUntil("download button") { units(::coursePage, 2)[0].findViewById<View>(R.id.btnDownload).isShown }
    }

    @Test
    fun onTheHotspotDownloadsFromTheLocalServer() {
        openDashboard()
        joinHotspot()
        waitForConnection(ConnectionType.LOCAL_ON)
        freeSpace(1L shl 30)
        openCourse(2)
        download(units(::coursePage, 2)[0], "fnd101-u1-en")
        assertEquals(listOf("local-server.example/fnd101-u1-en.zip"), Units.served)
    }

    @Test
    fun notEnoughSpaceShowsTheStorageDialog() {
        openDashboard()
        // With no free blocks registered, the tap must stop at the storage dialog, so no file is
        // requested.
        freeSpace(0)
        openCourse(2)
        units(::coursePage, 2)[0].performClick()
        dialog(R.string.course_dialog_storage)
        assertTrue(Units.served.isEmpty())
    }

    @Test
    fun offlineOnlyDownloadedUnitsShow() {
        openDashboard()
        freeSpace(1L shl 30)
        openCourse(2)
        download(units(::coursePage, 2)[0], "fnd101-u1-en")
        networkLost()
        openCourse(2)
        // Offline, the page lists only the downloaded first unit, so rows waits for exactly one
        // tile.
        assertEquals(listOf("Unit 1: Getting started"), units(::coursePage, 1).map { text(it, R.id.labelTitle) })
    }

    @Test
    fun failedDownloadShowsTheServersAnswerAndCanBeRetried() {
        // A unit the download server has no file for.
        StubServers.editCourses = {
            it.getAsJsonArray("current")[0].asJsonObject.getAsJsonArray("units")[0].asJsonObject.addProperty("id", "fnd101-u9")
        }
        openDashboard()
        freeSpace(1L shl 30)
        openCourse(2)
        val tile = units(::coursePage, 2)[0]
        tile.performClick()
        waitUntil("error") { ShadowToast.getTextOfLatestToast() == "Not Found" }
        assertTrue(registered().isEmpty())
        // Neither the zip nor an unpacked folder may be left behind by the failed download.
        assertFalse(File(app.filesDir, "fnd101-u9-en.zip").exists() || unitFolder("fnd101-u9-en").exists())
        tile.performClick()
        // Two served requests show that the second tap tried again after the failure.
        waitUntil("second request") { Units.served.size == 2 }
    }
}
