package org.bribevex.courseapp2.android.data.auth

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Authorizes helpdesk requests with HTTP Basic: the API key as user name and "X" as password. The
 * key is a setting, read from the system property helpdesk.api.key (empty when unset).
 */
class TicketAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The key is read on every request, so a changed property applies to the next call. An
        // unset key still sends the header, with an empty user name.
        val apiKey = System.getProperty("helpdesk.api.key", "")
        return chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", Credentials.basic(apiKey, "X"))
                .build()
        )
    }
}
