/*
 * Shows a helpdesk summary card for the signed-in user: their most recently updated ticket, the
 * ticket count and links into the ticket screens. Creating the view inflates the binding, builds a
 * status tinter over the status label and subscribes to the overview data of a view model shared
 * across the activity. It then asks that view model to fetch the overview by the user's email.
 * Each result switches the loading state and, on success, fills in the card. The binding is
 * cleared when the view is destroyed, so all UI access goes through a nullable reference.
 */
package org.bribevex.courseapp2.android.ui.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.WidgetHelpdeskBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.StatusTinter
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.Ticket
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class HelpdeskWidget: Hilt_HelpdeskWidget() {
    private var binding: WidgetHelpdeskBinding? = null
    /**
     * Scoped to the activity, so ticket data fetched here is visible to other fragments in that
     * activity, including the detail screen opened below.
     */
    private val viewModel: TicketsViewModel by activityViewModels()
    private lateinit var tinter: StatusTinter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WidgetHelpdeskBinding.inflate(inflater, container, false).apply {
            tinter = StatusTinter(resources, ticketStatus)
        }
        observeVm()
        return binding?.root
    }

    private fun observeVm() {
        // The spinner shows before any result arrives. If there is no user or email, no fetch
        // starts, and the body stays hidden unless the LiveData already holds a value.
        showLoading(true)
        viewModel.ticketsOverviewModel.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.SUCCESS -> {
                    populateUI(result.data)
                    showLoading(false)
                }
                Result.Status.LOADING -> {
                    showLoading(true)
                }
                // On error the body reappears with whatever it last showed, because populateUI is
                // not called.
                Result.Status.ERROR -> {
                    showLoading(false)
                }
            }
        }
        APPLICATION.appUser?.email?.let { email ->
            viewModel.fetchTicketOverview(email)
        }
    }

    private fun populateUI(tickets: List<Ticket>?) {
        // The latest updated ticket is shown; an empty or null list yields null and the
        // empty-state branch below.
        val ticket = tickets?.maxByOrNull { t -> t.updatedAt }

        binding?.apply {
            if (ticket != null) {
                notification.setImageResource(R.drawable.ic_notification)
                issuesCount.visibility = View.VISIBLE
                // The non-null assertion holds because a ticket was found in this list. For three
                // tickets this shows "(3)".
                issuesCount.text = "(${tickets!!.size})"
                ticketContainer.visibility = View.VISIBLE
                ticketTitle.text = getString(R.string.ticket_nr, ticket.id)
                ticketSubject.text = ticket.subject
                tinter.tint(ticket.status)
                // status codes: 2 open, 3 in progress, 4 and 5 resolved
                ticketStatus.text = when (ticket.status) {
                    2 -> Tools.str(R.string.ticket_open)
                    3 -> Tools.str(R.string.ticket_progress)
                    4, 5 -> Tools.str(R.string.ticket_resolved)
                    else -> null
                }
                ticketContainer.setOnClickListener {
                    openTicketDetail(ticket.id)
                }
            }
            else {
                notification.setImageResource(R.drawable.ic_menu_help)
                issuesCount.visibility = View.GONE
                ticketContainer.visibility = View.GONE
                // This listener is set only in the empty state, and it stays attached after a
                // later non-empty result.
                btnTicket.setOnClickListener {
                    openTickets()
                }
            }
            titleTickets.setOnClickListener {
                openTickets()
            }
        }
    }

    private fun openTicketDetail(ticketId: Long) {
        // The detail is requested in the shared view model before navigating. The id also travels
        // in the navigation arguments.
        viewModel.fetchTicketInfo(ticketId)
        findNavController().navigate(R.id.fragmentTicket, bundleOf("ticketId" to ticketId))
    }

    private fun openTickets() {
        findNavController().navigate(R.id.fragmentHelpdesk)
    }

    /**
     * Returns the binding, or null once the view is destroyed. Callers ignore the return value.
     */
    private fun showLoading(flag: Boolean) = binding?.apply {
        helpdeskBody.visibility = if (flag) View.GONE else View.VISIBLE
        progressBar.visibility = if (flag) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references after onDestroyView. The observer was tied to viewLifecycleOwner,
        // so it stops delivering when the view is destroyed.
        binding = null
    }
}
