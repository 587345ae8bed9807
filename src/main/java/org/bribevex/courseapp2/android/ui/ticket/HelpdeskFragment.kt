/*
 * Shows the signed-in user's helpdesk tickets in a three-column grid, with buttons to open the
 * support site, start a new issue of a given type, or refresh. onCreateView inflates the view and
 * wires the listeners, then calls observeVm. observeVm observes the activity-scoped view model and
 * starts the first fetch. LOADING, SUCCESS and ERROR results switch between the spinner and the
 * list, and SUCCESS also fills the adapter and the ticket count. Tapping a ticket or a new-issue
 * button navigates onward, passing the ticket id or the issue type's ordinal.
 */
package org.bribevex.courseapp2.android.ui.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.APPCONFIG
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentHelpdeskBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.GridDecoration
import org.bribevex.courseapp2.android.model.IssueType
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.Ticket
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class HelpdeskFragment : Hilt_HelpdeskFragment() {

    private var binding: FragmentHelpdeskBinding? = null
    /**
     * Scoped to the activity, so the ticket LiveData is shared with other fragments of that
     * activity and outlives this fragment's view.
     */
    private val viewModel: TicketsViewModel by activityViewModels()
    /**
     * Created with the fragment rather than the view, so it survives view recreation; a tapped
     * item hands its ticket id to onClick.
     */
    private val mAdapter: TicketsAdapter = TicketsAdapter { onClick(it) }
    private lateinit var gridDeco: GridDecoration
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentHelpdeskBinding.inflate(inflater, container, false)
        binding?.apply {
            ticketRv.layoutManager = GridLayoutManager(context, 3)
            ticketRv.adapter = mAdapter

            btnSupport.setOnClickListener {
                Tools.linkOut(context, "${APPCONFIG.LMS_URL}/${Tools.appLanguage}/support/")
            }
            btnFeedback.clickNewIssue(IssueType.FEEDBACK)
            btnError.clickNewIssue(IssueType.ERROR)
            btnCourses.clickNewIssue(IssueType.COURSE)

            fabRefresh.setOnClickListener {
                APPLICATION.appUser?.email?.also { email ->
                    viewModel.fetchTicketOverview(email)
                }
            }
        }

        // populateUI reads this lateinit field, so it is assigned before observeVm registers the
        // observer.
        gridDeco =
            GridDecoration(resources.getDimensionPixelSize(R.dimen.ticket_spacing))

        observeVm()
        return binding?.root
    }

    private fun observeVm() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; statuses other
        // than the three listed are ignored.
        viewModel.ticketsOverviewModel.observe(viewLifecycleOwner, { result ->
            when (result.status) {
                Result.Status.SUCCESS -> {
                    populateUI(result.data)
                    showLoading(false)
                }
                Result.Status.LOADING -> showLoading(true)
                Result.Status.ERROR -> showLoading(false)
                else -> {}
            }
        })

        // With no user or no email, nothing is fetched and the grid keeps whatever it already
        // shows.
        APPLICATION.appUser?.email?.also {
            viewModel.fetchTicketOverview(it)
        }

    }

    private fun populateUI(tickets: List<Ticket>?) {
        tickets?.also {
            mAdapter.addItems(it)
            binding?.ticketRv?.apply {
                // Removing before adding keeps exactly one decoration, so repeated SUCCESS results
                // do not stack extra spacing.
                removeItemDecoration(gridDeco)
                addItemDecoration(gridDeco)
            }
        }

        binding?.run {
            // A null or empty list shows the help icon and hides the count; four tickets show
            // "(4)".
            if (tickets.isNullOrEmpty()) {
                notification.setImageResource(R.drawable.ic_menu_help)
                issuesCount.visibility = View.GONE
            } else {
                notification.setImageResource(R.drawable.ic_notification)
                issuesCount.visibility = View.VISIBLE
                issuesCount.text = "(${tickets.size})"
            }
        }
    }

    private fun onClick(ticketId: Long) = findNavController().navigate(R.id.fragmentTicket, bundleOf("ticketId" to ticketId))

    private fun View.clickNewIssue(type: IssueType) {
        setOnClickListener {
            // The form gets the enum ordinal, so reordering IssueType changes the number each
            // button sends.
            findNavController().navigate(
                R.id.fragmentTicketForm,
                bundleOf("issueType" to type.ordinal)
            )
        }
    }

    /**
     * The spinner and the list are never visible together.
     */
    private fun showLoading(show: Boolean): FragmentHelpdeskBinding? {
        return binding?.also {
            it.progressBar.visibility = if (show) View.VISIBLE else View.GONE
            it.ticketRv.visibility = if (show) View.GONE else View.VISIBLE
        }
    }
}
