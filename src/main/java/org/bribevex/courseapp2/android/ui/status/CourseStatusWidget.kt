/*
 * Shows the courses that are running today, each with the percentage of its days already elapsed,
 * using data from the activity-scoped CoursesViewModel. onCreateView inflates the binding,
 * attaches a StatusAdapter to the RecyclerView and then starts observing the view model.
 * Successful results are filtered, turned into CourseProgress rows and handed to the adapter.
 * Loading states switch between the progress bar and the list.
 */
package org.bribevex.courseapp2.android.ui.status

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.bribevex.courseapp2.android.databinding.WidgetCourseStatusBinding
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.CourseProgress
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class CourseStatusWidget : Hilt_CourseStatusWidget() {
    private val viewModel by activityViewModels<CoursesViewModel>()
    private var binding: WidgetCourseStatusBinding? = null
    private val mAdapter = StatusAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WidgetCourseStatusBinding.inflate(inflater, container, false)
        binding?.also {
            it.statusRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.statusRv.adapter = mAdapter
        }
        // Must run after binding is assigned, because showLoading reads it; viewLifecycleOwner
        // ends observation when the view is destroyed.
        observeVm()
        return binding?.root
    }

    private fun observeVm() {
        viewModel.coursesModel.observe(viewLifecycleOwner) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    // A SUCCESS carrying null data leaves the current list untouched but still
                    // hides the spinner.
                    it.data?.let{ data -> populateUI(data) }
                    showLoading(false)
                }
                Result.Status.LOADING -> showLoading(true)
                // Errors keep whatever list was shown before.
                Result.Status.ERROR -> showLoading(false)
            }
        }
    }

    private fun populateUI(courses: List<CourseItem>) {
        val date = Date()
        // Only courses that are currently running and have a concentration
        val inProgress =
            courses.filter {
                // Comparing with true makes a null date exclude the course, so rows built here
                // always have both dates set.
                it.startDate?.before(date) == true &&
                        it.endDate?.after(date) == true &&
                        it.concentration != null
            }
        val data = inProgress.map {
            val progress = getProgress(it)
            // colorHex must be a format Color.parseColor accepts, such as #RRGGBB.
            CourseProgress(it.title, progress, Color.parseColor(it.colorHex))
        }
        mAdapter.addItems(data)
        showLoading(false)
    }

    // Percentage of the course's days already elapsed, or -1 when it can't be computed
    private fun getProgress(c: CourseItem): Int {
        if (c.startDate == null || c.endDate == null) return -1

        val current = Date()
        // toDays truncates, so a course shorter than one full day gets total 0 and reports -1
        // below.
        val total = TimeUnit.MILLISECONDS.toDays(c.endDate.time - c.startDate.time)
        if (total <= 0) return -1
        val elapsed = TimeUnit.MILLISECONDS.toDays(current.time - c.startDate.time)

        // Whole elapsed days over whole total days, for example 3 of 10 gives 30 and 1 of 3 gives
        // 33.
        return (elapsed * 100.0 / total).roundToInt()
    }

    private fun showLoading(show: Boolean): WidgetCourseStatusBinding? {
        return binding?.apply {
            progressBar.visibility = if(show) View.VISIBLE else View.GONE
            statusRv.visibility = if(show) View.GONE else View.VISIBLE
        }
    }
}
