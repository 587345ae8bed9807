/*
 * Summary of a ticket, filled by Gson from JSON with snake_case keys mapped, and stored by Room as
 * one ticket_overview row per id.
 */
package org.bribevex.courseapp2.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date

@Entity(tableName = "ticket_overview")
data class Ticket(
    @PrimaryKey val id: Long,
    @SerializedName("requester_id")
    val requesterId: Long,
    val subject: String,
    val status: Int,
    @SerializedName("updated_at")
    val updatedAt: Date
)
