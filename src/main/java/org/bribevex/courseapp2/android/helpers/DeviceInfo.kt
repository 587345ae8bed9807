package org.bribevex.courseapp2.android.helpers

import android.os.Build
import org.bribevex.courseapp2.android.BuildConfig

/** The app's version as the user sees it, e.g. "3.16-R (31)". */
val appVersion: String get() = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

/** The device's Android release and API level, e.g. "15 (API 35)". */
val androidVersion: String get() = "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
