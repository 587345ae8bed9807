/*
 * Full ticket details: the summary fields of Ticket plus group, source, description, priority and
 * custom fields, read by Gson.
 */
package org.bribevex.courseapp2.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Room keeps these rows in their own table, so saving details leaves any ticket_overview row with
 * the same id in place.
 */
@Entity(tableName = "ticket_info")
data class TicketInfo(
    @PrimaryKey val id: Long,
    @SerializedName("requester_id")
    val requesterId: Long,
    val subject: String,
    val status: Int,
    @SerializedName("updated_at")
    val updatedAt: Date,
    @SerializedName("group_id")
    val groupId: Long?,
    val source: Int?,
    val description: String?,
    val priority: Int,
    @SerializedName("custom_fields")
    val customFields: CustomFields?

)
