/*
 * Checks the conditions for an import: a writable, mounted, removable secondary storage volume and
 * an existing "courses" folder on it. It shows a check or fail icon for each condition. Next is
 * enabled, and the continue hint shown, only when both conditions pass; otherwise the error hint
 * is shown and the button stays disabled at half opacity. Next calls goNext on a TransferViewModel
 * taken from the fragment two levels up, the same owner the import list page uses.
 */
package org.bribevex.courseapp2.android.ui.transfer.imp

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentImportCheckBinding
import org.bribevex.courseapp2.android.ui.transfer.TransferViewModel
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ImportCheckFragment : Hilt_ImportCheckFragment() {

    private var binding: FragmentImportCheckBinding? = null
    private var viewModel: TransferViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentImportCheckBinding.inflate(inflater, container, false)

        // If either ancestor is missing, viewModel stays null and Next does nothing.
        parentFragment?.parentFragment?.let {
            viewModel = ViewModelProvider(it)[TransferViewModel::class.java]
        }
        val icCheck = ResourcesCompat.getDrawable(resources, R.drawable.ic_check, null)
        val icFail = ResourcesCompat.getDrawable(resources, R.drawable.ic_fail, null)
        binding?.apply {
            // Combines a read-only check on primary shared storage with an availability check on
            // the secondary volume, and both must pass.
            val isWritable = !isExternalStorageReadOnly() && isExternalStorageAvailable()
            statusSD.setCompoundDrawablesWithIntrinsicBounds(
                if (isWritable) icCheck else icFail,
                null,
                null,
                null
            )
            statusSD.visibility = View.VISIBLE

            val externalStorage = ContextCompat.getExternalFilesDirs(requireContext(), "courses")
            // Index 1 is the first secondary storage volume; a device with only built-in storage
            // returns one entry, and an unavailable volume a null one, which count as no folder.
            val folderExist = externalStorage.getOrNull(1)?.exists() == true

            statusFolder.setCompoundDrawablesWithIntrinsicBounds(
                if (folderExist) icCheck else icFail,
                null,
                null,
                null
            )
            statusFolder.visibility = View.VISIBLE

            // Both hints use the same combined condition with opposite visibility, so exactly one
            // of them is shown.
            hintContinue.visibility = if (isWritable && folderExist) View.VISIBLE else View.INVISIBLE
            hintError.visibility = if (isWritable && folderExist) View.INVISIBLE else View.VISIBLE

            btnNext.isEnabled = isWritable && folderExist
            btnNext.alpha = if (isWritable && folderExist) 1f else 0.5f

            btnNext.setOnClickListener {
                viewModel?.goNext()
            }
        }
        return binding?.root
    }

    /**
     * Reads the state of primary shared storage only, not the state of the secondary volume.
     */
    private fun isExternalStorageReadOnly(): Boolean {
        return Environment.MEDIA_MOUNTED_READ_ONLY == Environment.getExternalStorageState()
    }

    private fun isExternalStorageAvailable(): Boolean {
        // Needs a second entry that exists, that is mounted and that is removable. For example, a
        // device with a mounted card returns two entries and passes; with the card removed, the
        // second entry is null or missing and the result is false.
        return ContextCompat.getExternalFilesDirs(requireContext(), null)?.run {
            if (this.getOrNull(1)?.exists() == true) {
                val path = this[1]
                Environment.MEDIA_MOUNTED == Environment.getExternalStorageState(path)
                        && Environment.isExternalStorageRemovable(path)
            } else false
        } ?: false
    }
}
