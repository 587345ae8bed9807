package org.bribevex.courseapp2.android.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import org.bribevex.courseapp2.android.AppTest
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWifiInfo
import stubs.server.StubServers

/**
 * Tests of the dashboard with the device's side of the connection as Robolectric stands in for
 * it: the network goes away or comes back (the stand-ins drop or answer every request, and the
 * device reports the change to the app's network callbacks), the device joins a wifi network, a
 * wifi scan finds networks.
 */
abstract class DeviceTest : AppTest() {
    /**
     * Getters, so each use reads the service in the current application.
     */
    private val wifi get() = shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The device is connected to the wifi network [ssid]. */
    fun joinWifi(ssid: String) = wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also {
        shadowOf(it).setSSID(ssid)
        shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
    })

    /** A wifi scan finished and found the networks [ssids]. */
    fun wifiScanFound(vararg ssids: String) {
        // Results are set before the broadcast, since the app reads them on receiving it.
        // EXTRA_RESULTS_UPDATED true marks a fresh scan.
        wifi.setScanResults(ssids.map { ScanResult().apply { SSID = it } })
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
        // Runs the receiver and what it posts before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's process ends (its activities and network callbacks with it); the next activity starts it again. */
    fun appEnded() {
        closeActivities()
        // Copied first, as unregistering changes the shadow's collection while it is walked.
        shadowOf(connectivity).networkCallbacks.toList().forEach { connectivity.unregisterNetworkCallback(it) }
    }

    /** Texts of the app's dialogs shown so far in the test, oldest first. */
    fun dialogTexts() = ShadowDialog.getShownDialogs().map { it.findViewById<TextView>(R.id.dialogText)?.text?.toString() }

    /** Runs [action] and gives the texts of the dialogs it showed. */
    fun dialogsOf(action: () -> Unit): List<String?> {
        // Counted before the action, so older dialogs are dropped from the answer.
        val before = ShadowDialog.getShownDialogs().size
        action()
        // Runs what the action posted, so its dialogs are shown before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return dialogTexts().drop(before)
    }

    fun clickInDialog(@IdRes button: Int) = ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()

    fun navController(a: DashboardActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun destination(a: DashboardActivity) = navController(a).currentDestination?.id

    /** Taps an entry of the phone's side menu, opened by its burger. */
    fun phoneMenu(a: DashboardActivity, @IdRes entry: Int) {
        a.findViewById<View>(R.id.phoneMenuBurger).performClick()
        a.findViewById<View>(entry).performClick()
    }

    fun visible(a: Activity, @IdRes id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

    /** The next activity the app starts of [type], skipping others. */
    fun started(type: Class<out Activity>) = started(type.simpleName) { it.component?.className == type.name }

    /** The address the app next opens in the browser. */
    fun browserOpened() = started("browser") { it.action == Intent.ACTION_VIEW }.dataString

    private fun started(what: String, match: (Intent) -> Boolean): Intent = waitFor("$what started") {
        // Takes started activities until one matches. Those skipped are used up, and with no match
        // the wait goes on.
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(match)
    }

    /**
     * Folder names under courses, or empty when that folder does not exist yet.
     */
    val storedUnits get() = File(app.filesDir, "courses").list()?.toList().orEmpty()

    /** Downloads the first unit of the dashboard's current units (the device has space for it). */
    fun downloadUnit(a: DashboardActivity) {
        // 50,000 available 4096-byte blocks, about 205 MB, of 100,000 in all.
        ShadowStatFs.registerStats(app.filesDir, 100_000, 50_000, 50_000)
        // Waits for at least one unit tile, as the list fills after the dashboard loads.
        val units = waitFor("current units") { a.findViewById<ViewGroup>(R.id.unitsRv).takeIf { it.childCount > 0 } }
        units.getChildAt(0).performClick()
        waitUntil("unit stored") { storedUnits.isNotEmpty() }
    }

    fun color(res: Int) = app.getColor(res)

    fun textColor(a: Activity, @IdRes id: Int) = a.findViewById<TextView>(id).currentTextColor
}
