/*
 * Shows one course's units in a RecyclerView that switches between a grid and a single-column
 * list, and lets the user open downloaded units or download the others. Course data and list mode
 * come from a view model shared with the host activity. onCreateView reads the course id, builds
 * the decorations and subscribes; each successful course emission rebuilds the adapter for the
 * matching course. A tap on a unit either navigates to the course content or starts a download on
 * an IO coroutine, whose progress, success and error events are applied to the adapter on the main
 * thread.
 */
package org.bribevex.courseapp2.android.ui.courses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentCourseBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.files.StorageTools
import org.bribevex.courseapp2.android.helpers.ui.GridDecoration
import org.bribevex.courseapp2.android.helpers.ui.ListDecoration
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.DownloadResult
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.WeekItem
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class CourseFragment : Hilt_CourseFragment() {
    /**
     * Set in onCreateView and used only through safe calls, so UI updates are skipped while it is
     * null.
     */
    private var binding: FragmentCourseBinding? = null
    /**
     * Scoped to the activity, so the course list and list mode are shared with other fragments of
     * that activity and outlive this fragment's view.
     */
    internal val viewModel : CoursesViewModel by activityViewModels()
    /**
     * Null until the first matching course is shown, so span changes and download updates before
     * then leave the list untouched.
     */
    internal var mAdapter: WBTAdapter? = null
    private lateinit var gridDecoration: GridDecoration
    private lateinit var listDecoration: ListDecoration
    private lateinit var gridLAM: GridLayoutManager
    private var courseId : String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseBinding.inflate(inflater, container, false)

        // Without this argument courseId stays null, and the course observer never fills the UI.
        arguments?.getString("courseId")?.let { courseId = it }
        gridDecoration = GridDecoration(resources.getDimensionPixelSize(R.dimen.grid_spacing))
        listDecoration = ListDecoration(
            resources.getDimensionPixelSize(R.dimen.grid_spacing),
            resources.getDimensionPixelSize(R.dimen.list_spacing)
        )

        // Lets the mode observer set spanCount before any course arrives; populateUI attaches a
        // fresh manager to the RecyclerView.
        gridLAM = GridLayoutManager(context, 3)

        // observers
        observeVm()

        return binding?.root
    }

    private fun observeVm() {
        // Only SUCCESS results are handled, and the course is picked by id; if no course in the
        // list matches, the screen keeps its current content.
        viewModel.coursesModel.observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) {
                result.data?.let { list -> // the list of courses
                    courseId?.let { id ->
                        list.find { it.id == id }?.let { course -> // get the required one
                            populateUI(course)
                        }
                    }
                }
            }
        }
        // distinctUntilChanged skips re-emissions of the same mode. GRID gives 2 columns on a
        // phone and 3 on a tablet, and LIST gives 1.
        viewModel.listMode.distinctUntilChanged().observe(viewLifecycleOwner) { mode ->
            gridLAM.spanCount = if(mode == CoursesViewModel.ListMode.GRID) {
                if (Tools.isTablet()) 3 else 2
            } else {
                1
            }
            // Rebinds every item so each cell lays out again for the new span; with no adapter yet
            // the count falls back to 0.
            mAdapter?.notifyItemRangeChanged(0, mAdapter?.itemCount ?: 0)

            if(mode == CoursesViewModel.ListMode.LIST){
                // Each mode removes the other mode's decoration before adding its own, so a switch
                // never leaves both spacings applied.
                binding?.courseRv?.apply {
                    removeItemDecoration(gridDecoration)
                    addItemDecoration(listDecoration)
                }
            } else {
                binding?.courseRv?.apply {
                    removeItemDecoration(listDecoration)
                    addItemDecoration(gridDecoration)
                }
            }
        }
    }

    private fun populateUI(course: CourseItem) {


        binding?.apply {
            // update header
            titleCourse.text = course.title
            courseCode.text = course.code

            // set up adapter
            courseRv.apply {
                // The layout manager is replaced each time the course list emits, with the span of
                // the current mode, and the adapter gets the new instance, so later span changes
                // reach it.
                gridLAM = GridLayoutManager(context, if (viewModel.listMode.value == CoursesViewModel.ListMode.LIST) 1
                    else if (Tools.isTablet()) 3 else 2)
                layoutManager = gridLAM


                // keep only the units with available files for the current connection mode
                val filteredUnits = filterByMode(course.units).toMutableList()
                // The click callback receives the unit and whether it is downloaded: downloaded
                // units open directly, and the others go through the download flow.
                adapter = WBTAdapter(filteredUnits,
                    course.colorHex,
                    course.colorLight,
                    gridLAM)
                { week, downloaded ->
                    if (downloaded) {
                        launchCourse(course.id, week.id)
                    } else {
                        onItemClick(week) // can download parts
                    }
                }.also{
                    mAdapter = it
                }
            }
        }
    }

    private fun filterByMode(items: List<WeekItem>): List<WeekItem> {
        return when(Tools.connectionType()) {
            // Units with null or empty availableFiles are always dropped; when offline, a unit
            // that has files but is not downloaded is hidden too, while online it is shown.
            ConnectionType.OFFLINE -> items.filter { ! it.availableFiles.isNullOrEmpty() && it.downloaded }
            else -> items.filter { ! it.availableFiles.isNullOrEmpty()  }
        }
    }

    private fun launchCourse(courseId: String, unitId: String) {

        // The destination receives the course and unit ids under these two keys.
        findNavController().navigate(R.id.activityCourseContent, bundleOf(
            "ACTIVE_COURSE" to courseId,
            "ACTIVE_UNIT" to unitId
        ))
    }

    private fun onItemClick(weekItem: WeekItem) {
        // The space check runs before any coroutine starts; if it fails, only the dialog is shown
        // and nothing is downloaded.
        if (!StorageTools.hasEnoughSpace(weekItem.currentFileSize)) {
            ViewHelper.showConfirmationDialog(
                R.string.course_dialog_storage,
                icon = R.drawable.ic_success,
                btnDismiss = R.string.dialog_close
            )
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            // A unit already marked as downloading is skipped, so a repeated tap does not start a
            // second download of the same unit.
            if (weekItem.isDownloading) {
                return@launch
            } else {
                try {
                    // Each emission is passed to handleDownloadResult, and an exception thrown
                    // while collecting ends the download with a toast on the main thread.
                    viewModel.downloadWeekItem(weekItem).collect { downloadResult ->
                        handleDownloadResult(downloadResult, weekItem)
                    }
                } catch (e: Exception) {
                    // erro algum
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            e.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Called from the IO collector, so it switches to Main before touching the adapter or showing
     * toasts.
     */
    internal suspend fun handleDownloadResult(result: DownloadResult, weekItem: WeekItem) {
        withContext(Dispatchers.Main) {
            when (result) {
                is DownloadResult.Progress -> mAdapter?.setProgress(
                    weekItem,
                    result.progress
                )
                is DownloadResult.Success -> {
                    mAdapter?.setDownloading(weekItem, false)
                    // On success the unit's downloading flag is cleared and the view model records
                    // the download.
                    viewModel.bookDownload(weekItem)
                }
                is DownloadResult.Error -> {
                    // On error the downloading flag is also cleared, so the unit's progress state
                    // does not stay active.
                    mAdapter?.setDownloading(weekItem, false)
                    Toast.makeText(context, result.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    companion object {
        /**
         * The "courseId" key matches the one onCreateView reads.
         */
        fun newInstance(id: String) = CourseFragment().apply {
                arguments = bundleOf("courseId" to id)
            }
    }
}
