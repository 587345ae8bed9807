/*
 * Declares two GET endpoints and lazily builds one shared Retrofit implementation of them.
 * getInstance returns the cached client or builds it, and delete clears the cache so that the next
 * getInstance builds a new client on a new OkHttp stack.
 */
package org.bribevex.courseapp2.android.data.saint

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.bribevex.courseapp2.android.model.EmergencyStatus
import org.bribevex.courseapp2.android.model.Manifest
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface SaintService {

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL's path.
     */
    @GET("learningcenter/get-emergency-information")
    suspend fun getEmergencyStatus() : Response<EmergencyStatus>

    @GET("saint/get-app-manifest")
    suspend fun getManifest(): Response<Manifest>

    companion object {

        private var saintClient: SaintService? = null

        @Synchronized
        fun getInstance(): SaintService {
            return saintClient ?: buildInstance()
        }

        @Synchronized
        private fun buildInstance(): SaintService {
            // Both timeouts are 60 seconds. BASIC logging records only the request and response
            // lines, not headers or bodies.
            val clientInstance = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                })
                .build()

            val retrofitInstance = Retrofit.Builder()
                .baseUrl("https://learning-api.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientInstance)
                .build()

            // Caching the client here is what lets getInstance skip the rebuild on later calls.
            saintClient = retrofitInstance.create(SaintService::class.java)
            return saintClient ?: buildInstance()
        }

        fun delete() {
            saintClient = null
        }
    }
}
