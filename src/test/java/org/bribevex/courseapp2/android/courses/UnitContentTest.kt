/*
 * Follows a downloaded unit from its tile into the content screen and on to its PDF document. The
 * content activity's web view loads the unit's index.html, and a link to the PDF starts the
 * document activity. Taps on links inside the PDF bring up the audio controls and then the video
 * player for the unit's audio file. Both activities are built from the intents the app started,
 * and private fields of the PDF view are read by reflection to check what it was given.
 */
package org.bribevex.courseapp2.android.courses

import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.media3.ui.PlayerView
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.Callbacks
import com.github.barteksc.pdfviewer.model.LinkTapEvent
import com.shockwave.pdfium.PdfDocument
import java.io.File
import java.util.concurrent.Executor
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.ui.content.CourseContentActivity
import org.bribevex.courseapp2.android.ui.content.CourseDocumentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.util.DataSource

class UnitContentTest : CourseScreensTest() {

    /** The web view follows a link of the page it shows. */
    private fun follow(web: WebView, url: Uri) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
        object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    /**
     * Walks from the object's class up through its superclasses to the first declared field with
     * this name, makes it accessible and reads it. firstNotNullOf throws if no class in the chain
     * declares the field.
     */
    private fun field(of: Any, name: String): Any? =
        generateSequence<Class<*>>(of.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.find { it.name == name } }
            .apply { isAccessible = true }.get(of)

    @Test
    fun opensDownloadedUnitAndItsDocument() {
        openDashboard()
        freeSpace(1L shl 30)
        openCourse(2)
        download(units(::coursePage, 2)[0], "fnd101-u1-en")
        units(::coursePage, 2)[0].performClick()

        val contentIntent = waitFor("content screen") { shadowOf(dashboard).nextStartedActivity }
        val content = Robolectric.buildActivity(CourseContentActivity::class.java, contentIntent).setup().get()
        val unit = unitFolder("fnd101-u1-en")
        val web = content.findViewById<WebView>(R.id.courseWebView)
        waitUntil("unit page") { shadowOf(web).lastLoadedUrl == Uri.fromFile(File(unit, "index.html")).toString() }

        follow(web, Uri.fromFile(File(unit, "assets/document.pdf")))
        val documentIntent = shadowOf(content).nextStartedActivity
        // PDFium is native code: its decoding task is held, the view keeps the document it was given.
        ShadowPausedAsyncTask.overrideExecutor(Executor { })
        // Registers a 50 ms duration and no preparation delay for the unit's audio file, so the
        // shadow media player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(unit, "assets/lesson-audio.wav").path),
            ShadowMediaPlayer.MediaInfo(50, 0))
        val document = Robolectric.buildActivity(CourseDocumentActivity::class.java, documentIntent).setup().get()
        val pdfView = document.findViewById<PDFView>(R.id.pdfView)
        // The decoding task appears once the view has been given the document. Because the
        // executor above never runs it, the task stays in the field together with its source.
        val task = waitFor("document loading") { field(pdfView, "decodingAsyncTask") }
        assertEquals(File(unit, "assets/document.pdf"), field(field(task, "docSource")!!, "file"))

        // Sends a link tap straight to the PDF view's link handler, as if the given URI were a
        // link on the page.
        val tap = { uri: String ->
            (field(pdfView, "callbacks") as Callbacks).callLinkHandler(
                LinkTapEvent(0f, 0f, 0f, 0f, RectF(), PdfDocument.Link(RectF(), null, uri)))
        }
        tap("jwlaudio://lesson-audio")
        waitUntil("audio controls") { document.findViewById<View>(R.id.lessonPlayButton).visibility == View.VISIBLE }
        // The audio and video links name the same file, and the video player's current item shows
        // which file it was handed.
        tap("jwlvideo://lesson-audio")
        waitUntil("video") { document.findViewById<View>(R.id.videoContainer).visibility == View.VISIBLE }
        assertEquals(File(unit, "assets/lesson-audio.wav").path,
            document.findViewById<PlayerView>(R.id.videoView).player!!.currentMediaItem!!.localConfiguration!!.uri.path)
    }
}
