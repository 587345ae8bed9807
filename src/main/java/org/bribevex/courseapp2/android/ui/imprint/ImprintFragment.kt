package org.bribevex.courseapp2.android.ui.imprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.bribevex.courseapp2.android.databinding.FragmentImprintBinding
import org.bribevex.courseapp2.android.helpers.Tools

class ImprintFragment : Fragment() {
    private var binding: FragmentImprintBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is held only so the web view can be configured and its root returned; it is
        // cleared with the view in onDestroyView.
        binding = FragmentImprintBinding.inflate(inflater, container, false)
        binding?.webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The page path depends on the current app language, so a language change takes effect
            // on the next view creation.
            loadUrl("https://www.organization.example/${Tools.appLanguage}/impressum")
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
