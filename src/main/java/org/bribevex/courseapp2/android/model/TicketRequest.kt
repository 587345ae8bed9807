package org.bribevex.courseapp2.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import org.bribevex.courseapp2.android.helpers.data.Hidden
import java.util.UUID

/**
 * EXAMPLE
 * {
 * "subject": "Bug report! This is not working!",
 * "description": "blabla",
 * "priority": 1,
 * "status": 2,
 * "source": 2,
 * "custom_fields": {
 * "platform": "web"
 * }
 * }
 */
@Entity(tableName = "ticket_request")
data class TicketRequest(
    @Hidden
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    var email: String = "",
    var subject: String = "",
    var description: String = "",
    var priority: Int = 1,
    val status: Int = 2,
    val source: Int = 2,
    @SerializedName("custom_fields")
    val customFields: CustomFields = CustomFields()
)
