/*
 * Builds two app-wide Ktor clients for Hilt, each on an OkHttp engine chosen by Android version.
 * The token client decodes JSON with Gson, logs, retries and times out after 20 seconds. The
 * download client takes the token client as a dependency, so Hilt must build that one first. It
 * attaches bearer tokens read from APPLICATION.mToken, and on refresh it posts the stored refresh
 * token through the token client and saves the returned pair back into APPLICATION.mToken.
 */
package org.bribevex.courseapp2.android.di

import android.os.Build
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import io.ktor.serialization.gson.gson
import javax.inject.Singleton
import okhttp3.OkHttpClient
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.AccessTokenResponse

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Singleton
    @Provides
    @TokenClient
    fun provideTokenClient(): HttpClient {

        // Devices on API 23 and below use the legacy client configuration
        val okHttpClient = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Tools.legacyOkHttpClient().build()
        } else {
            OkHttpClient.Builder().build()
        }

        return HttpClient(OkHttp) {
            engine {
                // Ktor uses this OkHttpClient instance as it is, rather than building its own, so
                // the legacy settings reach the engine.
                preconfigured = okHttpClient
            }
            install(ContentNegotiation) {
                // Only this client can decode JSON bodies, which is why the refresh in
                // provideKtorClient calls body<AccessTokenResponse>() through it.
                gson()
            }
            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.INFO
            }
            install(HttpRequestRetry) {
                // A failing request is retried up to 5 times under the plugin's default retry
                // conditions, so it is sent at most 6 times.
                maxRetries = 5
            }
            install(HttpTimeout) {
                // 20_000 ms is 20 seconds, applied to connecting, to the whole request and to each
                // gap between socket reads.
                val timeoutMillis = 20_000L
                connectTimeoutMillis = timeoutMillis
                requestTimeoutMillis = timeoutMillis
                socketTimeoutMillis = timeoutMillis
            }
        }
    }

    @Singleton
    @Provides
    @DownloadClient
    fun provideKtorClient(@TokenClient tokenClient: HttpClient): HttpClient {
        val okHttpClient = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Tools.legacyOkHttpClient().build()
        } else {
            OkHttpClient.Builder().build()
        }
        return HttpClient(OkHttp) {
            engine {
                preconfigured = okHttpClient
            }
            install(Auth) {
                bearer {
                    // With no saved token, both values fall back to empty strings, and that empty
                    // pair is still what the plugin uses.
                    loadTokens { BearerTokens(APPLICATION.mToken?.accessToken ?: "", APPLICATION.mToken?.refreshToken ?: "") }
                    refreshTokens {
                        // Refresh goes through the separate token client, which has no Auth
                        // installed, so the refresh request never carries a bearer header and
                        // cannot start a nested refresh. A refused refresh gives no tokens and
                        // keeps the saved pair; a new one is written to APPLICATION.mToken so the
                        // next loadTokens call reads it.
                        val response: HttpResponse = tokenClient.submitForm("https://api.learning-platform.example/api/token/refresh", formParameters = Parameters.build { append("refresh_token", APPLICATION.mToken?.refreshToken ?: "") })
                        if (!response.status.isSuccess()) return@refreshTokens null
                        val accessToken = response.call.body<AccessTokenResponse>()
                        APPLICATION.mToken = accessToken
                        BearerTokens(
                            accessToken.accessToken ?: "",
                            accessToken.refreshToken ?: ""
                        )

                    }
                    // For the API host the bearer header is added up front. Other hosts get it
                    // only after a 401 challenge.
                    sendWithoutRequest { request ->
                        request.url.host == "api.learning-platform.example"
                    }
                }
            }
            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.INFO
            }
            install(HttpRequestRetry) {
                // Download requests get up to 10 retries, twice the token client's 5.
                maxRetries = 10
            }
            install(HttpTimeout) {
                // Long.MAX_VALUE removes every time limit, so long downloads are never cut off,
                // but a stalled connection waits with no end.
                val timeoutMillis = Long.MAX_VALUE
                connectTimeoutMillis = timeoutMillis
                requestTimeoutMillis = timeoutMillis
                socketTimeoutMillis = timeoutMillis
            }
        }
    }
}
