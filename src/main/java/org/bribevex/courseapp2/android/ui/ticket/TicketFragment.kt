/*
 * Shows the details of one ticket. onCreateView inflates the binding, creates the status tinter
 * and starts observing the ticket result that is shared with the activity. The observer switches
 * between the progress bar and the ticket view by result status, and fills in the fields only on
 * success. A fetch is requested only when a "ticketId" argument exists. The binding is nulled once
 * the view is destroyed, so every UI write goes through binding?.
 */
package org.bribevex.courseapp2.android.ui.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentTicketDetailBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.StatusTinter
import org.bribevex.courseapp2.android.model.Result
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class TicketFragment : Hilt_TicketFragment() {
    /**
     * Scoped to the host activity, so the ticket result and its state outlive this fragment's
     * view.
     */
    private val viewModel: TicketsViewModel by activityViewModels()
    private lateinit var tinter: StatusTinter
    private var binding: FragmentTicketDetailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTicketDetailBinding.inflate(inflater, container, false)
        // The lateinit tinter must exist before the observer's success branch calls tint, so it is
        // set before observeVm runs.
        binding?.let { tinter = StatusTinter(resources, it.ticketStatus) }
        // The observer is registered before the fetch below, so the LOADING state reaches the UI.
        observeVm()
        return binding?.root
    }

    private fun observeVm() {
        viewModel.ticketInfoModel.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Result.Status.SUCCESS -> {
                    resource.data?.let { ticket ->
                        binding?.run {
                            ticketTitle.text = getString(R.string.ticket_nr, ticket.id)
                            ticketSubject.text = ticket.subject
                            ticketDate.text = ticket.updatedAt.toString()
                            // Status codes: 2 open, 3 in progress, 4 and 5 resolved
                            ticketStatus.text = when (ticket.status) {
                                2 -> Tools.str(R.string.ticket_open)
                                3 -> Tools.str(R.string.ticket_progress)
                                4, 5 -> Tools.str(R.string.ticket_resolved)
                                else -> null
                            }
                            // Receives the raw status code, including codes that produced no
                            // label.
                            tinter.tint(ticket.status)
                        }
                    }
                    // Also runs when data is null, which reveals the ticket view with whatever
                    // text it already holds.
                    showLoading(false)
                }
                Result.Status.LOADING -> {
                    showLoading(true)
                }
                Result.Status.ERROR -> {
                    // No error message is shown. The ticket view simply becomes visible again.
                    showLoading(false)
                }
            }
        }

        // The containsKey check is needed because getLong returns 0 for a missing key, which would
        // otherwise fetch ticket 0.
        arguments?.takeIf { it.containsKey("ticketId") }?.getLong("ticketId")?.let {
            viewModel.fetchTicketInfo(it)
        }
    }

    /**
     * The two views are always opposites. For example, show = true makes progressBar VISIBLE and
     * ticketView GONE.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        ticketView.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references, because the fragment instance can outlive its view.
        binding = null
    }
}
