/*
 * Shows the registered downloads grouped by course so the user can pick units to export, reusing
 * the import list layout. It observes downloadsModel on the shared view model and then asks it to
 * load data. Each list delivered rebuilds the grouped adapter, whose selection callback enables
 * Next and posts the chosen set to unitSelection.
 */
package org.bribevex.courseapp2.android.ui.transfer.exp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import org.bribevex.courseapp2.android.databinding.FragmentImportListBinding
import org.bribevex.courseapp2.android.model.GroupData
import org.bribevex.courseapp2.android.model.LocalWBT
import org.bribevex.courseapp2.android.ui.transfer.TransferAdapter
import org.bribevex.courseapp2.android.ui.transfer.TransferViewModel
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ExportListFragment : Hilt_ExportListFragment() {
    private var binding: FragmentImportListBinding? = null

    var viewModel: TransferViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentImportListBinding.inflate(inflater, container, false)

        parentFragment?.parentFragment?.let {
            viewModel = ViewModelProvider(it).get(TransferViewModel::class.java)
        }

        binding?.btnPrev?.setOnClickListener {
            viewModel?.goBack()
        }

        binding?.btnNext?.setOnClickListener {
            viewModel?.goNext()
        }

        // Attach an observer on the LiveData field of the view model
        observeVm()

        return binding?.root
    }

    private fun observeVm(){
        //Observing the downloads model
        // This function will be triggered when the LiveData object is updated
        viewModel?.downloadsModel?.observe(viewLifecycleOwner) {
            // Any exception while building the list is discarded, so the previous contents stay on
            // screen.
            if (it != null) {
                try{
                    populateUI(it)
                } catch (e: Exception){}
            }
        }

        // Called after the observer is attached; each new view launches another load.
        viewModel?.getCourses()
    }

    private fun populateUI(downloads: List<LocalWBT>): FragmentImportListBinding? {
        // groupBy keeps courses in order of first appearance, and each group's title and code come
        // from its first item. For example, downloads A in course 1, B in course 2 and C in course
        // 1 give the groups [A, C] then [B].
        binding?.let { binding ->

            val groupList = downloads.groupBy { it.courseId }
                .mapNotNull {
                    (it.value.firstOrNull()?.let { firstItem ->
                        GroupData(firstItem.courseId, firstItem.courseTitle, firstItem.courseCode, it.value)
                    })
                }
            binding.filesRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Next stays disabled and dimmed to half opacity until the selection is non-empty.
            binding.filesRv.adapter = TransferAdapter(groupList){ selection->
                binding.btnNext.isEnabled = selection.isNotEmpty()
                binding.btnNext.alpha = if(selection.isNotEmpty()) 1f else 0.5f

                viewModel?.unitSelection?.postValue(selection)
            }
        }
        return binding
    }

}
