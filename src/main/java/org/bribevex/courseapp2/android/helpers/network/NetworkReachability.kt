/*
 * Tracks how the device reaches the network and stores the result in APPLICATION.mConnectionType.
 * Construction registers a Wi-Fi, cellular and Bluetooth network callback built with
 * hasInternetConnected, registers WiFiScanner, and requests a scan. Each check pairs a
 * connected-SSID match with an HTTP probe and maps the pair to one of four ConnectionType values.
 */
package org.bribevex.courseapp2.android.helpers.network

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.model.ConnectionType

class NetworkReachability(private val context: Context) {
    private val wifiManager: WifiManager?
    private val connectivityManager: ConnectivityManager?
    private val networkCallback: NetworkListener
    private val wifiScanReceiver: WiFiScanner

    init {
        // The as? casts leave these null when a service is missing, and later uses go through ?.,
        // so Wi-Fi queries and callback registration are skipped instead of throwing.
        wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        networkCallback = NetworkListener(this::hasInternetConnected)
        wifiScanReceiver = WiFiScanner(wifiManager)
        // Runs before this instance has registered anything, and any exception, such as one for a
        // receiver that was never registered, is swallowed.
        unregister()

        val requestBuilder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        val networkRequest = requestBuilder.build()
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)

        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        context.registerReceiver(wifiScanReceiver, intentFilter)

        // startScan only requests a scan; the results arrive later as a broadcast to
        // wifiScanReceiver.
        scanWifi()
    }

    private fun unregister() {
        try {
            context.unregisterReceiver(wifiScanReceiver)
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (_: Exception) {}
    }

    fun scanWifi(): Boolean? = wifiManager?.startScan()

    private fun isInSaint(): Boolean {
        // COMPLETED means association and authentication are finished, so only a fully joined
        // network's SSID is checked, and the match ignores case.
        if (wifiManager?.isWifiEnabled == true && wifiManager.connectionInfo?.supplicantState == SupplicantState.COMPLETED) {
            wifiManager.connectionInfo?.ssid?.let {
                if (it.contains("SAINT-Hotspot", true) || it.contains("JWL-LearningCenter", true)) {
                    return true
                }
            }
        }
        return false
    }

    fun hasInternetConnected() {
        // The probe blocks on network I/O, so it runs in a new IO coroutine and the caller returns
        // at once.
        CoroutineScope(Dispatchers.IO).launch {
            val inSaintHotspot = isInSaint()
            var deviceHasInternetConnected: Boolean

            try {
                val testUrl = URL("http://clients3.google.com/generate_204")
                val connection = testUrl.openConnection() as HttpURLConnection
                connection.setRequestProperty("User-Agent", "Test")
                connection.setRequestProperty("Connection", "close")
                connection.connectTimeout = 15000
                connection.connect()
                // Only HTTP 204 counts as online, so any other status, such as a page answering
                // 200, is treated as no internet.
                deviceHasInternetConnected = connection.responseCode == 204
                connection.disconnect()
                Log.d("JWLNET", "hasInternetConnected: $deviceHasInternetConnected")
            } catch (e: Exception) {
                Log.e("JWLNET", "Error checking internet connection", e)
                deviceHasInternetConnected = false
            }

            // For example, a matching SSID with a 204 gives LOCAL_ON, a match with a failed probe
            // gives LOCAL_OFF, and no match with a failed probe gives OFFLINE.
            APPLICATION.mConnectionType = if (!inSaintHotspot && deviceHasInternetConnected) {
                ConnectionType.INTERNET
            } else if (inSaintHotspot && deviceHasInternetConnected) {
                ConnectionType.LOCAL_ON
            } else if (inSaintHotspot && !deviceHasInternetConnected) {
                ConnectionType.LOCAL_OFF
            } else {
                ConnectionType.OFFLINE
            }
        }
    }
}
