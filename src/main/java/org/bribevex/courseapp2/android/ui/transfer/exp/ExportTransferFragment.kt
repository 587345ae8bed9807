/*
 * Shows a three-step export wizard in a pager the user cannot swipe, so pages change only when the
 * TransferViewModel's stepDirection emits. The view model is taken from the parent fragment, which
 * lets the wizard pages nested below share the same instance. A page callback highlights the
 * indicator of the current step and dims the other two, and tapping the headline asks the view
 * model to open the overview.
 */
package org.bribevex.courseapp2.android.ui.transfer.exp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.databinding.FragmentExportTransferBinding
import org.bribevex.courseapp2.android.ui.transfer.TransferViewModel

@AndroidEntryPoint(Fragment::class)
class ExportTransferFragment : Hilt_ExportTransferFragment() {

    /**
     * Set in onCreateView and used only through safe calls, so every access is a no-op while it is
     * null.
     */
    private var binding: FragmentExportTransferBinding? = null
    /**
     * Stays null when there is no parent fragment, and then the headline tap and step observation
     * do nothing.
     */
    private var viewModel: TransferViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExportTransferBinding.inflate(inflater, container, false)
        parentFragment?.let {
            viewModel = ViewModelProvider(it)[TransferViewModel::class.java]
        }

        binding?.apply {
            headline.setOnClickListener {
                viewModel?.openOverview()
            }
            stepsPager.apply {
                // With swiping disabled, stepDirection is the only thing that changes the page.
                isUserInputEnabled = false
                registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // For position 1, step2 gets full opacity and step1 and step3 get 0.4.
                            step1.alpha = if (position == 0) 1f else .4f
                            step2.alpha = if (position == 1) 1f else .4f
                            step3.alpha = if (position == 2) 1f else .4f
                        }
                    }
                )
                adapter = ExportAdapter()
                // Keeps one page on each side of the current one alive.
                offscreenPageLimit = 1
            }
            // true moves forward one page and false moves back one page.
            viewModel?.stepDirection?.observe(viewLifecycleOwner) { isNext ->
                if (isNext) {
                    stepsPager.setCurrentItem(stepsPager.currentItem + 1)
                } else {
                    stepsPager.setCurrentItem(stepsPager.currentItem - 1)
                }
            }
        }
        return binding?.root
    }

    /**
     * Maps each pager position to its step fragment, with a fixed count of three that matches the
     * three step indicators.
     */
    inner class ExportAdapter : FragmentStateAdapter(this@ExportTransferFragment) {

        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    ExportCheckFragment()
                }

                1 -> {
                    ExportListFragment()
                }

                2 -> {
                    ExportProcessingFragment()
                }

                else -> {
                    ExportCheckFragment()
                }
            }
        }
    }
}
