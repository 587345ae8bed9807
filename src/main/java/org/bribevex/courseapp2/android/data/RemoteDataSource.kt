/*
 * Wraps a suspending Retrofit call in the app's Result type so every data source shares one error
 * path: success carries the body, an HTTP failure carries the server's parsed message plus the
 * status code, and a thrown exception becomes a recoverable error.
 */
package org.bribevex.courseapp2.android.data

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.auth.AuthService
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.network.ErrorUtils
import org.bribevex.courseapp2.android.model.Error
import org.bribevex.courseapp2.android.model.Result

import retrofit2.Response

open class RemoteDataSource {
    protected suspend fun <T> getResponse(request: suspend () -> Response<T>, defaultErrorMessage: String): Result<T> {
        return try {
            val result = request.invoke()
            // The body can be null even on success, and it is passed through as is.
            if (result.isSuccessful) Result.success(result.body())
            else {
                // Parsing uses the Retrofit instance held by AuthService; if it yields no message,
                // the text becomes something like "defaultErrorMessage (500)".
                val error = ErrorUtils.parseError(result, AuthService.retrofit)
                Result.error(
                    "${error?.message ?: defaultErrorMessage} (${result.code()})",
                    error
                )
            }
        } catch (e: Throwable) {
            // Exceptions such as a network failure come with no server error, so a fresh
            // recoverable Error is attached.
            Result.error(e.localizedMessage ?: Tools.str(R.string.error_unknown), Error(recoverable = true))
        }
    }
}
