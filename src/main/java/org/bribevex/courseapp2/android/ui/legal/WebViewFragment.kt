/*
 * Shows a web page inside the app. The caller passes a URL template under the "embedUrl" argument.
 * The fragment replaces its token placeholders with the current access and refresh tokens. It then
 * loads the result with JavaScript and DOM storage enabled. The binding exists only between view
 * creation and view destruction.
 */
package org.bribevex.courseapp2.android.ui.legal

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

class WebViewFragment : Fragment() {

    companion object {
        /**
         * Template for the "embedUrl" argument; onCreateView replaces {TOKEN} and {REFRESH}.
         */
        val embedBaseUrl =
                APPCONFIG.LMS_URL +
                        "/app-embed/index.html?access-token={TOKEN}" +
                        "&refresh-token={REFRESH}"
    }

    private var binding: FragmentWebviewBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)

        // With no token, both placeholders become empty, giving "...access-token=&refresh-token=".
        val accessToken = APPLICATION.mToken?.accessToken ?: ""
        val refreshToken = APPLICATION.mToken?.refreshToken ?: ""

        // Fill the token placeholders of the passed embed URL
        val urlString =
                arguments
                        ?.getString("embedUrl")
                        ?.replace("{TOKEN}", accessToken)
                        ?.replace("{REFRESH}", refreshToken)
                        ?: ""

        binding?.let {
            it.webView.settings.javaScriptEnabled = true
            it.webView.settings.domStorageEnabled = true
            it.webView.loadUrl(urlString)
            // Returning false keeps every navigation inside this WebView.
            it.webView.webViewClient =
                    object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                        ): Boolean {
                            return false
                        }
                    }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding avoids holding the destroyed view; the next onCreateView recreates
        // it.
        binding = null
    }
}
