/*
 * Runs a three-step import flow in a ViewPager2 that users cannot swipe, so the page changes only
 * when the TransferViewModel's stepDirection emits: true moves forward one page and false moves
 * back one. The view model is fetched from the parent fragment, so this fragment uses the instance
 * scoped to that parent. Selecting a page brightens its step indicator and dims the other two to
 * 40% opacity.
 */
package org.bribevex.courseapp2.android.ui.transfer.imp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.databinding.FragmentImportTransferBinding
import org.bribevex.courseapp2.android.ui.transfer.TransferViewModel
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ImportTransferFragment : Hilt_ImportTransferFragment() {

    private var binding: FragmentImportTransferBinding? = null
    private var viewModel: TransferViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentImportTransferBinding.inflate(inflater, container, false)
        
        // Without a parent fragment, viewModel stays null, and both headline clicks and step
        // changes do nothing.
        parentFragment?.let { viewModel = ViewModelProvider(it).get(TransferViewModel::class.java) }

        binding?.let { b ->
            b.headline.setOnClickListener {
                viewModel?.openOverview()
            }

            b.stepsPager.apply {
                isUserInputEnabled = false
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // For example, position 1 gives step2 full opacity and dims step1 and
                        // step3 to 0.4.
                        b.step1.alpha = if (position == 0) 1.0f else 0.4f
                        b.step2.alpha = if (position == 1) 1.0f else 0.4f
                        b.step3.alpha = if (position == 2) 1.0f else 0.4f
                    }
                })
                adapter = ImportAdapter()
                // Keeps one neighbouring step fragment created so that the next step is ready when
                // the page changes.
                offscreenPageLimit = 1
            }

            // ViewPager2 clamps currentItem to the adapter's range, so going back from page 0 or
            // forward from page 2 leaves the page unchanged.
            viewModel?.stepDirection?.observe(viewLifecycleOwner) { next ->
                if (next) b.stepsPager.currentItem += 1 else b.stepsPager.currentItem -= 1
            }
        }

        return binding?.root
    }

    inner class ImportAdapter : FragmentStateAdapter(this@ImportTransferFragment) {
        /**
         * This must stay 3 to match the three step indicators and the when branches below.
         */
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> ImportCheckFragment()
            1 -> ImportListFragment()
            2 -> ImportProcessingFragment()
            else -> ImportCheckFragment()
        }
    }
}
