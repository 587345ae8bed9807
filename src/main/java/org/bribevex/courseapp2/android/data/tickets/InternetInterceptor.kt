/*
 * Stops a request before it reaches the network when the connection type is OFFLINE or LOCAL_OFF,
 * and throws NoInternetException up the OkHttp chain to the caller. Any other type lets the
 * request proceed unchanged.
 */
package org.bribevex.courseapp2.android.data.tickets

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.network.NoInternetException
import org.bribevex.courseapp2.android.model.ConnectionType

class InternetInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        when(Tools.connectionType()) {
            ConnectionType.OFFLINE, ConnectionType.LOCAL_OFF -> throw NoInternetException()
            else -> null
        }

        return chain.proceed(chain.request())
    }
}
