/*
 * Shows a dropdown of the courses running now, read from the shared CoursesViewModel, and embeds a
 * web page for the chosen course's concentration code in a child container. onCreateView inflates
 * the binding and observes the course result. On success the list is filtered and passed to
 * populateUI, which sets up the dropdown and calls loadWebEmbed. The three open hooks handle all
 * layout access, so a subclass can supply its own binding.
 */
package org.bribevex.courseapp2.android.ui.itinerary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import java.util.Date
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentItineraryBinding
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.Result.Status
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel
import org.bribevex.courseapp2.android.ui.web.WebViewFragment

open class ItineraryFragment : Fragment() {
    /**
     * Held as the generic ViewBinding so a subclass can store its own binding; the hooks cast it.
     */
    protected var binding: ViewBinding? = null

    /**
     * Scoped to the activity, so fragments of that activity share one course model.
     */
    private val viewModel: CoursesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflate(inflater, container)

        viewModel.coursesModel.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    showLoading(false)
                    result.data?.let {
                        // Only courses running right now that have a concentration
                        populateUI(it.mapNotNull { item ->
                            val now = Date()
                            // A course passes only if both dates are set and now lies strictly
                            // between them.
                            if (item.startDate?.before(now) == true
                                && item.endDate?.after(now) == true
                                && item.concentration != null
                            ) item else null
                        })
                    }
                }

                Status.LOADING -> {
                    showLoading(true)
                }

                Status.ERROR -> {
                    showLoading(false)
                }
            }
        }

        return binding?.root
    }

    private fun populateUI(courses: List<CourseItem>) {
        dropdown()?.apply {
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.spinner_item,
                    courses.map { it.title })
            )
            // The listener captures this filtered list, so position matches the order of the
            // adapter titles.
            setOnItemClickListener { _, _, position, _ ->
                loadWebEmbed(courses[position].concentration ?: "")
            }
            if (courses.isNotEmpty()) {
                // Passing false keeps the text change from filtering the suggestions. The first
                // course's page loads without a tap, and an empty list loads none.
                setText(courses[0].title, false)
                loadWebEmbed(courses[0].concentration ?: "")
            }
        }
    }

    private fun loadWebEmbed(code: String) {
        val embedUrl = "${WebViewFragment.embedBaseUrl}&concentration-code=$code"
        val webView = WebViewFragment().apply {
            arguments = bundleOf("embedUrl" to embedUrl)
        }
        // replace drops any earlier embed, so the container holds at most one web view.
        childFragmentManager.beginTransaction().replace(R.id.container, webView)
            .commit()
    }

    /**
     * The cast gives null for other bindings, so a subclass with its own layout must override this
     * and dropdown.
     */
    protected open fun showLoading(show: Boolean) {
        (binding as? FragmentItineraryBinding)?.progressBar?.visibility = if (show) VISIBLE else GONE
        (binding as? FragmentItineraryBinding)?.container?.visibility = if (show) GONE else VISIBLE
    }

    protected open fun dropdown(): MaterialAutoCompleteTextView? {
        return (binding as? FragmentItineraryBinding)?.dropdown
    }

    protected open fun inflate(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentItineraryBinding.inflate(inflater, container, false)
    }
}
