/*
 * Declares the Retrofit endpoints for login, user data and token refresh, plus a lazily built
 * shared instance. The first getInstance builds an OkHttp client with 60-second timeouts and basic
 * logging. It publishes the Retrofit object in retrofit, which RemoteDataSource uses to parse
 * error bodies. The service is then cached until delete clears it.
 */
package org.bribevex.courseapp2.android.data.auth

import android.os.Build

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import org.bribevex.courseapp2.android.APPCONFIG
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.AccessTokenResponse
import org.bribevex.courseapp2.android.model.LoginCredentials
import org.bribevex.courseapp2.android.model.User

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthService {
    /**
     * The token is passed by hand, because the client built below has no AuthInterceptor.
     */
    @GET("oauth/v2/user")
    suspend fun getUserData(@Header("Authorization") token: String): Response<User>

    /**
     * Gson serializes the credentials into the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/deprecated-login-check")
    suspend fun getAccessToken(@Body credentials: LoginCredentials?):Response<AccessTokenResponse>

    /**
     * The body is the raw form-encoded refresh_token string built by AuthInterceptor.
     */
    @POST("api/token/refresh")
    suspend fun refreshToken(@Body body: RequestBody): Response<AccessTokenResponse?>

    companion object {
        // Null until the first getInstance call. After a rebuild it is replaced, and delete does
        // not reset it.
        var retrofit : Retrofit? = null

        private var authClient: AuthService? = null

        // A cached service is returned directly; only the first call, or the first after delete,
        // builds a new one.
        @Synchronized fun getInstance(): AuthService = authClient ?: buildInstance()
        private fun buildInstance() : AuthService {
             synchronized(this) {
                // On API 23 and older the builder comes from Tools.legacyOkHttpClient instead of a
                // plain builder.
                val okHttpClient = (
                        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) Tools.legacyOkHttpClient() else OkHttpClient.Builder())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor() .apply {
                        // BASIC logs only the request and response lines, without headers or
                        // bodies.
                        level = HttpLoggingInterceptor.Level.BASIC
                    }).build()
                retrofit = Retrofit.Builder().baseUrl(APPCONFIG.API_AUTH_URL)
                    .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build()
                authClient = retrofit?.create(AuthService::class.java)
            }
            return authClient?: buildInstance()
        }

        // Drops the cached service so that the next getInstance builds a fresh client.
        fun delete() {
            authClient = null
        }
    }
}
