/*
 * Serves ticket data as flows that first emit the locally cached copy, then a loading marker, then
 * the remote result, and runs them on the IO dispatcher. Successful remote data is written into
 * the DAO. A submission that fails with a recoverable error is stored as a pending request, which
 * fetchUnsentTickets and deleteRequest then expose. delete clears all three local stores.
 */
package org.bribevex.courseapp2.android.data.tickets

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.Ticket
import org.bribevex.courseapp2.android.model.TicketInfo
import org.bribevex.courseapp2.android.model.TicketRequest

class TicketRepository @Inject constructor(
    private val ticketsRemoteDataSource: TicketsRemoteDataSource,
    private val ticketDao: TicketDao) {

    suspend fun fetchTicketOverview(email: String): Flow<Result<List<Ticket>>> {
        return flow {
            // A null cache yields loading here, so collectors can see two loading values in a row
            // before the remote result.
            emit(fetchTicketOverviewLocal())
            emit(Result.loading())
            val result = ticketsRemoteDataSource.fetchTicketOverview(email)
            if (result.status == Result.Status.SUCCESS) {
                result.data?.let {
                    ticketDao.deleteAllOverview()
                    // The cached overview is replaced wholesale and keeps only tickets whose
                    // status is below 4, but the emitted result still carries the unfiltered list.
                    ticketDao.insertAllOverview(it.filter { it.status < 4 })
                }
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun fetchTicketDetail(id: Long): Flow<Result<TicketInfo>> {
        return flow {
            emit(fetchTicketDetailLocal(id))
            emit(Result.loading())
            val result = ticketsRemoteDataSource.fetchTicketDetail(id)
            if (result.status == Result.Status.SUCCESS) {
                result.data?.let {
                    // Deleting by id first replaces only this ticket's cached detail and leaves
                    // the others untouched.
                    ticketDao.deleteInfo(id)
                    ticketDao.insertInfo(it)
                }
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun submitTicket(ticket: TicketRequest): Flow<Result<Any>> {
        return flow {
            emit(Result.loading())
            val result = ticketsRemoteDataSource.submitTicket(ticket)
            if (result.status == Result.Status.SUCCESS) {
                result.data?.let {
                    // The returned data carries an id and is cached as ticket detail under that
                    // id.
                    ticketDao.deleteInfo(it.id)
                    ticketDao.insertInfo(it)
                }
            } else if (result.status == Result.Status.ERROR) {
                result.error?.let {
                    if (it.recoverable) {
                        // Only recoverable errors queue the original request for a later resend;
                        // other errors are just emitted.
                        ticketDao.insertRequest(ticket)
                    }
                }
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun fetchUnsentTickets(): Flow<List<TicketRequest>> {
        return flow {
            // This flow has no flowOn, so the DAO call runs in the collector's context, and a null
            // result becomes an empty list.
            emit(ticketDao.getAllRequests() ?: arrayListOf())
        }
    }

    private suspend fun fetchTicketOverviewLocal(): Result<List<Ticket>> {
        return ticketDao.getAllOverview()?.let {
            Result.success(it)
        } ?: Result.loading()
    }

    private suspend fun fetchTicketDetailLocal(id: Long): Result<TicketInfo> {
        return ticketDao.getById(id)?.let {
            Result.success(it)
        } ?: Result.loading()
    }

    suspend fun deleteRequest(id: String) {
        ticketDao.deleteRequest(id)
    }

    suspend fun delete() {
        ticketDao.deleteAllOverview()
        ticketDao.deleteAllInfo()
        ticketDao.deleteAllRequests()
    }
}
