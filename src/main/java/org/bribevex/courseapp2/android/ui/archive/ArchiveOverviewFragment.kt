/*
 * Lists the archived courses held by the activity-shared CoursesViewModel and navigates to a
 * detail destination with the course id when one is clicked. onCreateView sets up the RecyclerView
 * and buttons, then observeVm reacts to each Result from coursesModel. Loading shows the progress
 * bar. Success keeps only ARCHIVED courses, fills the adapter and toggles the empty label. Error
 * only hides the spinner. showLoading swaps visibility between the progress bar and the list so
 * that only one of them is shown.
 */
package org.bribevex.courseapp2.android.ui.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentArchiveOverviewBinding
import org.bribevex.courseapp2.android.model.CourseType
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.ui.courses.CoursesAdapter
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ArchiveOverviewFragment : Hilt_ArchiveOverviewFragment() {
    private var binding: FragmentArchiveOverviewBinding? = null
    private val viewModel: CoursesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentArchiveOverviewBinding.inflate(inflater, container, false)
        binding?.apply {
            coursesRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            coursesRv.adapter = mAdapter

            fabCourses.setOnClickListener {
                findNavController().navigate(R.id.fragmentCoursesOverview)
            }
            fabCleanup.setOnClickListener {
                findNavController().navigate(R.id.fragmentCleanup)
            }
        }
        observeVm()
        return binding?.root
    }

    /**
     * The adapter is a property so that the same instance is attached in onCreateView and fed in
     * observeVm. Of the three click callback values, only the course id is used.
     */
    private val mAdapter: CoursesAdapter = CoursesAdapter { courseId, _, _ ->
        onClick(courseId)
    }

    private fun observeVm() {
        viewModel.coursesModel.observe(viewLifecycleOwner) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    // Null data counts as an empty list, so a success with no data or no archived
                    // courses shows the empty label instead of failing.
                    val list = (it.data ?: emptyList()).filter { c -> c.type == CourseType.ARCHIVED }
                    mAdapter.addItems(list)
                    binding?.labelEmpty?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    showLoading(false)
                }

                Result.Status.LOADING -> {
                    showLoading(true)
                }

                // On error the list becomes visible again with whatever items it last held, and no
                // message is shown.
                Result.Status.ERROR -> {
                    showLoading(false)
                }
            }
        }
    }

    private fun onClick(courseId: String) {
        // The id travels in a bundle under the courseId key, the same key ArchiveFragment reads
        // from its arguments.
        findNavController().navigate(R.id.fragmentArchive, bundleOf("courseId" to courseId))
    }

    private fun showLoading(show: Boolean) = binding?.apply {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        coursesRv.visibility = if (show) View.GONE else View.VISIBLE
    }
}
