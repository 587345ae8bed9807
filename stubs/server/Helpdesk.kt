// Stand-in for the helpdesk's tickets API (helpdesk.example/api/v2/): tickets listed by e-mail,
// shown by id and posted, kept in memory (StubServers.tickets). Requests need HTTP Basic auth whose
// user part equals the system property helpdesk.api.key, as the app's TicketAuthInterceptor sends it.
package stubs.server

import com.google.gson.JsonObject
import java.util.Base64
import java.util.concurrent.atomic.AtomicLong
import stubs.server.StubServers.Call
import stubs.server.StubServers.Reply
import stubs.server.StubServers.error
import stubs.server.StubServers.json
import stubs.server.StubServers.notFound

internal object Helpdesk {
    private val nextId = AtomicLong(1001)
    private val ticketFields = listOf("id", "requester_id", "subject", "status", "updated_at")
    private val infoFields = ticketFields + listOf("group_id", "source", "description", "priority", "custom_fields")

    fun answer(call: Call): Reply {
        if (!authorized(call)) return error(401, "You have to be logged in to perform this action.", "invalid_credentials")
        val p = call.path.removePrefix("/api/v2/")
        val stored = synchronized(StubServers.tickets) { StubServers.tickets.toList() }
        return when {
            call.method == "GET" && p == "tickets" -> {
                val email = call.query["email"].orEmpty()
                json(200, StubServers.gson.toJsonTree(stored.filter { it["email"]?.asString.equals(email, true) }
                    .sortedByDescending { it["id"].asLong }.map { only(it, ticketFields) }))
            }
            call.method == "GET" && p.startsWith("tickets/") ->
                stored.firstOrNull { it["id"].asString == p.removePrefix("tickets/") }?.let { json(200, only(it, infoFields)) }
                    ?: error(404, "Ticket not found.", "not_found")
            call.method == "POST" && p == "tickets" -> post(call)
            else -> notFound(call)
        }
    }

    private fun authorized(call: Call): Boolean {
        val key = System.getProperty("helpdesk.api.key")
        if (key.isNullOrEmpty()) return false
        return call.headers.filter { it.startsWith("Basic ") }.any {
            val pair = try { String(Base64.getDecoder().decode(it.removePrefix("Basic ").trim())) } catch (e: Exception) { "" }
            pair.contains(':') && pair.substringBefore(':') == key
        }
    }

    /** Body: TicketRequest (email, subject, description, priority, status, source, custom_fields). */
    private fun post(call: Call): Reply {
        val request = call.json() ?: return error(400, "The body is no ticket.", "invalid_request")
        val email = request["email"]?.asString.orEmpty()
        val subject = request["subject"]?.asString.orEmpty()
        if (email.isBlank() || subject.isBlank()) return error(400, "E-mail and subject are required.", "invalid_request")
        val ticket = JsonObject().apply {
            addProperty("id", nextId.getAndIncrement())
            addProperty("requester_id", 5000L + (email.lowercase().hashCode().toLong() and 0xffff))
            addProperty("subject", subject)
            addProperty("status", request["status"]?.asInt ?: 2)
            addProperty("updated_at", StubServers.date())
            add("group_id", null)
            addProperty("source", request["source"]?.asInt ?: 2)
            addProperty("description", request["description"]?.asString.orEmpty())
            addProperty("priority", request["priority"]?.asInt ?: 1)
            add("custom_fields", request["custom_fields"]?.takeIf { it.isJsonObject } ?: JsonObject())
            addProperty("email", email)
        }
        StubServers.tickets.add(ticket)
        return json(201, only(ticket, infoFields))
    }

    private fun only(ticket: JsonObject, fields: List<String>) =
        JsonObject().apply { fields.forEach { add(it, ticket[it]) } }
}
