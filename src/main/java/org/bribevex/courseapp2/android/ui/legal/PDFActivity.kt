/*
 * Shows a PDF from the app's assets with a close button, reading the asset path from the intent's
 * "ARG_PDF" extra and closing when none is given.
 */
package org.bribevex.courseapp2.android.ui.legal

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.github.barteksc.pdfviewer.PDFView
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper

class PDFActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind the status and navigation bars, so the root then gets
        // system-bar padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_pdf)
        ViewHelper.applySystemBarsPadding(findViewById(R.id.pdfRoot))

        findViewById<ImageView>(R.id.btnClose).setOnClickListener { finish() }

        val pdfView = findViewById<PDFView>(R.id.pdfView)
        // Null when the intent has no extras or lacks this key.
        val assetFile = intent.extras?.getString("ARG_PDF")

        if (assetFile != null) {
            pdfView.fromAsset(assetFile)
                .load()
        } else {
            finish()
        }
    }
}
