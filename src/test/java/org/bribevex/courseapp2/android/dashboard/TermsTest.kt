package org.bribevex.courseapp2.android.dashboard

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.ui.legal.PDFActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

/** Job 23: the terms from the menu: the web page online, the shipped PDF offline. */
class TermsTest : DeviceTest() {

    @Test
    fun termsOpenTheWebPageOnlineAndThePdfOffline() {
        val a = startDashboard().get()
        phoneMenu(a, R.id.groupTerms)
        // Online, the terms open in the browser and no screen of the app starts.
        assertEquals("https://www.learning.example/en/greater-good-principles", browserOpened())

        networkLost()
        phoneMenu(a, R.id.groupTerms)
        val intent = started(PDFActivity::class.java)
        // Offline, the asset path of the PDF comes as the ARG_PDF extra.
        val pdf = intent.getStringExtra("ARG_PDF")!!
        assertEquals("privacy_policy.pdf", pdf)
        // The first five bytes show that the shipped asset is a PDF, not just that a file exists.
        assertEquals("%PDF-", app.assets.open(pdf).use { String(it.readNBytes(5)) })
        // Its renderer's native code does not run here: the screen opens with that asset.
        val screen = closeAtEnd(Robolectric.buildActivity(PDFActivity::class.java, intent).setup()).get()
        // That the screen does not finish at once is all that can be checked without the renderer.
        assertFalse(screen.isFinishing)
    }
}
