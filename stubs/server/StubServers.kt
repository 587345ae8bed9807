// Stand-in for the servers the app calls by fixed host names (platform API, SAINT, helpdesk, unit
// downloads, the connectivity probe). stubs/hosts points those names at 127.0.0.1; this object
// listens there on port 443 (https, certificate from build/stub-certs.sh) and port 80 (http) and
// answers by the request's Host header. Started by the tests and by the README's start command.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object StubServers {
    /** Password of target/stubs/server.p12 and truststore.p12 (build/stub-certs.sh). */
    const val STORE_PASSWORD = "stubs-test"

    /** Data files: users.json, courses.json, gradebook.json, units/. Read on every request. */
    var dataDir = File(System.getProperty("stubs.data") ?: "stubs/data")
    /** Key and certificate for all the https names, made by build/stub-certs.sh. */
    var keyStore = File(System.getProperty("stubs.keystore") ?: "target/stubs/server.p12")

    // Settings; reset() sets them back.
    /** SAINT reports the emergency (enabled = 1); system property stubs.emergency=true. */
    @Volatile var emergency = emergencyProperty()
    /** Token refresh answers 401, so an expired session ends in a logout. */
    @Volatile var refuseRefresh = false
    /** The gradebook answers 500. */
    @Volatile var failGradebook = false
    /** Changes the courses data (courses.json as read) before each manifest answer, e.g. adds a course. */
    @Volatile var editCourses: ((JsonObject) -> Unit)? = null
    /** Changes a run's gradebook (gradebook.json's entry as read) before each gradebook answer, e.g. a student's points. */
    @Volatile var editGradebook: ((JsonObject) -> Unit)? = null
    /** No network: every request is dropped unanswered, so the app's calls and its connectivity probe fail. */
    @Volatile var offline = false
    /** The tickets posted to the helpdesk, as stored (TicketInfo fields plus "email"), oldest first. */
    val tickets: MutableList<JsonObject> = Collections.synchronizedList(mutableListOf())

    private var https: HttpsServer? = null
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null

    internal val gson = GsonBuilder().serializeNulls().create()
    private val languages = setOf("en", "es", "fr", "ar")
    private val dateKeys = setOf("startDate", "endDate", "lastLogin", "updated_at", "serverTime")

    /** Listens on 127.0.0.1:443 and :80; does nothing when already started. */
    @Synchronized
    fun start() {
        if (https != null) return
        val pool = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
        val ssl = SSLContext.getInstance("TLS").apply {
            val keys = KeyStore.getInstance("PKCS12")
            check(keyStore.isFile) { "$keyStore is missing: run build/stub-certs.sh" }
            keyStore.inputStream().use { keys.load(it, STORE_PASSWORD.toCharArray()) }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(keys, STORE_PASSWORD.toCharArray())
            init(kmf.keyManagers, null, null)
        }
        https = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/") { handle(it, true) }
            setExecutor(pool)
            start()
        }
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 80), 0).apply {
            createContext("/") { handle(it, false) }
            setExecutor(pool)
            start()
        }
        executor = pool
    }

    @Synchronized
    fun stop() {
        https?.stop(0)
        http?.stop(0)
        executor?.shutdownNow()
        https = null
        http = null
        executor = null
    }

    /** Forgets tokens and tickets and sets the settings back to their start values. */
    fun reset() {
        emergency = emergencyProperty()
        refuseRefresh = false
        failGradebook = false
        editCourses = null
        editGradebook = null
        offline = false
        tickets.clear()
        Units.served.clear()
        Platform.Tokens.clear()
    }

    private fun emergencyProperty() = System.getProperty("stubs.emergency") in setOf("true", "1")

    /** Makes every access token given out so far invalid (refresh tokens stay valid). */
    fun expireTokens() = Platform.Tokens.expireAccess()

    /** Starts the servers and waits; settings come from system properties. */
    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("stand-in servers on 127.0.0.1:443 (https) and :80 (http), data from ${dataDir.absolutePath}")
        CountDownLatch(1).await()
    }

    private fun handle(ex: HttpExchange, secure: Boolean) {
        if (offline) return ex.close()
        val reply = try {
            val call = Call(ex)
            when (if (secure) call.host else "http://" + call.host) {
                "api.courseplatform.example" -> Platform.courseplatform(call)
                "api.learning-platform.example" -> Platform.learningPlatform(call)
                "learning-api.example" -> Platform.saint(call)
                "helpdesk.example" -> Helpdesk.answer(call)
                "downloads.example" -> Units.download(call)
                "http://local-server.example" -> Units.localServer(call)
                "http://clients3.google.com" ->
                    if (call.path == "/generate_204") Reply(204, ByteArray(0), "text/plain") else notFound(call)
                else -> notFound(call)
            }
        } catch (e: Exception) {
            error(500, e.toString())
        }
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        ex.responseBody.use { it.write(reply.body) }
    }

    // ---- shared helpers -----------------------------------------------------------------------

    class Reply(val code: Int, val body: ByteArray, val type: String)

    /** One request: method, host, path, query, headers and body. */
    class Call(ex: HttpExchange) {
        val method: String = ex.requestMethod
        val host = ex.requestHeaders.getFirst("Host")?.substringBefore(':')?.lowercase() ?: ""
        val path: String = ex.requestURI.path
        val query = params(ex.requestURI.rawQuery)
        val headers: List<String> = ex.requestHeaders["Authorization"] ?: emptyList()
        val body = ex.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }

        fun form() = params(body)
        fun json(): JsonObject? = try { JsonParser.parseString(body).asJsonObject } catch (e: Exception) { null }
        fun bearer(): String? = headers.firstOrNull { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
    }

    fun params(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    fun json(code: Int, body: JsonElement) =
        Reply(code, gson.toJson(body).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    /** Error body in the app's model.Error shape (error, error_description, message). */
    fun error(code: Int, message: String, error: String? = null) = json(code, JsonObject().apply {
        error?.let { addProperty("error", it) }
        addProperty("error_description", message)
        addProperty("message", message)
    })

    fun notFound(call: Call) = error(404, "No stand-in for ${call.method} ${call.host}${call.path}", "not_found")

    fun readJson(name: String): JsonElement = JsonParser.parseString(File(dataDir, name).readText())

    /** The date format of the services' Gson builders: yyyy-MM-dd'T'HH:mm:ssZ. */
    fun date(d: Date = Date()): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)

    /**
     * Data as answered: an object with language keys ({"en": .., "es": ..}) becomes the text of the
     * language (English when missing), a number under a date key becomes the date that many days from now.
     */
    fun localize(e: JsonElement, lang: String, key: String? = null): JsonElement = when {
        e is JsonObject && e.has("en") && e.keySet().all { it in languages } -> e[lang] ?: e["en"]
        e is JsonObject -> JsonObject().also { o -> e.entrySet().forEach { (k, v) -> o.add(k, localize(v, lang, k)) } }
        e is JsonArray -> JsonArray().also { a -> e.forEach { a.add(localize(it, lang, key)) } }
        key in dateKeys && e is JsonPrimitive && e.isNumber ->
            JsonPrimitive(date(Date(System.currentTimeMillis() + (e.asDouble * 86_400_000).toLong())))
        else -> e
    }
}
