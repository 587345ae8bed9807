/*
 * Shows one archived course by reading a course id from the fragment arguments and placing a
 * CourseFragment for it in the child container. It also offers back, list/grid toggle and
 * navigation buttons. The list mode lives in a CoursesViewModel shared with the activity, so a
 * button click updates the view model and the change comes back through observeVm to the tinter,
 * which highlights the matching button. The tinter must be created before observeVm is called,
 * because the observer uses it on the first emission.
 */
package org.bribevex.courseapp2.android.ui.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentArchiveBinding
import org.bribevex.courseapp2.android.helpers.ui.ButtonTinter
import org.bribevex.courseapp2.android.ui.courses.CourseFragment
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ArchiveFragment : Hilt_ArchiveFragment() {

    private var binding: FragmentArchiveBinding? = null
    private val viewModel: CoursesViewModel by activityViewModels()
    private lateinit var tinter: ButtonTinter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attach to the container is false because the fragment manager adds the returned root
        // view itself.
        binding = FragmentArchiveBinding.inflate(inflater, container, false)

        binding?.apply {
            tinter = ButtonTinter(resources, btnGrid, btnList)

            btnBack.setOnClickListener {
                findNavController().navigateUp()
            }

            btnList.setOnClickListener {
                viewModel.toggleMode(CoursesViewModel.ListMode.LIST)
            }

            btnGrid.setOnClickListener {
                viewModel.toggleMode(CoursesViewModel.ListMode.GRID)
            }

            fabCourses.setOnClickListener {
                findNavController().navigate(R.id.fragmentCoursesOverview)
            }
            fabCleanup.setOnClickListener {
                findNavController().navigate(R.id.fragmentCleanup)
            }
        }

        // With no arguments or no courseId string, nothing is placed in the container and only the
        // buttons are shown.
        arguments?.let { args ->
            val id = args.getString("courseId")
            id?.let {
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.courseContainer, CourseFragment.newInstance(it))
                    .commit()
            }
        }
        observeVm()

        return binding?.root
    }

    private fun observeVm() {
        // Observing with viewLifecycleOwner ends the subscription when this view is destroyed, so
        // a recreated view does not stack observers.
        viewModel.listMode.observe(viewLifecycleOwner) {
            tinter.tint(it)
        }
    }
}
