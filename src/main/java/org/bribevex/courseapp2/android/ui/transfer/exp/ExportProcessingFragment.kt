/*
 * Exports the selected courses to removable storage as AES-encrypted zip archives and reports
 * progress on screen. When the view model publishes a selection, the observer shows its total size
 * against free space, resets the progress bar and arms the start button. Start runs
 * transferRoutine on the IO dispatcher; its emitted flags are collected on the main thread by
 * showLoading. The export walks the course folders and zips each one, switching to the main thread
 * for every text or progress update. The failure field is cleared when an export starts, set by
 * the export steps, and read by showLoading to decide whether the success dialog opens.
 */
package org.bribevex.courseapp2.android.ui.transfer.exp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentExportProcessingBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.files.StorageTools
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.LocalWBT
import org.bribevex.courseapp2.android.ui.transfer.TransferViewModel
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ExportProcessingFragment : Hilt_ExportProcessingFragment() {

    /**
     * Null until onCreateView inflates it, so every UI access goes through a safe call.
     */
    private var binding: FragmentExportProcessingBinding? = null
    private var viewModel: TransferViewModel? = null
    /** The last error of the running export; with one, no success dialog opens. */
    private var failure: String? = null

    /**
     * Every archive written by this fragment uses this same password.
     */
    private val pw = "PLACEHOLDER_ZIP_PASSWORD".toCharArray()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExportProcessingBinding.inflate(inflater, container, false)
        // The view model comes from the grandparent fragment's scope; without a fragment two
        // levels up it stays null and the buttons do nothing.
        parentFragment?.parentFragment?.let {
            viewModel = ViewModelProvider(it).get(TransferViewModel::class.java)
        }
        binding?.btnPrev?.setOnClickListener { viewModel?.goBack() }
        // Must come after viewModel is assigned, or no selection is observed.
        observeVm()
        return binding?.root
    }

    private fun observeVm() {
        viewModel?.unitSelection?.observe(viewLifecycleOwner) { selectedUnits ->
            binding?.apply {
                // Sums the byte sizes of the selected courses; for example, sizes 300 and 700 give
                // 1000.
                val totalSize = selectedUnits.fold(0L) { acc, it -> acc + it.size }

                exportSize.setText(getString(
                    R.string.export_size,
                    Tools.readableByteSize(sizeL = totalSize),
                    Tools.readableByteSize(sizeL = StorageTools.getSDFreeSpace()))
                )

                progressBar.progress = 0
                progressBar.max = selectedUnits.size
                progressText.text = ""
                // The listener is replaced on each new selection, so start always exports the
                // latest set.
                btnStart.setOnClickListener {
                    lifecycleScope.launch(Dispatchers.IO) {
                        transferRoutine(selectedUnits).collect {
                            withContext(Dispatchers.Main) {
                                showLoading(it)
                            }
                        }
                    }
                }
            }
        }
    }

    fun transferRoutine(units: Set<LocalWBT>): Flow<Boolean> = flow {
        // true shows the loading state. The final false hides it and, when no course failed,
        // opens the success dialog.
        emit(true)
        log(Tools.str(R.string.export_start))

        export(units)

        emit(false)
    }

    private suspend fun export(units: Set<LocalWBT>) {
        failure = null
        // second external files dir is the removable SD card; it may be gone since the check step
        val sdDirectory = ContextCompat.getExternalFilesDirs(requireContext(), "courses").getOrNull(1)
        if (sdDirectory == null) {
            failure = Tools.str(R.string.export_fail)
            return log(failure!!)
        }

        // Counts only folders that exist, so missing courses do not advance the progress.
        var i = 1
        for (unit in units) {
            val src = unit.folderDir
            if (src.exists()) {
                progress(i)
                zip(src, sdDirectory)
                i++
            }
        }
        // With three existing courses the bar shows 0, 1 and 2 before each zip, and this final
        // call sets it to 3, the maximum; the log line right after replaces its text.
        progress(i)
        // A failed course's error stays shown in place of the completion message.
        log(failure ?: Tools.str(R.string.export_complete))
    }

    private suspend fun zip(dir: File, sd: File) {
        // A source that is not a directory produces no archive and records no failure.
        if (dir.isDirectory) {
            val zipParameters = ZipParameters()
            zipParameters.setEncryptFiles(true)
            zipParameters.setEncryptionMethod(EncryptionMethod.AES)

            // The archive is named after the folder, so a folder "unitA" becomes unitA.zip in the
            // SD directory.
            val dest = sd.absolutePath + "/" + dir.name + ".zip"

            try {
                val zip = ZipFile(dest, pw)
                // Only top-level entries are listed; addFolder brings in each subfolder with its
                // contents, and a null listing adds nothing.
                dir.listFiles()?.forEach { file ->
                    if (file.isDirectory) {
                        zip.addFolder(file, zipParameters)
                    } else {
                        zip.addFile(file, zipParameters)
                    }
                }
            } catch (e: Exception) {
                // A failure is kept and shown as text, and the loop continues with the next course.
                failure = e.localizedMessage ?: ""
                log(failure!!)
            }
        }
    }

    /**
     * The export runs on IO, so UI writes are switched to the main thread here.
     */
    private suspend fun log(msg: String) {
        withContext(Dispatchers.Main) {
            binding?.progressText?.text = msg
        }
    }
    private suspend fun progress(curr: Int) = withContext(Dispatchers.Main) {
        binding?.progressBar?.apply {
            // Shows one less than the current step, so the bar counts finished courses rather than
            // the one being zipped.
            progress = curr - 1
            log(getString(R.string.export_progress, curr, max))
        }
    }

    fun showLoading(show: Boolean) = binding?.apply {
        progressCircle.isVisible = show
        btnStart.isEnabled = !show
        btnPrev.isEnabled = !show
        btnStart.alpha = if (show) 0.4f else 1f
        btnPrev.alpha = if (show) 0.4f else 1f
        // The dialog opens only on the final false with no recorded failure; dismissing it opens
        // the overview.
        if (!show && failure == null) {
            ViewHelper.showConfirmationDialog(R.string.transfer_exp_success_title,
                icon = R.drawable.ic_success,
                btnDismiss = R.string.dialog_close,
                onDismiss = {
                    viewModel?.openOverview()
                })
        }

    }
}
