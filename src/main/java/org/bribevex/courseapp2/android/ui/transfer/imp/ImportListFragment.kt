/*
 * Lists course units whose files are already in the "courses" folder on the secondary volume,
 * grouped by course, so the user can choose which to import. It observes coursesModel on a
 * TransferViewModel from the fragment two levels up and then requests the courses. Each emission
 * rebuilds the list by matching unit file names against that folder. Every change in the selection
 * sets whether Next is enabled and posts the selection to unitSelection. Back and Next call goBack
 * and goNext.
 */
package org.bribevex.courseapp2.android.ui.transfer.imp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.databinding.FragmentImportListBinding
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.GroupData
import org.bribevex.courseapp2.android.model.LocalWBT
import org.bribevex.courseapp2.android.model.ZipInfo
import org.bribevex.courseapp2.android.ui.transfer.TransferAdapter
import org.bribevex.courseapp2.android.ui.transfer.TransferViewModel
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ImportListFragment : Hilt_ImportListFragment() {

    private var binding: FragmentImportListBinding? = null
    /**
     * Public, and holds the same instance the sibling pages get from that ancestor.
     */
    var viewModel: TransferViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentImportListBinding.inflate(inflater, container, false)
        parentFragment?.parentFragment?.let {
            viewModel = ViewModelProvider(it)[TransferViewModel::class.java]
        }

        binding?.apply {
            btnPrev.setOnClickListener {
                viewModel?.goBack()
            }

            /**
             * Questo bisogna abilitarlo solo quando c'è qualcosa di selezionato
             */
            btnNext.setOnClickListener {
                viewModel?.goNext()
            }
        }
        // The observer is registered before getCourses is requested, so the resulting emission is
        // rendered.
        observeVm()
        return binding?.root
    }

    private fun observeVm() {
        viewModel?.coursesModel?.observe(viewLifecycleOwner) {
            // Any exception from populateUI is swallowed, including when the folder lookup has no
            // entry at index 1, and the list is then left as it was.
            try {
                it?.let { newData ->
                    populateUI(newData)
                }
            } catch (e: Exception) {
            }

        }
        viewModel?.getCourses()
    }

    private fun populateUI(data: List<CourseItem>): FragmentImportListBinding? {
        return binding?.apply {
            // Files on disk are matched by name only; the sizes read here take no part in the
            // matching.
            val files = ContextCompat.getExternalFilesDirs(requireContext(), "courses")[1].absoluteFile.listFiles()
            val directoryFiles = files?.map { ZipInfo(it.name, it.length()) }.orEmpty()
            val directoryFilesName = directoryFiles.map { it.name }

            // Each unit becomes one LocalWBT from the first available file found on disk, and
            // units with no such file are dropped. For example, a unit offering a.zip and b.zip
            // with only b.zip present yields one entry with id "b.zip".
            data.flatMap { it.units }.mapNotNull { weekItem ->
                weekItem.availableFiles.firstOrNull { file -> directoryFilesName.contains(file.fileName) }?.let { zipInfo ->
                    LocalWBT(
                        id = zipInfo.fileName,
                        unitId = weekItem.id,
                        title = weekItem.title ?: "",
                        shortTitle = weekItem.shortTitle,
                        code = weekItem.code,
                        size = try {
                            // A size that is not numeric, such as "abc", becomes -1.
                            zipInfo.fileSize.toLong()
                        } catch (e: NumberFormatException) {
                            -1
                        },
                        courseId = weekItem.courseId,
                        courseTitle = weekItem.courseTitle,
                        courseCode = weekItem.courseCode,
                    )
                }
            }.groupBy { it.courseId }.mapNotNull { (_, values) ->
                val firstValue = values.firstOrNull()
                // A group is never empty, so the course fields come from its first unit.
                firstValue?.run {
                    GroupData(
                        courseId = courseId,
                        courseTitle = courseTitle,
                        courseCode = courseCode,
                        units = values
                    )
                }
            }.let {
                // The layout manager and adapter are recreated on every emission.
                filesRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                filesRv.adapter = TransferAdapter(it) { selection ->
                    btnNext.isEnabled = selection.isNotEmpty()
                    btnNext.alpha = if (selection.isNotEmpty()) 1f else .5f
                    // postValue delivers the selection to observers asynchronously on the main
                    // thread.
                    viewModel?.unitSelection?.postValue(selection)
                }
            }
        }
    }
}
