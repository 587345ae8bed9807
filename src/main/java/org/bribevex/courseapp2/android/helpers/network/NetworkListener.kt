package org.bribevex.courseapp2.android.helpers.network

import android.net.ConnectivityManager
import android.net.Network

/**
 * Runs onNetworkChange whenever a network matching the registered request becomes available or is
 * lost.
 */
class NetworkListener(private val onNetworkChange: () -> Unit) : ConnectivityManager.NetworkCallback() {

    /**
     * Availability and loss run the same callback, which is not told which network changed.
     */
    override fun onAvailable(network: Network) {
        onNetworkChange()
    }

    override fun onLost(network: Network) {
        onNetworkChange()
    }
}
