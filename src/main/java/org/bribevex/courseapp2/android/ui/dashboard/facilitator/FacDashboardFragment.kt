/*
 * Builds the facilitator dashboard from the activity's dashboardModel. Each successful result
 * becomes one tab per dashboard item, with the course title on the tab and a RunTabsFragment page
 * for the course id. The pager is rebuilt only when the list of item ids changes, which shownIds
 * tracks. While loading, a spinner replaces the pager; on error a toast appears and the pages
 * stay.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentDashboardFacilitatorBinding
import org.bribevex.courseapp2.android.model.DashboardItem
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel

/**
 * Facilitator dashboard: one tab per current course with runs; each page holds that course's runs.
 */
@AndroidEntryPoint(Fragment::class)
class FacDashboardFragment : Hilt_FacDashboardFragment() {

    private var binding: FragmentDashboardFacilitatorBinding? = null
    /**
     * Activity-scoped, so the RunTabsFragment pages observe the same dashboardModel and receive
     * each result as well.
     */
    private val viewModel: CoursesViewModel by activityViewModels()
    private var mediator: TabLayoutMediator? = null
    private var shownIds: List<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDashboardFacilitatorBinding.inflate(inflater, container, false)
        // A new view has no pages yet, whatever the previous view showed.
        shownIds = null

        // An empty name is used when there is no user or no display name.
        binding?.headline?.text = getString(R.string.facilitator_headline, APPLICATION.appUser?.displayName ?: "")
        // Only the tabs switch courses, so swipes reach the class pages inside.
        binding?.runsPager?.isUserInputEnabled = false

        observeVm()

        return binding?.root
    }

    private fun observeVm() {
        // The runs are loaded by the activity's manifest sync (facilitators only).
        viewModel.dashboardModel.observe(viewLifecycleOwner) {
            when (it.status) {
                Result.Status.LOADING -> showLoading(true)
                Result.Status.SUCCESS -> {
                    showLoading(false)
                    populateUI(it.data ?: emptyList())
                }
                Result.Status.ERROR -> {
                    showLoading(false)
                    Toast.makeText(context, it.message ?: getString(R.string.error_dashboard), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun populateUI(items: List<DashboardItem>) {
        // The same courses keep their pages; the run pages follow changes of the runs themselves.
        val ids = items.map { it.id }
        // Example: ids [a, b] after [a, b] keep the pages; [a, c] or [b, a] rebuild them, because
        // the list comparison follows order.
        if (ids == shownIds) return
        shownIds = ids

        binding?.apply {
            mediator?.detach()
            // Same order as with the mediator: detach, set the new adapter, then attach.
            runsPager.adapter = CoursesPagerAdapter(ids)
            mediator = TabLayoutMediator(courseTabs, runsPager) { tab, position ->
                tab.text = items[position].courseTitle
            }.also { it.attach() }
        }
    }

    private fun showLoading(show: Boolean) = binding?.apply {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        runsPager.visibility = if (show) View.GONE else View.VISIBLE
    }

    inner class CoursesPagerAdapter(private val courseIds: List<String>) :
        FragmentStateAdapter(this@FacDashboardFragment) {

        override fun getItemCount(): Int = courseIds.size

        /**
         * Each page receives only the course id and finds its runs in the shared result.
         */
        override fun createFragment(position: Int): Fragment = RunTabsFragment.newInstance(courseIds[position])
    }
}
