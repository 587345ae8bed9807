/*
 * Lists the user's courses from a view model shared with the activity and opens the course tabs
 * screen when a row is tapped. onCreateView starts observeVm, which orders each successful result
 * before handing it to the adapter. Loading and error states only switch between the progress bar
 * and the list. In emergency mode the headline shows the emergency text and colour, and an
 * emergency button replaces the archive and cleanup buttons.
 */
package org.bribevex.courseapp2.android.ui.courses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentCoursesOverviewBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.CourseType
import org.bribevex.courseapp2.android.model.Result
import java.util.ArrayList

@AndroidEntryPoint(Fragment::class)
class CoursesOverviewFragment : Hilt_CoursesOverviewFragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView, so safe calls do nothing while no view
   * exists.
   */
  private var binding: FragmentCoursesOverviewBinding? = null
  private val viewModel: CoursesViewModel by activityViewModels()
  /**
   * The course id is dropped; navigation uses only the type and the position.
   */
  private val mAdapter: CoursesAdapter = CoursesAdapter { _, courseType, pos ->
    onClick(courseType, pos)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentCoursesOverviewBinding.inflate(inflater, container, false)
    binding?.run {
      coursesRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      coursesRv.adapter = mAdapter
      fabArchive.setOnClickListener {
        findNavController().navigate(R.id.fragmentArchiveOverview)
      }
      fabCleanup.setOnClickListener {
        findNavController().navigate(R.id.fragmentCleanup)
      }
      if (Tools.emergency()) {
        headline.setTextColor(
          ResourcesCompat.getColor(resources, R.color.colorEmergency, null)
        )
        headline.text = Tools.str(R.string.emergency_on)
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
    // Tied to the view's lifecycle, so updates stop once the view is destroyed.
    viewModel.coursesModel.observe(viewLifecycleOwner) {
      when (it.status) {
        Result.Status.LOADING -> showLoading(true)
        Result.Status.SUCCESS -> {
          // A success with null data shows an empty list.
          val courses: List<CourseItem> = it.data ?: ArrayList()

          val additional = courses.filter { course -> course.type == CourseType.EXTRA }
          // Only CURRENT and EXTRA courses are shown; any other type is dropped.
          val regular = ArrayList(courses.filter { course -> course.type == CourseType.CURRENT })

          if (regular.size > 1) {
            // Lowercased so that letter case does not affect the order; by sortBy's rules, null
            // titles come first.
            regular.sortBy { course -> course.title?.lowercase() }
          }

          // Only the first EXTRA course is kept, at row 0, which the adapter's position shift
          // relies on.
          additional.firstOrNull()?.let { add -> regular.add(0, add) }

          mAdapter.addItems(regular)
          showLoading(false)
        }
        Result.Status.ERROR -> showLoading(false)
      }
    }
  }

  /**
   * For a regular course, pos is its index in the sorted regular list, because the adapter
   * subtracts the EXTRA row.
   */
  private fun onClick(courseType: CourseType?, pos: Int) {
    findNavController().navigate(
      R.id.fragmentCoursesTabs,
      bundleOf("type" to courseType, "pos" to pos)
    )
  }

  /**
   * Shows either the progress bar or the list, never both.
   */
  private fun showLoading(show: Boolean) = binding?.apply {
    progressBar.visibility = if (show) View.VISIBLE else View.GONE
    coursesRv.visibility = if (show) View.GONE else View.VISIBLE
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }
}
