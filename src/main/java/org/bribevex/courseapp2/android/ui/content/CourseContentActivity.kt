package org.bribevex.courseapp2.android.ui.content

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.ActivityCourseContentBinding
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.WeekItem
import org.bribevex.courseapp2.android.ui.BaseActivity
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel

/**
 * Shows a downloaded unit's pages from its folder under files/courses; PDF documents linked from
 * them open in CourseDocumentActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class CourseContentActivity : Hilt_CourseContentActivity() {

    private lateinit var binding: ActivityCourseContentBinding
    private val viewModel: CoursesViewModel by viewModels()
    private var activeUnit: String? = null
    /**
     * Set by the first SUCCESS or ERROR. Later emissions are ignored, even after an error.
     */
    private var handled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewHelper.applySystemBarsPadding(binding.root)

        binding.btnClose.setOnClickListener { finish() }

        val activeCourse = intent?.extras?.getString("ACTIVE_COURSE")
        // Kept for the week lookup and passed on to the document viewer.
        activeUnit = intent?.extras?.getString("ACTIVE_UNIT")

        // Without a course and a unit there is nothing to show, so the screen closes right away.
        if (activeCourse.isNullOrEmpty() || activeUnit.isNullOrEmpty()) {
            finish()
        } else {
            setupWebView()
            observeVm()
            viewModel.fetchCourse(activeCourse)
        }
    }

    private fun setupWebView() = binding.courseWebView.apply {
        // The unit's pages may need scripts and DOM storage.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The unit's pages are local files.
        settings.allowFileAccess = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Without a request, returning false lets the WebView load the link itself.
                val url = request?.url ?: return false
                val path = url.path
                // Local PDFs go to the document viewer; every other link stays in this view.
                if (url.scheme == "file" && path != null && path.endsWith(".pdf", true)) {
                    openDocument(File(path))
                    return true
                }
                return false
            }
        }
    }

    private fun observeVm() {
        viewModel.courseModel.observe(this) {
            // The course flow may emit again; only the first result is acted on.
            if (handled) return@observe
            when (it.status) {
                Result.Status.SUCCESS -> {
                    handled = true
                    // A missing course or a missing unit both close the screen with error_nounit.
                    it.data?.getWeek(activeUnit ?: "")?.let { week -> showUnit(week) }
                        ?: closeWithError(getString(R.string.error_nounit))
                }
                Result.Status.LOADING -> {}
                Result.Status.ERROR -> {
                    handled = true
                    closeWithError(it.message)
                }
            }
        }
    }

    private fun showUnit(week: WeekItem) {
        // The zip unpacks into a folder named after it without ".zip", as WeekItem.assetDir
        // expects; its start page is index.html there or in its content folder.
        val folder = File(filesDir, "courses/" + week.currentFile.replace(".zip", ""))
        // A top-level index.html wins over content/index.html.
        val page = listOf(File(folder, "index.html"), File(folder, "content/index.html"))
            .firstOrNull { it.isFile }

        // The unit must be marked downloaded and its page must exist on disk.
        if (!week.downloaded || page == null) {
            closeWithError(getString(R.string.error_nounit))
            return
        }
        binding.courseWebView.loadUrl(Uri.fromFile(page).toString())
    }

    private fun openDocument(pdf: File) {
        startActivity(Intent(this, CourseDocumentActivity::class.java).apply {
            putExtra("ACTIVE_UNIT", activeUnit)
            putExtra("COURSE_PDF", Uri.fromFile(pdf).toString())
        })
    }

    private fun closeWithError(message: String?) {
        // A null message closes the screen without a toast.
        message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        finish()
    }

    /**
     * The web view is destroyed with the screen, so sound or video on a page stops with it.
     */
    override fun onDestroy() {
        // Destroyed before super.onDestroy, while the view is still attached.
        binding.courseWebView.destroy()
        super.onDestroy()
    }
}
