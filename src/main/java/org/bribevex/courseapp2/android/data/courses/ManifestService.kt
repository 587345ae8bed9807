/*
 * Retrofit API for the app manifest and per-course gradebook status, with a lazily built
 * process-wide instance kept in the companion. getInstance returns the cached client or builds
 * one. That client's OkHttp stack adds auth, logging and 60-second timeouts, and its Gson parses
 * dates in one fixed format. delete drops the cached client so the next getInstance builds a fresh
 * one.
 */
package org.bribevex.courseapp2.android.data.courses

import android.os.Build

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.bribevex.courseapp2.android.APPCONFIG
import org.bribevex.courseapp2.android.data.auth.AuthInterceptor
import org.bribevex.courseapp2.android.data.auth.AuthService
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.GradebookStatusResponse
import org.bribevex.courseapp2.android.model.Manifest

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface ManifestService {

    /**
     * Paths are relative to APPCONFIG.API_MANIFEST_URL; with lang "de" the request goes to that
     * base followed by de/app-manifest.
     */
    @GET("{lang}/app-manifest")
    suspend fun getManifest(@Path("lang") language: String): Response<Manifest>

    @GET("{lang}/gradebook-status/{runCourseId}")
    suspend fun getGradebook(@Path("lang") language: String,  @Path("runCourseId") runCourseId: String): Response<GradebookStatusResponse>

    companion object {

        // Cached instance; it is null until the first build and again after delete.
        private var manifestClient: ManifestService? = null
        // Kept after delete; buildInstance replaces it on each rebuild.
        var retrofit: Retrofit? = null

        @Synchronized
        fun getInstance(): ManifestService {
            return manifestClient ?: buildInstance()
        }

        private fun buildInstance(): ManifestService {
            synchronized(this) {
                synchronized(this) {
                    val okClient =
                        (if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) { Tools.legacyOkHttpClient() } else { OkHttpClient.Builder() })
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .addInterceptor(AuthInterceptor(AuthService.getInstance()))
                    val logging = HttpLoggingInterceptor()
                    logging.level = HttpLoggingInterceptor.Level.BASIC // NONE, BASIC, HEADER, BODY
                    // Added after AuthInterceptor, so the request it logs is the one
                    // AuthInterceptor forwards.
                    okClient.addInterceptor(logging)

                    val gson = GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .create()

                    retrofit = Retrofit.Builder()
                        .baseUrl(APPCONFIG.API_MANIFEST_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(okClient.build())
                        .build()

                    manifestClient = retrofit!!.create(ManifestService::class.java)
                    // manifestClient was assigned just above, so this returns it.
                    return manifestClient ?: buildInstance()
                }
            }
        }

        fun delete() {
            manifestClient = null
        }
    }
}
