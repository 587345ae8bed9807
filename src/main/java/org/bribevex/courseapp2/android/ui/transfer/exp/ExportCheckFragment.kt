/*
 * Checks whether export can start. The primary storage must not be read-only, a removable
 * secondary volume must be mounted, and a courses folder must exist on it after an attempt to
 * create it. Each result sets a check or fail icon, one of two hint texts, and whether Next is
 * enabled. Pressing Next calls goNext on the view model taken from the grandparent fragment, which
 * moves the shared step flow forward.
 */
package org.bribevex.courseapp2.android.ui.transfer.exp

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
import org.bribevex.courseapp2.android.databinding.FragmentExportCheckBinding
import org.bribevex.courseapp2.android.ui.transfer.TransferViewModel
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ExportCheckFragment : Hilt_ExportCheckFragment() {
    private var binding: FragmentExportCheckBinding? = null
    private var viewModel: TransferViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentExportCheckBinding.inflate(inflater, container, false)

        // If there is no grandparent fragment, viewModel stays null and pressing Next does
        // nothing.
        parentFragment?.parentFragment?.let {
            viewModel = ViewModelProvider(it).get(TransferViewModel::class.java)
        }

        val okIc = ResourcesCompat.getDrawable(resources, R.drawable.ic_check, null)
        val failIc = ResourcesCompat.getDrawable(resources, R.drawable.ic_fail, null)

        binding?.let { binding ->

            val sdPresent = (!isExternalStorageReadOnly && isExternalStorageAvailable)
            binding.statusSD.setCompoundDrawablesWithIntrinsicBounds(
                if(sdPresent) okIc else failIc,
                null,
                null,
                null
            )
            binding.statusSD.visibility = View.VISIBLE

            // Index 0 of the returned array is the primary volume and index 1 the first secondary
            // one, so the courses folder is created on the removable volume. The result of mkdirs
            // is ignored because existence is checked right after.
            val folders = ContextCompat.getExternalFilesDirs(requireContext(), "courses")
            folders.getOrNull(1)?.mkdirs()
            // With only primary storage the array has one entry, and an unavailable volume's entry
            // is null; either counts as no folder.
            val folderExists = folders.getOrNull(1)?.exists() == true

            binding.statusFolder.setCompoundDrawablesWithIntrinsicBounds(
                if(folderExists) okIc else failIc,
                null,
                null,
                null
            )
            binding.statusFolder.visibility = View.VISIBLE

            // The two hints always take opposite states, so exactly one of them is visible.
            binding.hintContinue.visibility =
                if (sdPresent && folderExists) View.VISIBLE else View.INVISIBLE
            binding.hintError.visibility =
                if (sdPresent && folderExists) View.INVISIBLE else View.VISIBLE

            binding.btnNext.isEnabled = sdPresent && folderExists
            binding.btnNext.alpha = if (sdPresent && folderExists) 1f else 0.5f

            binding.btnNext.setOnClickListener {
                viewModel?.goNext()
            }
        }
        return binding?.root
    }

    /* Checks if external storage is mounted read-only */
    private val isExternalStorageReadOnly: Boolean
        get() {
            // Only the state of the primary shared storage is read here, since no path is passed.
            val extStorageState = Environment.getExternalStorageState()
            return Environment.MEDIA_MOUNTED_READ_ONLY == extStorageState
        }

    /* Checks if a removable secondary storage is present and mounted */
    @Suppress("DEPRECATION")
    private val isExternalStorageAvailable: Boolean
        get() {
            // With a null type the array holds the app's base files directory for each volume. For
            // example, a phone with only internal storage returns one entry, so getOrNull(1) is
            // null and the result is false. A mounted secondary volume that is not removable also
            // gives false.
            val folders = ContextCompat.getExternalFilesDirs(requireContext(), null)
            if (folders.getOrNull(1)?.exists() == true){
                val path = folders[1]
                val extStorageState = Environment.getExternalStorageState(path)
                if (Environment.MEDIA_MOUNTED == extStorageState) {
                    if(Environment.isExternalStorageRemovable(path)){
                        return true
                    }
                }
            }
            return false
        }
}
