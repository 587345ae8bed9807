/*
 * Holds the fixed base URLs the app talks to; only the learning-site address is chosen at run
 * time, from Tools.whitelabeled, when the object is first used.
 */
package org.bribevex.courseapp2.android

import org.bribevex.courseapp2.android.helpers.Tools

object APPCONFIG {
    const val IMPERSONATE: String = ""
    val LMS_URL = if (Tools.whitelabeled) "https://partner-learning.example" else "https://learning.courseplatform.example"

    /**
     * Retrofit requires a base URL to end with a slash, so these keep one.
     */
    const val API_AUTH_URL =        "https://api.courseplatform.example/"
    const val API_MANIFEST_URL =    "https://api.courseplatform.example/api/3.0/"
    const val API_SAINT_FILE_URL =  "https://files.courseplatform.example/"
    const val API_SAINT_URL =       "https://files.courseplatform.example/api/"
    const val API_TICKET_URL =      "https://helpdesk.example/api/v2/"
}
