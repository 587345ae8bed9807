/*
 * Shows the runs of one course as tabs and puts a ClassTabsFragment for each run in the pager. The
 * course id comes from newInstance. Each successful result of the activity's dashboardModel is
 * searched for that course, and its run list rebuilds the pager only when it differs from
 * shownRuns. Each tab gets a custom view with the run code and the run's start and end dates.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.databinding.FragmentRunTabsBinding
import org.bribevex.courseapp2.android.databinding.LayoutTabRunBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.RunCourse
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel

/**
 * The runs of one course as tabs (code and dates); each page holds the classes of its run.
 */
@AndroidEntryPoint(Fragment::class)
class RunTabsFragment : Hilt_RunTabsFragment() {

    private var binding: FragmentRunTabsBinding? = null
    private val viewModel: CoursesViewModel by activityViewModels()
    private var mediator: TabLayoutMediator? = null
    private var shownRuns: List<RunCourse>? = null
    private var courseId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRunTabsBinding.inflate(inflater, container, false)
        // Reset so that the first result after a new view rebuilds the pager.
        shownRuns = null
        // Null when the argument is missing; then no course matches and the pager stays empty.
        courseId = arguments?.getString("courseId")
        // Only the tabs switch runs, so swipes reach the class pages inside.
        binding?.classPager?.isUserInputEnabled = false

        observeVm()

        return binding?.root
    }

    private fun observeVm() {
        viewModel.dashboardModel.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.LOADING -> showLoading(true)
                Result.Status.SUCCESS -> {
                    showLoading(false)
                    // When the course is absent from the result, the pages already shown stay
                    // unchanged.
                    result.data?.find { it.id == courseId }?.let { populateUI(it.runs) }
                }
                // The facilitator dashboard reports the error.
                Result.Status.ERROR -> showLoading(false)
            }
        }
    }

    private fun populateUI(runs: List<RunCourse>) {
        // List equality compares the runs element by element with their equals, so an equal run
        // list keeps the current pages.
        if (runs == shownRuns) return
        shownRuns = runs

        binding?.apply {
            mediator?.detach()
            classPager.adapter = RunsPagerAdapter(runs)
            mediator = TabLayoutMediator(runsTabs, classPager) { tab, position ->
                val run = runs[position]
                // The lambda runs for each position when the mediator builds the tabs; the custom
                // view is inflated with this fragment's layoutInflater and filled at once.
                tab.customView = LayoutTabRunBinding.inflate(layoutInflater).apply {
                    tabTitle.text = run.code
                    tabDate.text = "${Tools.readableDateShort(run.startDate)} - ${Tools.readableDateShort(run.endDate)}"
                }.root
            }.also { it.attach() }
        }
    }

    private fun showLoading(show: Boolean) = binding?.apply {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        classPager.visibility = if (show) View.GONE else View.VISIBLE
    }

    inner class RunsPagerAdapter(private val runs: List<RunCourse>) :
        FragmentStateAdapter(this@RunTabsFragment) {

        override fun getItemCount(): Int = runs.size

        /**
         * The run id goes in as runCourseId, which ClassTabsFragment matches against gradebook
         * ids.
         */
        override fun createFragment(position: Int): Fragment =
            ClassTabsFragment.newInstance(runs[position].id, runs[position].code)
    }

    companion object {
        fun newInstance(courseId: String) = RunTabsFragment().apply {
            arguments = bundleOf("courseId" to courseId)
        }
    }
}
