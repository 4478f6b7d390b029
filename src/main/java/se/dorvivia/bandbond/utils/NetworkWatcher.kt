/*
 * Reports the device's connectivity from ConnectivityManager, which is fetched once when the
 * single instance is built. watchNetworkAsLiveData gives each caller a fresh LiveData with its own
 * callback and network set, registered only between onActive and onInactive. isOverWifi and
 * isOverCellular read the active network's transports on each call. getInstance keeps the first
 * instance, so Application arguments passed later are ignored.
 */
package se.dorvivia.bandbond.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * Watches the device's network: whether one is connected, as LiveData, and whether the active one
 * is wifi or cellular. One instance per application.
 */
class NetworkWatcher private constructor(application: Application) {

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** True while a network with internet is connected; registered only while observed. */
    fun watchNetworkAsLiveData(): LiveData<Boolean> = object : LiveData<Boolean>() {
        // Holds the networks with internet seen by this callback. onLost reports true while
        // another one remains, so losing wifi with cellular still up posts true. Locked because
        // the callbacks arrive off the main thread.
        private val networks = mutableSetOf<Network>()

        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                synchronized(networks) { networks.add(network) }
                postValue(true)
            }

            override fun onLost(network: Network) {
                val connected = synchronized(networks) {
                    networks.remove(network)
                    networks.isNotEmpty()
                }
                postValue(connected)
            }
        }

        override fun onActive() {
            // Set directly on the main thread so an observer gets a value at once, before any
            // callback posts one.
            value = hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, callback)
        }

        override fun onInactive() {
            connectivityManager.unregisterNetworkCallback(callback)
            // Cleared so networks from an earlier registration cannot keep onLost reporting true.
            synchronized(networks) { networks.clear() }
        }
    }

    fun isOverWifi(): Boolean = hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

    fun isOverCellular(): Boolean = hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

    private fun activeCapabilities(): NetworkCapabilities? =
        connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

    /**
     * No active network, or no capabilities for it, gives false.
     */
    private fun hasTransport(transport: Int): Boolean = activeCapabilities()?.hasTransport(transport) == true

    private fun hasCapability(capability: Int): Boolean = activeCapabilities()?.hasCapability(capability) == true

    companion object {
        @Volatile
        private var instance: NetworkWatcher? = null

        fun getInstance(application: Application): NetworkWatcher =
            instance ?: synchronized(this) {
                instance ?: NetworkWatcher(application).also { instance = it }
            }
    }
}
