package org.bribevex.courseapp2.android.ui.transfer.imp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.progressindicator.LinearProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentImportProcessingBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.files.StorageTools
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.LocalWBT
import org.bribevex.courseapp2.android.ui.transfer.TransferViewModel
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ImportProcessingFragment : Hilt_ImportProcessingFragment() {
  private val pw: CharArray = "PLACEHOLDER_ZIP_PASSWORD".toCharArray()
  private var viewModel: TransferViewModel? = null
  private var binding: FragmentImportProcessingBinding? = null
  /** The last error of the running import; with one, no success dialog opens. */
  private var failure: String? = null

  private val dir: String
    get() = "${context?.filesDir?.absolutePath}/courses"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentImportProcessingBinding.inflate(inflater, container, false)
    // get viewmodel from the parent's parent fragment
    this.parentFragment?.parentFragment?.let { mainFragment ->
      viewModel =
        ViewModelProvider(mainFragment)[TransferViewModel::class.java]
    }

    binding?.btnPrev?.setOnClickListener { viewModel?.goBack() }
    observeVm()
    return binding?.root
  }

  private fun observeVm() {
    viewModel?.unitSelection?.observe(viewLifecycleOwner) { unitlist: Set<LocalWBT> ->
      binding?.let { b ->
        // set size overview
        val size = unitlist.sumOf { it.size }
        val free = StorageTools.getFreeSpace()
        b.importSize.text = getString(
          R.string.export_size,
          Tools.readableByteSize(sizeL = size),
          Tools.readableByteSize(sizeL = free)
        )
        b.progressBar.progress = 0
        // The bar's max is the number of selected units, not bytes.
        b.progressBar.max = unitlist.size
        b.progressText.text = ""
        // start transfer
        b.btnStart.setOnClickListener {
          // The import ends with the fragment; binding is null-checked on every UI update because
          // the view can be gone by then.
          lifecycleScope.launch(Dispatchers.IO) {
            transferRoutine(unitlist).collect { loading -> withContext(Dispatchers.Main) { showLoading(loading) } }
          }
        }
      }
    }
  }

  fun transferRoutine(units: Set<LocalWBT>): Flow<Boolean> = flow {
    // true shows the spinner and locks the buttons; false unlocks them and, when no unit failed,
    // opens the success dialog.
    emit(true)
    log(Tools.str(R.string.import_start))
    import(units)
    emit(false)
  }

  private suspend fun import(units: Set<LocalWBT>) {
    val selectedIds = units.map { it.id }
    failure = null
    // getFiles from external path; the card may be gone since the check step
    val path = ContextCompat.getExternalFilesDirs(requireContext(), "courses").getOrNull(1)
    if (path == null) {
      failure = Tools.str(R.string.import_fail)
      return log(failure!!)
    }
    var counter = 1
    // Only folder entries whose name equals a selected unit id are processed; listFiles() returns
    // null when the folder is missing, so nothing is imported.
    path.absoluteFile.listFiles()?.forEach {
      if (selectedIds.contains(it.name)) {
        progress(counter++)
        // A file that is not a zip, or that fails to extract, still counts as progress but is not
        // booked.
        if (extract(it)) units.find { v -> v.id == it.name }?.let { wbt ->
          // Registered under the name a download has (without ".zip"), the name the app removes it by.
          viewModel?.bookImport(wbt.copy(id = it.nameWithoutExtension))
        }
      }
    }
    progress(counter)
    // A failed unit's error stays shown in place of the completion message.
    log(failure ?: Tools.str(R.string.import_complete))
  }

  private suspend fun extract(file: File): Boolean {
    if (file.isFile && file.extension == "zip") {
      val source = file.absolutePath
      val dest = dir + "/" + file.nameWithoutExtension
      // Extracted beside the target first, so a corrupt zip or a wrong password leaves the unit
      // from an earlier import as it was.
      val temp = File("$dest.import")
      try {
        temp.deleteRecursively()
        val zipFile = ZipFile(source, pw)
        zipFile.extractAll(temp.path)
        // The target folder is replaced whole so files left from an earlier import of the same
        // unit don't mix with the new content.
        File(dest).deleteRecursively()
        return temp.renameTo(File(dest))
      } catch (e: Exception) {
        temp.deleteRecursively()
        failure = e.localizedMessage ?: ""
        log(failure!!)
      }
    }
    return false
  }

  private suspend fun log(msg: String) {
    withContext(Dispatchers.Main) {
      binding?.progressText?.text = msg
    }
  }

  private suspend fun progress(curr: Int): LinearProgressIndicator? =
    withContext(Dispatchers.Main) {
      binding?.progressBar?.let {
        // Progress trails the count by one: while unit 3 of 5 runs the bar shows 2, and the final
        // call after the loop brings it to max.
        it.progress = curr - 1
        log(getString(R.string.import_progress, curr, it.max))
        it
      }
    }

  fun showLoading(show: Boolean): FragmentImportProcessingBinding? =
    binding?.let { b ->
      b.progressCircle.isVisible = show
      b.btnStart.isEnabled = !show
      b.btnPrev.isEnabled = !show
      b.btnStart.alpha = if (!show) 1.0f else 0.4f
      b.btnPrev.alpha = if (show) 0.4f else 1.0f
      if (!show && failure == null) {
        ViewHelper.showConfirmationDialog(
          R.string.transfer_imp_success_title,
          icon = R.drawable.ic_success,
          btnDismiss = R.string.dialog_close,
          onDismiss = { viewModel?.openOverview() })
      }
      b
    }
}
