/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status; build it through the companion factories,
 * which set only the fields that status uses.
 */
package org.bribevex.courseapp2.android.model

data class Result<out T>(val status: Status, val data: T?, val error: Error?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T?): Result<T> {
            return Result(Status.SUCCESS, data, null, null)
        }

        fun <T> error(message: String, error: Error?): Result<T> {
            // An error never carries data; message is required, error may be null.
            return Result(Status.ERROR, null, error, message)
        }

        fun <T> loading(data: T? = null): Result<T> {
            return Result(Status.LOADING, data, null, null)
        }
    }
}
