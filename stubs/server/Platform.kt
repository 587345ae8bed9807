// Stand-in for the learning platform's APIs: sign-in, user profile and token refresh
// (api.courseplatform.example and the ktor refresh on api.learning-platform.example), the course
// manifest and gradebook (api.courseplatform.example/api/3.0/) and SAINT, the learning center's
// server (learning-api.example/api/: emergency flag and manifest). Answers follow the app's models.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import stubs.server.StubServers.Call
import stubs.server.StubServers.Reply
import stubs.server.StubServers.error
import stubs.server.StubServers.json
import stubs.server.StubServers.notFound
import stubs.server.StubServers.readJson

internal object Platform {
    /** Tokens given out, each to the user name it stands for. */
    object Tokens {
        private val access = ConcurrentHashMap<String, String>()
        private val refresh = ConcurrentHashMap<String, String>()
        private val random = SecureRandom()

        private fun newToken() = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

        fun issue(user: String, refreshToken: String = newToken().also { refresh[it] = user }) = JsonObject().apply {
            addProperty("token", newToken().also { access[it] = user })
            addProperty("refresh_token", refreshToken)
        }

        fun userOf(accessToken: String?) = accessToken?.let { access[it] }
        fun refreshUserOf(refreshToken: String?) = refreshToken?.let { refresh[it] }
        fun expireAccess() = access.clear()
        fun clear() { access.clear(); refresh.clear() }
    }

    private val userKeys = listOf("username", "userName", "user", "login", "email", "_username")
    private val passwordKeys = listOf("password", "pass", "passwd", "_password")

    private fun users(): List<JsonObject> = readJson("users.json").asJsonArray.map { it.asJsonObject }
    private fun profile(user: String) = users().map { it["profile"].asJsonObject }.firstOrNull { it["username"].asString == user }

    fun courseplatform(call: Call): Reply {
        val p = call.path
        return when {
            call.method == "POST" && p == "/api/deprecated-login-check" -> login(call)
            call.method == "GET" && p == "/oauth/v2/user" -> {
                val user = Tokens.userOf(call.bearer())?.let { profile(it) }
                user?.let { json(200, it) } ?: error(401, "Invalid or expired token.", "invalid_token")
            }
            call.method == "POST" && p == "/api/token/refresh" -> refresh(call)
            p.startsWith("/api/3.0/") -> manifestApi(call, p.removePrefix("/api/3.0/").split('/'))
            else -> notFound(call)
        }
    }

    fun learningPlatform(call: Call) =
        if (call.method == "POST" && call.path == "/api/token/refresh") refresh(call) else notFound(call)

    fun saint(call: Call) = when {
        call.method != "GET" -> notFound(call)
        call.path == "/api/learningcenter/get-emergency-information" ->
            json(200, JsonObject().apply { addProperty("enabled", if (StubServers.emergency) 1 else 0) })
        call.path == "/api/saint/get-app-manifest" -> json(200, manifest("en"))
        else -> notFound(call)
    }

    /** Body: LoginCredentials as JSON; user name (or e-mail) and password under the keys above. */
    private fun login(call: Call): Reply {
        val body = call.json()
        val name = userKeys.firstNotNullOfOrNull { body?.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString }?.trim()
        val password = passwordKeys.firstNotNullOfOrNull { body?.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString }
        if (name.isNullOrEmpty() || password.isNullOrEmpty()) return error(400, "User name and password are required.", "invalid_request")
        val user = users().firstOrNull {
            val profile = it["profile"].asJsonObject
            (profile["username"].asString == name || profile["email"].asString.equals(name, true)) &&
                it["password"].asString == password
        } ?: return error(401, "Invalid credentials.", "invalid_grant")
        return json(200, Tokens.issue(user["profile"].asJsonObject["username"].asString))
    }

    /** Form body refresh_token=...; a new access token, the same refresh token. */
    private fun refresh(call: Call): Reply {
        val refreshToken = call.form()["refresh_token"]
        val user = Tokens.refreshUserOf(refreshToken)
        if (StubServers.refuseRefresh || user == null) return error(401, "Invalid refresh token.", "invalid_grant")
        return json(200, Tokens.issue(user, refreshToken!!))
    }

    /** {lang}/app-manifest and {lang}/gradebook-status/{runCourseId}, for a valid bearer token. */
    private fun manifestApi(call: Call, parts: List<String>): Reply {
        if (call.method != "GET") return notFound(call)
        if (Tokens.userOf(call.bearer()) == null) return error(401, "Invalid or expired token.", "invalid_token")
        val lang = parts[0]
        return when {
            parts.size == 2 && parts[1] == "app-manifest" -> json(200, manifest(lang))
            parts.size == 3 && parts[1] == "gradebook-status" -> {
                if (StubServers.failGradebook) return error(500, "The gradebook is not available.", "server_error")
                val run = readJson("gradebook.json").asJsonObject[parts[2]]?.asJsonObject
                    ?: return error(404, "No run course ${parts[2]}.", "not_found")
                StubServers.editGradebook?.invoke(run)
                json(200, (StubServers.localize(run, lang) as JsonObject).apply { addProperty("serverTime", StubServers.date()) })
            }
            else -> notFound(call)
        }
    }

    /** Manifest of courses.json in a language: dates from day offsets, each unit's zip file and size. */
    fun manifest(lang: String): JsonObject {
        val data = readJson("courses.json").asJsonObject
        StubServers.editCourses?.invoke(data)
        val manifest = StubServers.localize(data, lang) as JsonObject
        for (kind in listOf("current", "archived", "extra")) {
            manifest[kind]?.asJsonArray?.forEach { course ->
                course.asJsonObject["units"]?.asJsonArray?.forEach { unit(it.asJsonObject, lang) }
            }
        }
        manifest.addProperty("serverTime", StubServers.date())
        return manifest
    }

    private fun unit(unit: JsonObject, lang: String) {
        val file = "${unit["id"].asString}-$lang.zip"
        val size = (Units.zip(file)?.size ?: 0).toString()
        val version = unit.remove("version")?.asString ?: "1"
        unit.addProperty("downloadable", unit["downloadable"]?.asBoolean ?: true)
        unit.addProperty("currentVersion", version)
        unit.addProperty("currentFile", file)
        unit.addProperty("currentFileSize", size)
        unit.add("availableFiles", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("fileName", file)
                addProperty("fileSize", size)
                addProperty("version", version)
                addProperty("language", lang)
            })
        })
        unit.addProperty("language", lang)
    }
}
