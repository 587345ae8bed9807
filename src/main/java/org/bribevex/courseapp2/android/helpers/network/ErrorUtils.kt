/*
 * Turns a failed Retrofit response's error body into an Error, using the converter the Retrofit
 * instance provides for that type.
 */
package org.bribevex.courseapp2.android.helpers.network

import okhttp3.ResponseBody
import org.bribevex.courseapp2.android.model.Error
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

object ErrorUtils {
    fun parseError(response: Response<*>, retrofit: Retrofit?): Error? {
        val converter: Converter<ResponseBody, Error?>? = retrofit?.responseBodyConverter<Error?>(
                Error::class.java,
                arrayOfNulls<Annotation>(0)
        )

        try {
            // A missing body or a throwing conversion gives an empty Error(), and a null retrofit
            // gives null.
            return converter?.convert(response.errorBody() ?: return Error())
        } catch (e: Exception) {
            return Error()
        }
    }
}
