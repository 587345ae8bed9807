/*
 * Shows web content inside the app by taking the embedUrl argument, putting the current session
 * tokens and app language into its placeholders, and loading it in a WebView with JavaScript and
 * DOM storage on. A progress bar is visible while each page loads. The companion embedBaseUrl is a
 * template that uses the same three placeholders. The binding is cleared when the view is
 * destroyed.
 */
package org.bribevex.courseapp2.android.ui.web

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import org.bribevex.courseapp2.android.APPCONFIG
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.databinding.FragmentWebviewBinding
import org.bribevex.courseapp2.android.helpers.Tools

class WebViewFragment : Fragment() {

    private var binding: FragmentWebviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        
        // If there is no session token, the placeholder is replaced with nothing instead of
        // failing.
        val token = APPLICATION.mToken?.accessToken ?: ""
        val refreshToken = APPLICATION.mToken?.refreshToken ?: ""
        // Fill the placeholders of the embed URL with the current session and language
        val embedUrl = arguments?.getString("embedUrl")?.replace("{TOKEN}", token) ?.replace("{REFRESH}", refreshToken)?.replace("{LANG}", Tools.appLanguage) ?: ""

        binding?.let { b ->
            b.webView.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                loadUrl(embedUrl)
            }

            b.webView.webViewClient = object : WebViewClient() {
                override  fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Uses the binding field with a null check because WebView callbacks can run
                    // after onDestroyView has cleared it.
                    binding?.progressBar?.visibility = View.VISIBLE
                }
                override  fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding?.progressBar?.visibility = View.GONE
                }
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning false makes the WebView load every navigation itself instead of
                    // passing links to another app.
                    return false
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment holds no destroyed views while it is on the
        // back stack.
        binding = null
    }

    companion object {
        /**
         * The {TOKEN}, {REFRESH} and {LANG} markers match the replacements in onCreateView, so
         * this template can be passed as embedUrl.
         */
        val embedBaseUrl = APPCONFIG.LMS_URL+"/app-embed/index.html?access-token={TOKEN}&refresh-token={REFRESH}&lang={LANG}"
    }
}
