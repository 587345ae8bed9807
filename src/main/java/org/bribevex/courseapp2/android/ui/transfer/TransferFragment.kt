/*
 * Lets the user start an import or an export routine, which is shown as a child fragment inside
 * screenContainer. A button press swaps in the matching fragment and tells the view model that a
 * routine is open. The view model's routineShown value then decides whether the container is
 * visible.
 */
package org.bribevex.courseapp2.android.ui.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentTransferBinding
import org.bribevex.courseapp2.android.ui.transfer.exp.ExportTransferFragment
import org.bribevex.courseapp2.android.ui.transfer.imp.ImportTransferFragment

@AndroidEntryPoint(Fragment::class)
class TransferFragment : Hilt_TransferFragment() {
    private var binding: FragmentTransferBinding? = null
    private val viewModel: TransferViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransferBinding.inflate(inflater, container, false)
        binding?.btnImport?.setOnClickListener {
            loadRoutine(true)
        }
        binding?.btnExport?.setOnClickListener {
            loadRoutine(false)
        }
        // Tied to the view's lifecycle, so the observer stops when the view is destroyed; reset
        // follows every value received.
        viewModel.routineShown.observe(viewLifecycleOwner) {
            binding?.screenContainer?.visibility = if (it) View.VISIBLE else View.GONE
            viewModel.reset()
        }
        return binding?.root
    }

    private fun loadRoutine(isImport: Boolean) {
        // replace keeps at most one routine fragment in the container, so switching between import
        // and export drops the other one.
        childFragmentManager.beginTransaction().replace(
            R.id.screenContainer,
            if (isImport) ImportTransferFragment() else ExportTransferFragment()
        ).commit()
        viewModel.openRoutine()
    }

}
