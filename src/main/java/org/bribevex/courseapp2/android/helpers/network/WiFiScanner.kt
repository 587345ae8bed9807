/*
 * Receives Wi-Fi scan broadcasts and records in APPLICATION.mSaintDetected whether any visible
 * network's SSID contains either of two names.
 */
package org.bribevex.courseapp2.android.helpers.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.util.Log
import org.bribevex.courseapp2.android.APPLICATION

class WiFiScanner(
    private val wifiManager: WifiManager?
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
        // A broadcast without fresh results leaves the previous flag untouched, while a null or
        // empty result list sets it to false.
        if (success) {
            var isSaintFound = false
            val scanResults: MutableList<ScanResult>? = wifiManager?.scanResults
            if (scanResults?.isNotEmpty() == true) {
                for (wifi: ScanResult in scanResults) {
                    // Unlike the connected-SSID check in NetworkReachability, this match is
                    // case-sensitive, and the loop stops at the first hit.
                    if (wifi.SSID.contains("SAINT-Hotspot") || wifi.SSID.contains("JWL-LearningCenter")) {
                        isSaintFound = true
                        break
                    }
                }
            }

            Log.d("JWLNET", "WiFi Scan found hotspot: $isSaintFound")
            APPLICATION.mSaintDetected = isSaintFound
        }
    }
}
