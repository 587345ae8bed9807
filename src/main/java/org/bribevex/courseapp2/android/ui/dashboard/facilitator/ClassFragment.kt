/*
 * Shows one class's students from the gradebook held by the enclosing class tabs, and lets the
 * facilitator mail a student, that student's facilitators or the whole class. The arguments set by
 * newInstance pick the run and the class. Each successful gradebook result is searched first for
 * the run, then for the class, and the students found fill the list. The class found is kept in
 * classroom, which the contact-all button reads, so that button does nothing until a result has
 * matched.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentClassBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.IconizedMenu
import org.bribevex.courseapp2.android.model.Classroom
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.Student

/**
 * The students of one class of a run, with their units and tasks. Reads the run's gradebook held by
 * the parent [ClassTabsFragment].
 */
@AndroidEntryPoint(Fragment::class)
class ClassFragment : Hilt_ClassFragment() {

    private var binding: FragmentClassBinding? = null
    /**
     * Scoped to the parent fragment, so every class page of a run and the ClassTabsFragment that
     * creates them share one GradebookViewModel and one gradebook result.
     */
    private val viewModel: GradebookViewModel by viewModels({ requireParentFragment() })
    private var runCourseId: String = ""
    private var runCode: String = ""
    /**
     * Stays -1 when the argument is absent; then no classroom matches unless one has that id, and
     * the label shows the error text.
     */
    private var classroomId: Long = -1
    private var classroom: Classroom? = null

    // Rows have no detail screen of their own; contacts go through the action button.
    private val mAdapter = StudentsAdapter(onActionClick = { v, student ->
        showContactMenu(v, student)
    }, onDetailClick = {})

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClassBinding.inflate(inflater, container, false)
        // These keys must match the ones newInstance writes.
        arguments?.let {
            runCourseId = it.getString("runCourseId") ?: ""
            runCode = it.getString("runCode") ?: ""
            classroomId = it.getLong("classroomId", -1)
        }

        binding?.apply {
            studentsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            studentsRv.adapter = mAdapter

            fabContactAll.setOnClickListener {
                // Each student's email is collected; sendMail drops the blank ones.
                classroom?.let { c -> sendMail(c.students.map { it.email }) }
            }
            // Fetches the run's gradebook again; every class page of the run shows the result.
            fabGradeBook.setOnClickListener {
                viewModel.fetchGradebook(runCourseId, runCode)
            }
        }

        observeVm()

        return binding?.root
    }

    private fun observeVm() {
        viewModel.gradebooksModel.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.LOADING -> showLoading(true)
                Result.Status.SUCCESS -> {
                    showLoading(false)
                    // With no matching run or class, the list gets an empty list and the label
                    // reports the missing classroom instead of the sync time.
                    val gradebook = result.data?.find { it.id == runCourseId }
                    classroom = gradebook?.classrooms?.find { it.id == classroomId }
                    mAdapter.addItems(classroom?.students ?: emptyList())
                    binding?.labelInfo?.text = if (gradebook != null && classroom != null) {
                        getString(R.string.class_sync, Tools.readableDate(gradebook.serverTime))
                    } else {
                        getString(R.string.error_classroom)
                    }
                }
                // The class tabs report the error; the students shown stay.
                Result.Status.ERROR -> showLoading(false)
            }
        }
    }

    private fun showContactMenu(anchor: View, student: Student) {
        IconizedMenu(requireContext(), anchor).apply {
            menuInflater.inflate(R.menu.menu_student_contact, menu)
            // Returning false leaves an unknown item unhandled; the two contact items are
            // consumed.
            itemClickListener = object : IconizedMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.contact_student -> sendMail(listOf(student.email))
                        R.id.contact_facilitator -> sendMail(student.facilitatorEmails)
                        else -> return false
                    }
                    return true
                }
            }
        }.show()
    }

    /**
     * Opens the mail app with one message to all recipients.
     */
    private fun sendMail(recipients: List<String>) {
        // Example: three recipients, one of them blank, give a mailto link with the other two
        // joined by a comma; an empty or all-blank list opens nothing.
        val addresses = recipients.filter { it.isNotBlank() }
        if (addresses.isEmpty()) return
        Tools.linkOut(context, "mailto:" + addresses.joinToString(","))
    }

    /**
     * The spinner and the list are never both visible.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        studentsRv.visibility = if (show) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * The argument keys here are the ones onCreateView reads; the class is passed by id, not
         * by position.
         */
        fun newInstance(runCourseId: String, runCode: String, classroomId: Long) = ClassFragment().apply {
            arguments = bundleOf(
                "runCourseId" to runCourseId,
                "runCode" to runCode,
                "classroomId" to classroomId
            )
        }
    }
}
