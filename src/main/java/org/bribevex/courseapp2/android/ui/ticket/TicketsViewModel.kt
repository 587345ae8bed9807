/*
 * Relays ticket data from the repository to the UI. Every method except deleteRequest launches a
 * coroutine in viewModelScope, collects a repository flow and writes each emission into a private
 * MutableLiveData that is exposed read-only. The four streams are independent, and each method
 * returns its Job so the caller can cancel the collection.
 */
package org.bribevex.courseapp2.android.ui.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.bribevex.courseapp2.android.data.tickets.TicketRepository
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.Ticket
import org.bribevex.courseapp2.android.model.TicketInfo
import org.bribevex.courseapp2.android.model.TicketRequest

@HiltViewModel
class TicketsViewModel @Inject constructor(
    private val ticketRepository: TicketRepository
): ViewModel() {

    private val _ticketsOverviewModel = MutableLiveData<Result<List<Ticket>>>()
    val ticketsOverviewModel: LiveData<Result<List<Ticket>>>
        get() = _ticketsOverviewModel

    private val _ticketInfoModel = MutableLiveData<Result<TicketInfo>>()
    val ticketInfoModel: LiveData<Result<TicketInfo>>
        get() = _ticketInfoModel

    /**
     * Keeps only the submit status and whether the error is recoverable, not the whole Result.
     */
    private val _ticketSubmitModel = MutableLiveData<Pair<Result.Status, Boolean?>>()
    val ticketSubmitModel: LiveData<Pair<Result.Status, Boolean?>>
        get() = _ticketSubmitModel

    private val _openTicketsModel = MutableLiveData<List<TicketRequest>>()
    val openTicketsModel: LiveData<List<TicketRequest>>
        get() = _openTicketsModel

    /**
     * Each call starts a new collector, and earlier Jobs keep writing to the same LiveData until
     * they are cancelled or their flow completes.
     */
    fun fetchTicketOverview(email: String): Job = viewModelScope.launch {
        ticketRepository.fetchTicketOverview(email).collect {
            _ticketsOverviewModel.value = it
        }
    }

    fun fetchTicketInfo(id: Long): Job = viewModelScope.launch {
        ticketRepository.fetchTicketDetail(id).collect {
            _ticketInfoModel.value = it
        }
    }

    fun submitTicket(ticket: TicketRequest): Job = viewModelScope.launch {
        ticketRepository.submitTicket(ticket).collect {
            // second value is null when there is no error to recover from
            _ticketSubmitModel.value = Pair(it.status, it.error?.recoverable)
        }
    }

    fun fetchUnsentTickets(): Job = viewModelScope.launch {
        ticketRepository.fetchUnsentTickets().collect {
            _openTicketsModel.value = it
        }
    }

    /**
     * This call updates none of this view model's LiveData, so openTicketsModel reflects the
     * deletion only through later emissions of the unsent-tickets flow.
     */
    fun deleteRequest(id: String): Job = viewModelScope.launch {
        ticketRepository.deleteRequest(id)
    }
}
