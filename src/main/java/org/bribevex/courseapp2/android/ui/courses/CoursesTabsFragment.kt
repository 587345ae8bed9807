package org.bribevex.courseapp2.android.ui.courses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentCoursesTabsBinding
import org.bribevex.courseapp2.android.databinding.LayoutTabBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.ButtonTinter
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.CourseType
import org.bribevex.courseapp2.android.model.Result

/**
 * One tab per course of the type CoursesOverviewFragment passes as "type", each showing that
 * course's CourseFragment; the tab at "pos" is opened first.
 */
@AndroidEntryPoint(Fragment::class)
class CoursesTabsFragment : Hilt_CoursesTabsFragment() {
    private var binding: FragmentCoursesTabsBinding? = null
    /**
     * Scoped to the activity, so the data and list mode are shared with its other fragments.
     */
    private val viewModel: CoursesViewModel by activityViewModels()
    private lateinit var tinter: ButtonTinter
    private var mAdapter: CoursesPagerAdapter? = null
    private var courseType = CourseType.CURRENT
    /**
     * Starts at the "pos" argument and follows the selected tab, so coming back to this screen
     * opens the tab last seen.
     */
    private var currentPos = 0

    /**
     * Read in onCreate, not onCreateView. A view rebuilt after coming back then keeps the tab
     * chosen since, not "pos".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            @Suppress("DEPRECATION")
            (args.getSerializable("type") as? CourseType)?.let { courseType = it }
            // No range check here; populateUI clamps it to the course count.
            currentPos = args.getInt("pos", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCoursesTabsBinding.inflate(inflater, container, false)
        binding?.run {
            // Created before observeVm, whose listMode observer tints the buttons.
            tinter = ButtonTinter(resources, btnGrid, btnList)
            btnList.setOnClickListener {
                viewModel.toggleMode(CoursesViewModel.ListMode.LIST)
            }
            btnGrid.setOnClickListener {
                viewModel.toggleMode(CoursesViewModel.ListMode.GRID)
            }

            // The pages live in the child fragment manager and follow the view's lifecycle, so the
            // pager can be rebuilt when the view is created again.
            val adapter = CoursesPagerAdapter().also { mAdapter = it }
            coursePager.adapter = adapter
            // Also fires for programmatic page changes, not only for user swipes.
            coursePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPos = position
                }
            })
            // The mediator rebuilds the tabs whenever the adapter's data changes.
            TabLayoutMediator(courseTabs, coursePager) { tab, position ->
                val tabBinding = LayoutTabBinding.inflate(inflater, courseTabs, false)
                val course = adapter.courses[position]
                tabBinding.tabTitle.text = if (course.type == CourseType.EXTRA) {
                    getString(R.string.course_additional)
                } else {
                    course.title
                }
                tab.customView = tabBinding.root
            }.attach()

            fabArchive.setOnClickListener {
                findNavController().navigate(R.id.fragmentArchiveOverview)
            }
            fabCleanup.setOnClickListener {
                findNavController().navigate(R.id.fragmentCleanup)
            }
            // Checked once per view creation; a later change shows only after the view is rebuilt.
            if (Tools.emergency()) {
                fabArchive.visibility = View.GONE
                fabCleanup.visibility = View.GONE
                fabEmergency.visibility = View.VISIBLE
                fabEmergency.setOnClickListener {
                    ViewHelper.showConfirmationDialog(
                        R.string.dialog_emergency_title,
                        R.string.dialog_emergency_text,
                        R.drawable.ic_emergency_circle,
                        R.string.dialog_close,
                        null,
                        true
                    )
                }
            }
        }

        observeVm()

        return binding?.root
    }

    private fun observeVm() {
        viewModel.coursesModel.observe(viewLifecycleOwner) {
            when (it.status) {
                Result.Status.LOADING -> showLoading(true)
                Result.Status.SUCCESS -> {
                    // Null data shows no tabs.
                    populateUI(it.data ?: ArrayList())
                    showLoading(false)
                }
                // An error keeps whatever pages were already shown.
                Result.Status.ERROR -> showLoading(false)
            }
        }
        viewModel.listMode.observe(viewLifecycleOwner) {
            tinter.tint(it)
        }
    }

    private fun populateUI(data: List<CourseItem>) {
        val adapter = mAdapter ?: return
        // The same order as the overview, whose positions count only the courses of one type:
        // current courses by title ignoring case, the additional course as delivered.
        val courses = data.filter { it.type == courseType }.let { list ->
            if (courseType == CourseType.CURRENT) list.sortedBy { it.title?.lowercase() } else list
        }
        // The pager is moved only on the first fill that has courses. Later updates leave the
        // user's tab alone.
        val firstFill = adapter.itemCount == 0
        // Copied first, since filling the pager can select page 0 and overwrite currentPos.
        val startPos = currentPos
        adapter.setCourses(courses)
        if (firstFill && courses.isNotEmpty()) {
            // For example, pos 5 with 3 courses opens tab 2. The jump is not animated.
            binding?.coursePager?.setCurrentItem(startPos.coerceIn(0, courses.size - 1), false)
        }
    }

    private fun showLoading(show: Boolean) = binding?.apply {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        courseContent.visibility = if (show) View.GONE else View.VISIBLE
    }

    private inner class CoursesPagerAdapter :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        val courses = ArrayList<CourseItem>()

        /**
         * The pages are rebuilt only when the courses or their titles change; each CourseFragment
         * follows its course's content itself.
         */
        fun setCourses(data: List<CourseItem>) {
            // Pairs are compared in order, so a reordered list also rebuilds the pages.
            if (courses.map { it.id to it.title } == data.map { it.id to it.title }) return
            courses.clear()
            courses.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount() = courses.size

        override fun createFragment(position: Int): Fragment =
            CourseFragment.newInstance(courses[position].id)

        // Ids come from the course ids, so a course keeps its page when the list changes.
        override fun getItemId(position: Int) = courses[position].id.hashCode().toLong()

        /**
         * Must agree with getItemId, so fragments of courses still in the list are kept and others
         * removed.
         */
        override fun containsItem(itemId: Long) = courses.any { it.id.hashCode().toLong() == itemId }
    }
}
