package org.bribevex.courseapp2.android.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON uses snake_case keys, mapped through SerializedName. Gson can leave non-null fields
 * null when a key is missing.
 */
data class Ticket(
    val id: Long,
    @SerializedName("requester_id")
    val requesterId: Long,
    val subject: String,
    val status: Int,
    @SerializedName("updated_at")
    val updatedAt: Date
)
