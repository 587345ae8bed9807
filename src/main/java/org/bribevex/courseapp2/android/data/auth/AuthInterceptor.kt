/*
 * Adds the current bearer token to each outgoing request. On a 401 it refreshes the token through
 * AuthService, stores the new token in APPLICATION.mToken and retries once. If the refresh fails,
 * it triggers a logout and returns a made-up 401. The synchronized block makes requests pass
 * through this interceptor one at a time, so the refresh and the shared token update never
 * overlap.
 */
package org.bribevex.courseapp2.android.data.auth

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.AccessTokenResponse

class AuthInterceptor(private val authService: AuthService?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = synchronized(this) {
        val request = chain.request()
        val response = chain.proceed(authorize(request))
        when (response.code) {
            // Unauthorized: refresh the token and retry once
            401 -> {
                // The first response must be closed before a second call on the same chain, or its
                // connection is not released.
                response.close()
                // intercept is synchronous while refreshToken is a suspend function, so the call
                // blocks this thread until the refresh ends.
                val newTokenResponse : retrofit2.Response<AccessTokenResponse?>? = runBlocking {
                    val requestBody = "refresh_token=${APPLICATION.mToken?.refreshToken}"
                        .toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull())
                    // A null authService gives a null response, which leads to the logout path.
                    authService?.refreshToken(requestBody)
                }
                if (newTokenResponse?.isSuccessful == true) {
                    // The retry builds on the original request, not the already authorized one, so
                    // it carries only the new Authorization header.
                    APPLICATION.mToken = newTokenResponse.body()
                    // The retry keeps the request's method and body.
                    return chain.proceed(
                        request.newBuilder()
                            .addHeader("Authorization", "Bearer " + APPLICATION.mToken?.accessToken)
                            .build()
                    )
                }
                // This is reached both when the refresh is rejected and when it produced no
                // response at all.
                APPLICATION.INSTANCE.showLogout(true)
                // Callers get an ordinary 401 response with the session-expired message instead of
                // an exception.
                return Response.Builder().code(401).body(newTokenResponse?.errorBody())
                    .message(Tools.str(R.string.error_session_expired)).protocol(
                        Protocol.HTTP_2).request(chain.request()).build()
            }
            else -> {
                return response
            }
        }
    }

    private fun authorize(originalRequest: Request) : Request = originalRequest.newBuilder()
        .addHeader("Authorization", "Bearer " + APPLICATION.mToken?.accessToken)
        .build()
}
