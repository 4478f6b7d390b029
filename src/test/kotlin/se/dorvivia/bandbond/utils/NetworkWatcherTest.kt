package se.dorvivia.bandbond.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkWatcherTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun activeNetworkOver(transport: Int) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun theActiveNetworkDecidesBetweenWifiAndCellular() {
        val watcher = NetworkWatcher.getInstance(application)

        activeNetworkOver(NetworkCapabilities.TRANSPORT_CELLULAR)
        assertEquals(true to false, watcher.isOverCellular() to watcher.isOverWifi())

        activeNetworkOver(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(false to true, watcher.isOverCellular() to watcher.isOverWifi())
        val connected = watcher.watchNetworkAsLiveData()
        connected.observeForever { }
        ShadowLooper.idleMainLooper()
        assertEquals(true, connected.value)
    }
}
