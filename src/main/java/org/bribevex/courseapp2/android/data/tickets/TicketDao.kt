/*
 * Gives Room access to three local tables: ticket_overview, ticket_info and ticket_request.
 * Inserts overwrite any row that shares a primary key. Reads return all rows of a table or one
 * info row, and deletes work by entity, by id or on a whole table.
 */
package org.bribevex.courseapp2.android.data.tickets

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.bribevex.courseapp2.android.model.Ticket
import org.bribevex.courseapp2.android.model.TicketInfo
import org.bribevex.courseapp2.android.model.TicketRequest

@Dao
interface TicketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllOverview(tickets: List<Ticket>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInfo(ticket: TicketInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRequest(ticket: TicketRequest)

    @Query("SELECT * FROM ticket_overview")
    suspend fun getAllOverview(): List<Ticket>

    /**
     * Returns null when no ticket_info row has this id.
     */
    @Query("SELECT * FROM ticket_info WHERE id = :id")
    suspend fun getById(id: Long): TicketInfo?

    @Query("SELECT * FROM ticket_request")
    suspend fun getAllRequests(): List<TicketRequest>

    @Delete
    suspend fun deleteOverview(ticket: Ticket)

    /**
     * Overloads deleteInfo(id). This version matches the row by the entity's primary key, and the
     * other matches it by a raw id.
     */
    @Delete
    suspend fun deleteInfo(ticket: TicketInfo)

    @Query("DELETE FROM ticket_overview")
    suspend fun deleteAllOverview()

    @Query("DELETE FROM ticket_info")
    suspend fun deleteAllInfo()

    @Query("DELETE FROM ticket_info WHERE id = :id")
    suspend fun deleteInfo(id: Long)

    @Query("DELETE FROM ticket_request")
    suspend fun deleteAllRequests()

    /**
     * Request ids are strings, unlike the Long ids of ticket_info.
     */
    @Query("DELETE FROM ticket_request WHERE id = :id")
    suspend fun deleteRequest(id: String)

}
