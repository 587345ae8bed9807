/*
 * Shows a course PDF whose file path arrives in the intent, once the view model has loaded the
 * week named by another intent extra; a missing unit, an error or an empty result closes the
 * screen. Links inside the PDF either jump to a page or, for the custom audio and video schemes,
 * resolve the link host to a file in the week's asset directories and play it. Audio runs through
 * a MediaPlayer tied to a seek bar and a one-second Timer that posts progress to the UI thread,
 * while video runs through an ExoPlayer shown in an overlay. Both players are released before any
 * URI link is handled and again in onDestroy, so at most one of each exists at a time.
 */
package org.bribevex.courseapp2.android.ui.content

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.github.barteksc.pdfviewer.PDFView

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileNotFoundException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.WeekItem
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel
import org.bribevex.courseapp2.android.ui.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class CourseDocumentActivity : Hilt_CourseDocumentActivity() {

    private val viewModel: CoursesViewModel by viewModels()
    /**
     * Null until an audio link has been opened and again after releasePlayer, so every use goes
     * through a null check.
     */
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var playButton: ImageButton
    private lateinit var pauseButton: ImageButton
    private lateinit var lessonSeekBar: SeekBar
    private lateinit var lessonAudioSecondsTextView: TextView
    private lateinit var mediaControls: ConstraintLayout
    private lateinit var videoContainer: View
    private lateinit var videoView: PlayerView
    private lateinit var videoClose: View
    private var videoPlayer: ExoPlayer? = null
    private var timer = Timer()
    /**
     * Starts at -1 and is written by the seek-complete listener and the progress timer.
     */
    private var mediaPlayerCurrentPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_document)

        val root = findViewById<View>(R.id.courseDocumentRoot)
        ViewHelper.applySystemBarsPadding(root)

        // Keeps the display awake for as long as the document is open, not only while media plays.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            finish()
        }

        playButton = findViewById(R.id.lessonPlayButton)
        pauseButton = findViewById(R.id.lessonPauseButton)
        lessonSeekBar = findViewById(R.id.lessonAudioSeekbar)
        lessonAudioSecondsTextView = findViewById(R.id.lessonAudioSecondsText)

        mediaControls = findViewById(R.id.mediaControls)
        videoContainer = findViewById(R.id.videoContainer)
        videoView = findViewById(R.id.videoView)
        videoClose = findViewById(R.id.closeVideo)
        // Closing the overlay releases the ExoPlayer instead of just pausing it.
        videoClose.setOnClickListener { releaseVideoPlayer() }

        pauseButton.setOnClickListener {
            if (mediaPlayer?.isPlaying == true) {
                pauseAudio()
            }
        }
        // Does nothing while no MediaPlayer exists.
        val onPlayPause = View.OnClickListener {
            mediaPlayer?.apply {
                if (isPlaying) pauseAudio() else startAudio()
            }
        }
        // The play button and seek bar stay hidden until a MediaPlayer finishes preparing; the
        // prepared listener makes them visible.
        playButton.visibility = View.INVISIBLE
        lessonSeekBar.visibility = View.INVISIBLE
        playButton.setOnClickListener(onPlayPause)

        // A null or empty unit ends the activity at once; otherwise the fetched week is delivered
        // to the observer registered in observeVm.
        val activeUnit = intent?.extras?.getString("ACTIVE_UNIT")

        if (activeUnit.isNullOrEmpty()) {
            finish()
        } else {
            observeVm()
            viewModel.fetchWeek(activeUnit)
        }
    }

    private fun observeVm() {
        // SUCCESS with null data also closes the screen, and LOADING only logs, so nothing is
        // shown until the week arrives.
        viewModel.weekModel.observe(this) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    it.data?.let { week ->
                        preparePdf(week)
                    } ?: run { finish() }
                }
                Result.Status.LOADING -> {
                    Log.d("uwu", "loading")
                }
                Result.Status.ERROR -> {
                    Log.d("uwu", "error: ${it.message}")
                    finish()
                }
            }
        }
    }

    private fun preparePdf(week: WeekItem) {
        val pdfUri = intent?.extras?.getString("COURSE_PDF", "")
        val courseLessonPdfUri = Uri.decode(pdfUri)?.substringAfter("file://")

        // With no path the PDF is never loaded, but the activity stays open.
        if (courseLessonPdfUri.isNullOrEmpty()) return

        val courseDocument = File(courseLessonPdfUri)
        val pdfView = findViewById<PDFView>(R.id.pdfView)
        pdfView.fromFile(courseDocument)
            .spacing(15)
            .linkHandler { event ->
                val uriLink = event.link.uri
                val pageLink = event.link.destPageIdx

                // A URI link stops any audio and video before the new media is set up; a link
                // without a URI falls back to its page index, if any.
                if (!uriLink.isNullOrEmpty()) {
                    releasePlayer()
                    releaseVideoPlayer()
                    handleUri(uriLink, week)
                    return@linkHandler
                }

                if (pageLink != null) {
                    pdfView.jumpTo(pageLink)
                }
            }.load()
    }

    private fun releasePlayer() {
        // The timer is cancelled only when a MediaPlayer exists, so with no player this call just
        // clears the field.
        mediaPlayer?.apply {
            if (isPlaying) stop()
            lessonSeekBar.setOnSeekBarChangeListener(null)
            timer.cancel()
            timer.purge()
            release()
        }

        mediaPlayer = null
    }

    private fun setupMediaPlayer(audioSource: String) {
        mediaPlayer = MediaPlayer()
        // A failure here or in any later setup call propagates to the try block in handleUri and
        // becomes a toast.
        mediaPlayer?.setDataSource(audioSource)
        mediaPlayer?.setScreenOnWhilePlaying(true)
        mediaPlayer?.setOnCompletionListener { mp ->
            mp.stop()
            // After reset the player is back in its idle state, and the seek bar returns to zero
            // with the play button showing.
            mp.reset()
            lessonSeekBar.progress = 0
            togglePlayView(false)
            mediaControls.visibility = View.GONE
        }

        mediaPlayer?.setOnSeekCompleteListener { mp ->
            mediaPlayerCurrentPosition = mp.currentPosition
        }

        lessonSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags within the track duration seek; any progress change, including
                // the timer's updates, makes the controls visible.
                if (fromUser && progress <= (mediaPlayer?.duration ?: 0)) {
                    mediaPlayer?.seekTo(progress)
                }

                mediaControls.visibility = View.VISIBLE
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        mediaPlayer?.setOnPreparedListener { mp ->
            lessonSeekBar.max = mp.duration
            togglePlayView(false)
            mediaControls.visibility = View.VISIBLE
            playButton.visibility = View.VISIBLE
            lessonSeekBar.visibility = View.VISIBLE
            startAudio()
        }

        // Preparation runs in the background, and playback begins from the prepared listener
        // through startAudio.
        mediaPlayer?.prepareAsync()
    }


    private fun setupVideoPlayer(file: String) {
        val player = ExoPlayer.Builder(this).build()
        videoView.player = player
        val mediaItem = MediaItem.fromUri(file.toUri())
        player.setMediaItem(mediaItem)
        // With playWhenReady set, playback begins as soon as prepare completes, without a separate
        // play call.
        player.playWhenReady = true
        player.prepare()
        videoPlayer = player
        videoContainer.visibility = View.VISIBLE
    }

    private fun releaseVideoPlayer() {
        // Also works when no video player exists: the view is unbound and the container hidden
        // either way.
        videoPlayer?.release()
        videoPlayer = null
        videoView.player = null
        videoContainer.visibility = View.GONE
    }

    private fun togglePlayView(isPlaying: Boolean) {
        if (isPlaying) {
            playButton.visibility = View.INVISIBLE
            pauseButton.visibility = View.VISIBLE
            lessonSeekBar.visibility = View.VISIBLE
            lessonAudioSecondsTextView.visibility = View.VISIBLE
        } else {
            playButton.visibility = View.VISIBLE
            pauseButton.visibility = View.INVISIBLE
            lessonSeekBar.visibility = View.VISIBLE
            lessonAudioSecondsTextView.visibility = View.VISIBLE
        }
    }

    private fun handleUri(uriLink: String, week: WeekItem) {
        try {
            val uri = uriLink.toUri()
            when (uri.scheme?.lowercase()) {
                "jwlaudio" -> {
                    setupMediaPlayer(checkResPath(uri.host, week))
                }

                "jwlvideo" -> {
                    setupVideoPlayer(checkResPath(uri.host, week))
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                this@CourseDocumentActivity,
                getString(R.string.error_media_load, uriLink),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Searches assetDir first and then contentAssetDir, returning the first file in listing order whose
     * name matches the link host. A null or empty host, or no match in either directory, throws
     * FileNotFoundException, which handleUri turns into a toast.
     */
    private fun checkResPath(uri: String?, week: WeekItem): String {
        uri?.let { link ->
            if (link.isNotEmpty()) {
                week.assetDir.listFiles()?.forEach { item ->
                    if (item.nameWithoutExtension.endsWith(link) || legacyAudioFileMatch(
                            item,
                            link
                        ) || misencodedFileMatch(item, link)
                    ) {
                        // For a match on the '+' form, e.g. host "a+b" and file "lesson_a_b.mp3",
                        // the returned path uses the name with '+' replaced by '_'.
                        return if (misencodedFileMatch(item, link)) {
                            "${item.parent}/${item.name.replace("+", "_")}"
                        } else {
                            item.absolutePath
                        }
                    }
                }

                // Reached only when nothing in assetDir matched, so assetDir wins when both
                // directories hold a match.
                week.contentAssetDir.listFiles()?.forEach { item ->
                    if (item.nameWithoutExtension.endsWith(link) || legacyAudioFileMatch(
                            item,
                            link
                        ) || misencodedFileMatch(item, link)
                    ) {
                        return if (misencodedFileMatch(item, link)) {
                            "${item.parent}/${item.name.replace("+", "_")}"
                        } else {
                            item.absolutePath
                        }
                    }
                }
            }
        }

        throw FileNotFoundException()
    }

    private fun misencodedFileMatch(file: File, suffix: String): Boolean {
        // The check applies only to hosts containing '+', comparing the file's base name against
        // the host with each '+' turned into '_'.
        return suffix.replace("+", "_").let {
            suffix.contains("+") && file.nameWithoutExtension.endsWith(it)
        }
    }

    private fun legacyAudioFileMatch(file: File, uri: String): Boolean {
        return try {
            // Dots become dashes, and the first six characters are rebuilt as "cccc-c-c.mp3" in
            // lower case, e.g. host "abcdef" gives "abcd-e-f.mp3"; a host shorter than six
            // characters throws on indexing and yields false.
            val charArr = uri.replace(".", "-").toCharArray()
            val suffix = ("${charArr[0]}${charArr[1]}${charArr[2]}${charArr[3]}-${charArr[4]}-" +
                    "${charArr[5]}.mp3").lowercase(Locale.getDefault())

            // The suffix is tested against the whole absolute path, whose own case is left
            // unchanged.
            return file.absoluteFile.toString().endsWith(suffix)
        } catch (e: Exception) {
            false
        }
    }

    private fun startAudio() {
        // Does nothing while no MediaPlayer exists.
        mediaPlayer?.let { mp ->
            togglePlayView(true)
            mp.start()

            // Stop any earlier progress timer before starting a new one
            timer.cancel()
            // A cancelled java.util.Timer cannot schedule new tasks, so a fresh one is created
            // each time playback starts.
            timer = Timer()
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Runs on the timer thread and rereads the field on every tick, so once
                    // releasePlayer nulls it the task stops doing work.
                    val player = mediaPlayer ?: return
                    if (player.isPlaying) {
                        mediaPlayerCurrentPosition = player.currentPosition / 1000
                        val position = player.currentPosition
                        // For example, a 90000 ms track at 30000 ms passes 60000 ms to
                        // getTimeString, and the result is shown with a leading minus.
                        val timeLeft = Tools.getTimeString(player.duration - position)
                        // The seek bar and text may only be touched on the UI thread; the update
                        // reads no player, which may be released by the time it runs.
                        runOnUiThread {
                            lessonAudioSecondsTextView.text = "-$timeLeft"
                            lessonSeekBar.progress = position
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * The timer keeps running while paused; its task skips updates because isPlaying is false.
     */
    private fun pauseAudio() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                togglePlayView(false)
                it.pause()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both players are released so neither keeps playing or holds resources after the screen
        // is gone.
        releasePlayer()
        releaseVideoPlayer()
    }
}
