/*
 * Reports a download as one of three states: finished, in progress with a value, or failed.
 */
package org.bribevex.courseapp2.android.model

sealed class DownloadResult {
    object Success : DownloadResult()

    data class Progress(
        val progress: Float
    ) : DownloadResult()

    data class Error(
        val message: String,
        val cause: Exception? = null
    ) : DownloadResult()
}
