/*
 * Lists the downloaded files of the courses held by the activity-wide CoursesViewModel and lets
 * the user delete chosen courses' files or all of them. Each successful courses result replaces
 * the local list, which is matched against the stored files. The adapter, total size, button
 * states and empty label are then rebuilt from that match. Deletions go through StorageHelper,
 * whose callback updates the view model and shows a success dialog. Closing that dialog rescans
 * storage so removed files drop out of the list.
 */
package org.bribevex.courseapp2.android.ui.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Job
import java.io.File
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentCleanupBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.files.StorageHelper
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.StoredItem
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel

class CleanUpFragment : Fragment() {

    private var binding: FragmentCleanupBinding? = null
    /**
     * activityViewModels shares this instance with other fragments of the same activity, so the
     * course list and download records are common to them.
     */
    internal val viewModel: CoursesViewModel by activityViewModels()
    private val storageHelper = StorageHelper()
    /**
     * Holds the last successful course list; it is cleared before refilling, so entries never pile
     * up across updates.
     */
    private val mCourses = arrayListOf<CourseItem>()
    /**
     * Replaced on every populateUI call; select, deselect and deleteSelected act on the current
     * one and do nothing before the first success.
     */
    private var mAdapter: CleanUpAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentCleanupBinding.inflate(inflater, container, false)

        binding?.run {
            // Both delete actions run only after the user confirms the two-option dialog.
            btnDelete.setOnClickListener { showDeleteDialog { deleteSelected() } }
            btnDeleteAll.setOnClickListener { showDeleteDialog { deleteAll() } }
            radioSelect.setOnClickListener { select() }
            radioDeselect.setOnClickListener { deselect() }
            fabArchive.setOnClickListener {
                findNavController().navigate(R.id.fragmentArchiveOverview)
            }
            fabCleanup.setOnClickListener {
                findNavController().popBackStack()
            }
        }

        observeVm()
        return binding?.root
    }

    private fun observeVm() {
        // Bound to the view's lifecycle, so updates stop once the view is destroyed; ERROR only
        // hides the spinner and keeps the previous list on screen.
        viewModel.coursesModel.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.SUCCESS -> {
                    mCourses.run {
                        clear()
                        // Null data counts as an empty list, which disables the delete buttons and
                        // shows the empty label.
                        addAll(result.data ?: arrayListOf())
                    }
                    populateUI()
                    showLoading(false)
                }
                Result.Status.LOADING -> showLoading(true)
                Result.Status.ERROR -> showLoading(false)
            }
        }
    }

    private fun populateUI() {
        val availableDownloads = findAndAssociateDownloads()

        binding?.run {
            fileSize.text = getString(
                R.string.filesize,
                Tools.readableByteSize(calculateTotalFilesize(availableDownloads).toString())
            )
            coursesRv.run {
                layoutManager =
                    LinearLayoutManager(coursesRv.context, LinearLayoutManager.VERTICAL, false)
                // Whenever the adapter invokes this callback, both radio buttons are cleared.
                mAdapter = CleanUpAdapter(availableDownloads) {
                    binding?.radioGroup?.check(View.NO_ID)
                }
                adapter = mAdapter
            }
            val hasEntries = availableDownloads.isNotEmpty()
            btnDelete.isEnabled = hasEntries
            btnDeleteAll.isEnabled = hasEntries
            labelEmpty.visibility =
                if (hasEntries) View.GONE else View.VISIBLE
        }

        // Runs after the new adapter is set, so each rebuilt list starts with toggleSelect(false)
        // applied.
        deselect()
    }

    // Stored files are matched against each course's file names without the ".zip" extension
    private fun findAndAssociateDownloads(): List<StoredItem> {
        val storedFiles = storageHelper.getStoredFiles()

        // A course is kept only if at least one stored name matches. For example, files "a.zip"
        // and "b.zip" with stored "a" give one match, "a". toSet drops items equal under
        // StoredItem's equals and keeps the first-seen order.
        return mCourses.mapNotNull { item ->
            val availableFileNames =
                item.units.map { unit -> unit.availableFiles.map { it.fileName.replace(".zip", "") } }
            val downloadedFiles =
                storedFiles.map { file -> file.name }.intersect(availableFileNames.flatten())

            if (downloadedFiles.isNotEmpty()) {
                StoredItem(
                    item.title,
                    item.code,
                    downloadedFiles.map { file -> File("${context?.filesDir?.absolutePath}/courses", file) }
                )
            } else null
        }.toSet().toList()
    }

    /**
     * Adds up the length of every regular file under each path, walking directories recursively. A
     * directory holding files of 100 and 50 bytes gives 150, and paths that are not files add 0.
     */
    private fun calculateTotalFilesize(items: List<StoredItem>): Long {
        return items.map {
            it.files.flatMap { item ->
                item.walkTopDown().filter { file ->
                    file.isFile
                }.map { file ->
                    file.length()
                }
            }.sum()
        }.sum()
    }

    private fun select() {
        mAdapter?.toggleSelect(true)
    }

    private fun deselect() {
        mAdapter?.toggleSelect(false)
    }

    internal fun deleteSelected() {
        mAdapter?.data?.run {
            // Only checked items count, and their files are flattened into one list.
            val selectedFiles = filter { it.checked }.flatMap { it.files }
            storageHelper.clearStorageSelected(selectedFiles) {
                // Each record is discarded by the file name up to its last dot.
                selectedFiles.forEach { file ->
                    viewModel.discardDownload(file.nameWithoutExtension)
                }
                showSuccessDialog()
            }
        }
    }

    /**
     * The callback updates the view model and shows the dialog after clearing; the returned Job
     * lets callers wait on or cancel the work.
     */
    internal fun deleteAll(): Job = storageHelper.clearStorage {
        viewModel.wipeDownloads()
        showSuccessDialog()
    }

    private fun showDeleteDialog(onConfirm: () -> Unit) =
        ViewHelper.showTwoOptionDialog(
            title = R.string.clean_dialog_title,
            text = R.string.clean_dialog_text,
            btnPositive = R.string.clean_dialog_delete,
            btnDismiss = R.string.dialog_cancel,
            onPositive = onConfirm
        )


    /**
     * On dismissal the list is rebuilt from mCourses and a fresh storage scan, not from the view
     * model.
     */
    internal fun showSuccessDialog() =
        ViewHelper.showConfirmationDialog(
            title = R.string.clean_dialog_success,
            icon = R.drawable.ic_success,
            btnDismiss = R.string.dialog_close,
            onDismiss = { populateUI() }
        )

    /**
     * INVISIBLE keeps the list's layout space while loading, whereas the bar is removed with GONE.
     */
    private fun showLoading(status: Boolean) = binding?.apply {
        progressBar.visibility = if (status) View.VISIBLE else View.GONE
        coursesRv.visibility = if (status) View.INVISIBLE else View.VISIBLE
    }
}
