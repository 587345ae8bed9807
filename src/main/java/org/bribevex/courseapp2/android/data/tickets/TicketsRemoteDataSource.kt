/*
 * Wraps each TicketService call in the inherited getResponse, each with its own string-resource
 * error message, and returns a Result to injected callers. The overview fetch takes an email and
 * the detail fetch takes a numeric id. Submit posts the request and yields the TicketInfo that the
 * server returns.
 */
package org.bribevex.courseapp2.android.data.tickets

import javax.inject.Inject
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.RemoteDataSource
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.Ticket
import org.bribevex.courseapp2.android.model.TicketInfo
import org.bribevex.courseapp2.android.model.TicketRequest

class TicketsRemoteDataSource @Inject constructor() : RemoteDataSource() {
    /**
     * Captured once at construction, so clearing TicketService afterwards does not affect this
     * instance.
     */
    private val service = TicketService.getInstance()

    suspend fun fetchTicketOverview(email: String): Result<List<Ticket>> {
        return getResponse(
            request = { service.getTicketOverview(email) },
            defaultErrorMessage = Tools.str(R.string.error_tickets)
        )
    }

    suspend fun fetchTicketDetail(id: Long): Result<TicketInfo> {
        return getResponse(
            request = { service.getTicketDetail(id) },
            defaultErrorMessage = Tools.str(R.string.error_ticket)
        )
    }

    suspend fun submitTicket(ticket: TicketRequest): Result<TicketInfo> {
        return getResponse(
            request = { service.submitTicket(ticket) },
            defaultErrorMessage = Tools.str(R.string.error_ticket_send)
        )
    }

}
