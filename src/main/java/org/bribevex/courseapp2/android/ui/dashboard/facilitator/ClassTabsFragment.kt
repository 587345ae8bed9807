/*
 * Shows the classes of one run as tabs, with one ClassFragment page per class, and owns the
 * GradebookViewModel those pages share. A new view fetches the run's gradebook only when none is
 * loaded yet. Each successful result is searched for this run and rebuilds the tabs only when its
 * classes differ from those shown. The field shown holds the gradebook on screen and is reset for
 * each view, so a recreated view always builds its pager once.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentClassTabsBinding
import org.bribevex.courseapp2.android.model.GradebookStatusResponse
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.isSame

/**
 * The classes of one run as tabs. Holds the run's gradebook, which its class pages read and
 * refresh.
 */
@AndroidEntryPoint(Fragment::class)
class ClassTabsFragment : Hilt_ClassTabsFragment() {

    private var binding: FragmentClassTabsBinding? = null
    /**
     * Scoped to this fragment, so the gradebook outlives the view; the class pages reach the same
     * instance through requireParentFragment.
     */
    private val viewModel: GradebookViewModel by viewModels()
    private var mediator: TabLayoutMediator? = null
    private var shown: GradebookStatusResponse? = null
    private var runCourseId: String = ""
    private var runCode: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClassTabsBinding.inflate(inflater, container, false)
        // Cleared so that the first result after a new view rebuilds the pager, even if it equals
        // what the old view showed.
        shown = null
        runCourseId = arguments?.getString("runCourseId") ?: ""
        runCode = arguments?.getString("runCode") ?: ""

        // Observing starts before the fetch; a value that is already loaded reaches the new
        // observer once the view is started.
        observeVm()
        // The gradebook is fetched once per fragment; a new view shows the one already loaded.
        if (viewModel.gradebooksModel.value == null) {
            viewModel.fetchGradebook(runCourseId, runCode)
        }

        return binding?.root
    }

    private fun observeVm() {
        viewModel.gradebooksModel.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // A refresh started from a class page keeps the tabs visible; the spinner replaces
                // them only while nothing has been shown.
                Result.Status.LOADING -> showLoading(shown == null)
                Result.Status.SUCCESS -> {
                    showLoading(false)
                    // The repository answers with every stored gradebook, the stored one of this
                    // run included when the fetch failed.
                    val gradebook = result.data?.find { it.id == runCourseId }
                    if (gradebook == null) {
                        Toast.makeText(context, R.string.error_studentdata, Toast.LENGTH_SHORT).show()
                    } else {
                        populateUI(gradebook)
                    }
                }
                Result.Status.ERROR -> {
                    showLoading(false)
                    Toast.makeText(context, result.message ?: getString(R.string.error_studentdata), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun populateUI(gradebook: GradebookStatusResponse) {
        // The same classes keep their pages; each page shows the new students itself.
        if (gradebook.isSame(shown)) return
        shown = gradebook

        val classrooms = gradebook.classrooms
        binding?.apply {
            // The old mediator is detached before the pager gets its new adapter, and the new
            // mediator is attached only afterwards, because a TabLayoutMediator needs the pager's
            // adapter when it attaches.
            mediator?.detach()
            classPager.adapter = ClassesPagerAdapter(classrooms.map { it.id })
            // The tab titles and the adapter's pages come from the same classroom list, so tab n
            // names the class on page n.
            mediator = TabLayoutMediator(runsTabs, classPager) { tab, position ->
                tab.text = classrooms[position].title
            }.also { it.attach() }
        }
    }

    private fun showLoading(show: Boolean) = binding?.apply {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        classPager.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Inner so that each page gets this fragment's run id and code; FragmentStateAdapter(this)
     * puts the pages under this fragment's child manager, which makes it their parent fragment.
     */
    inner class ClassesPagerAdapter(private val classroomIds: List<Long>) :
        FragmentStateAdapter(this@ClassTabsFragment) {

        override fun getItemCount(): Int = classroomIds.size

        override fun createFragment(position: Int): Fragment =
            ClassFragment.newInstance(runCourseId, runCode, classroomIds[position])
    }

    companion object {
        fun newInstance(runCourseId: String, runCode: String) = ClassTabsFragment().apply {
            arguments = bundleOf("runCourseId" to runCourseId, "runCode" to runCode)
        }
    }
}
