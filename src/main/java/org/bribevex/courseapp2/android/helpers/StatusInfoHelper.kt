/*
 * Top-level functions that format build, OS and installed-package versions as text for status
 * display. Package lookups use the given PackageManager. A null manager or a missing package gives
 * a fixed fallback string rather than an exception. The Play Services lookup is the exception: it
 * requires a non-null manager and lets a missing package throw.
 */
package org.bribevex.courseapp2.android.helpers

import android.content.pm.PackageManager
import android.os.Build
import org.bribevex.courseapp2.android.BuildConfig

/**
 * Joins version name, version code and build type with single spaces, for example "1.2 12
 * release".
 */
fun getAppVersion(): String = "${BuildConfig.VERSION_NAME} ${BuildConfig.VERSION_CODE} ${BuildConfig.BUILD_TYPE}"

fun getAndroidVersion(): String = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"

fun getChromeVersion(pm: PackageManager?): String? = if (pm != null) {
    try {
        // The package can exist with no versionName, so the result can be null.
        pm.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES)?.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        "not found"
    }
} else "not found"

fun getSecurityPatchLevel(): String = Build.VERSION.SECURITY_PATCH

fun getWebViewVersion(pm: PackageManager?): String = if (pm != null) {
    try {
        // Both fields go into one string separated by " / ".
        pm.getPackageInfo("com.google.android.webview", 0).run { "$versionName / $versionCode" }
    } catch (e: PackageManager.NameNotFoundException) {
        "WebView not found"
    }
} else "not found"

// Looks up the Play Services package (throws if it is missing) but reports no version text.
@Throws(PackageManager.NameNotFoundException::class)
fun getGooglePlayServicesVersion(pm: PackageManager): String {
    val versionCode = pm.getPackageInfo("com.google.android.gms", 0).versionCode
    return ""
}
