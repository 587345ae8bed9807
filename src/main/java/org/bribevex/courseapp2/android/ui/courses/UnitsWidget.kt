package org.bribevex.courseapp2.android.ui.courses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.WidgetUnitsBinding
import org.bribevex.courseapp2.android.helpers.files.StorageTools
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.DownloadResult
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.WeekItem

/**
 * Dashboard tile with the units that run now: a downloaded unit opens, any other one is
 * downloaded, as on the course screen.
 */
@AndroidEntryPoint(Fragment::class)
class UnitsWidget : Hilt_UnitsWidget() {
    /**
     * Null until onCreateView; every use goes through ?. so a call made before the view exists
     * does nothing.
     */
    private var binding: WidgetUnitsBinding? = null
    /**
     * Shared with the activity, which fetches the manifest and with it the current units.
     */
    private val viewModel: CoursesViewModel by activityViewModels()
    /**
     * The adapter of the latest populateUI; download progress and results go to this one, so they
     * land in the grid now shown.
     */
    private var mAdapter: WBTAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WidgetUnitsBinding.inflate(inflater, container, false)
        binding?.titleUnits?.setOnClickListener {
            findNavController().navigate(R.id.fragmentCoursesOverview)
        }
        observeVm()
        return binding?.root
    }

    private fun observeVm() {
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and
        // resume with a new one.
        viewModel.unitsModel.observe(viewLifecycleOwner) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    // A success without data shows an empty grid rather than keeping the old
                    // units.
                    populateUI(it.data ?: emptyList())
                    showLoading(false)
                }
                Result.Status.LOADING -> showLoading(true)
                // On error the tile keeps the units it showed last.
                Result.Status.ERROR -> showLoading(false)
            }
        }
    }

    private fun populateUI(units: List<WeekItem>) {
        binding?.unitsRv?.apply {
            // The span count comes from resources, so it can differ by screen configuration.
            val gridLAM = GridLayoutManager(context, resources.getInteger(R.integer.unitWidgetSpans))
            layoutManager = gridLAM
            // Without adapter-wide colours each unit is tinted in its own course's colours.
            adapter = WBTAdapter(ArrayList(units), layoutManager = gridLAM) { week, downloaded ->
                if (downloaded) launchUnit(week) else onItemClick(week)
            }.also { mAdapter = it }
        }
    }

    private fun launchUnit(week: WeekItem) {
        findNavController().navigate(R.id.activityCourseContent, bundleOf(
            "ACTIVE_COURSE" to week.courseId,
            "ACTIVE_UNIT" to week.id
        ))
    }

    private fun onItemClick(weekItem: WeekItem) {
        // Space is checked first, so a download that can't fit never begins.
        if (!StorageTools.hasEnoughSpace(weekItem.currentFileSize)) {
            ViewHelper.showConfirmationDialog(
                R.string.course_dialog_storage,
                icon = R.drawable.ic_success,
                btnDismiss = R.string.dialog_close
            )
            return
        }

        // The download and its flow run off the main thread; results reach handleDownloadResult
        // one at a time, in order.
        CoroutineScope(Dispatchers.IO).launch {
            // A unit that is already downloading is not started a second time.
            if (weekItem.isDownloading) return@launch
            try {
                viewModel.downloadWeekItem(weekItem).collect { downloadResult ->
                    handleDownloadResult(downloadResult, weekItem)
                }
            } catch (e: Exception) {
                // Any exception from the flow or its handling ends this download and is shown as a
                // short Toast, which must be made on the main thread.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private suspend fun handleDownloadResult(result: DownloadResult, weekItem: WeekItem) {
        // Results arrive on the IO dispatcher; adapter and Toast calls run on the main thread.
        withContext(Dispatchers.Main) {
            when (result) {
                is DownloadResult.Progress -> mAdapter?.setProgress(weekItem, result.progress)
                is DownloadResult.Success -> {
                    // Success and error both clear the downloading mark, so the unit can be tapped
                    // again.
                    mAdapter?.setDownloading(weekItem, false)
                    // Booked only after the adapter is updated, and only on success.
                    viewModel.bookDownload(weekItem)
                }
                is DownloadResult.Error -> {
                    mAdapter?.setDownloading(weekItem, false)
                    Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The spinner and the grid are never visible together.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        unitsRv.visibility = if (show) View.GONE else View.VISIBLE
    }
}
