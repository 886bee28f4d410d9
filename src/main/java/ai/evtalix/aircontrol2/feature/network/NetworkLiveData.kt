/*
 * Publishes whether the device has an internet-capable network as a LiveData Boolean. A system
 * network callback is registered only while the LiveData has active observers. onActive also
 * pushes the current state, and onInactive removes the callback. Each callback event and each
 * manual refresh goes through activeNetwork, which checks transport types, and then through
 * updateIfNew, which posts only changes.
 */
package ai.evtalix.aircontrol2.feature.network

import ai.evtalix.aircontrol2.util.toValue
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData

class NetworkLiveData(context: Context) : MutableLiveData<Boolean>() {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The request matches only networks over Wi-Fi, cellular or Ethernet that also declare
     * internet capability.
     */
    private val request = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
    private val callback: ConnectivityManager.NetworkCallback

    init {
        callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                updateIfNew(activeNetwork(network, "onAvailable"))
            }

            override fun onUnavailable() {
                super.onUnavailable()
                updateIfNew(activeNetwork(null, "onUnavailable"))
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // This checks the system's current active network, not the lost one, so a
                // remaining network still counts.
                updateIfNew(activeNetwork(null, "onLost"))
            }
        }
    }

    /**
     * When a network is passed, its capabilities are checked; when null is passed, the system's
     * active network is checked instead. No network, or no capabilities, gives false; the from
     * label does not affect the result.
     */
    private fun activeNetwork(network: Network? = null, from: String = "onUnknown"): Boolean {
        val net = network ?: connectivityManager.activeNetwork
        if (net == null) {
            return false
        } else {
            val nw = connectivityManager.getNetworkCapabilities(net)
            if (nw == null) {
                return false
            } else {
                return nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nw.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || nw.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                )
            }
        }
    }

    /**
     * Skips equal values so observers are not notified twice for the same state; the first update
     * always posts, because value starts as null.
     */
    fun updateIfNew(active: Boolean) {
        val currentValue = value
        if (currentValue == active) {
            return
        } else {
            toValue(active)
        }
    }

    /**
     * The callback is registered before the current state is read, so a change between the two
     * steps still arrives through the callback.
     */
    override fun onActive() {
        super.onActive()
        registerCallback()
        updateIfNew(activeNetwork())
    }

    override fun onInactive() {
        unRegisterCallback()
        super.onInactive()
    }

    private fun unRegisterCallback() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    private fun registerCallback() {
        connectivityManager.registerNetworkCallback(request, callback)
    }

    public fun manualRefresh() {
        updateIfNew(activeNetwork(from = "ManualRefresh"))
    }
}
