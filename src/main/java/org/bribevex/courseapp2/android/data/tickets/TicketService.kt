/*
 * Declares the ticket endpoints and lazily builds one shared client for them, which stays cached
 * until delete clears it. Each request passes through TicketAuthInterceptor, then
 * InternetInterceptor, then logging, in the order they are added. Bodies are converted with a Gson
 * that is set up for the server's date format and the HideIdStrategy exclusions.
 */
package org.bribevex.courseapp2.android.data.tickets

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.bribevex.courseapp2.android.APPCONFIG
import org.bribevex.courseapp2.android.data.auth.TicketAuthInterceptor
import org.bribevex.courseapp2.android.helpers.data.HideIdStrategy
import org.bribevex.courseapp2.android.model.Ticket
import org.bribevex.courseapp2.android.model.TicketInfo
import org.bribevex.courseapp2.android.model.TicketRequest
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketService {

    /**
     * Retrofit URL-encodes the email into the query string.
     */
    @GET("tickets")
    suspend fun getTicketOverview(@Query("email") email: String): Response<List<Ticket>>

    @GET("tickets/{id}")
    suspend fun getTicketDetail(@Path("id") id: Long): Response<TicketInfo>

    @POST("tickets")
    suspend fun submitTicket(@Body ticket: TicketRequest): Response<TicketInfo>

    companion object {

        // Reassigned on every build, together with ticketClient.
        var retrofit: Retrofit? = null
        private var ticketClient: TicketService? = null

        @Synchronized
        fun getInstance(): TicketService {
            return ticketClient ?: buildInstance()
        }

        @Synchronized
        private fun buildInstance(): TicketService {
            // The auth interceptor is entered before the connectivity check. Any work it does
            // before proceeding therefore still happens when InternetInterceptor then throws.
            val clientInstance = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(TicketAuthInterceptor())
                .addInterceptor(InternetInterceptor())
                .addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                })
                .build()

            // The Z pattern reads and writes a zone offset without a colon, such as +0200.
            // HideIdStrategy applies to both serialization and deserialization.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .setExclusionStrategies(HideIdStrategy())
                .create()

            retrofit = Retrofit.Builder()
                .baseUrl(APPCONFIG.API_TICKET_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(clientInstance)
                .build()

            ticketClient = retrofit!!.create(TicketService::class.java)
            return ticketClient ?: buildInstance()
        }

         fun delete() {
            ticketClient = null
        }
    }
}
