/*
 * Tracks whether the default network is up. It registers a connectivity callback once, at
 * construction, and mirrors its available and lost events into a state flow. Readers see false
 * until the first onAvailable arrives.
 */
package ai.evtalix.aircontrol2.services.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NetworkConnectionImp(private val applicationContext: Context) : NetworkConnection {
    /**
     * StateFlow skips values equal to the current one, so repeated available or lost callbacks
     * notify collectors only once.
     */
    private val _connectionStatus: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val connectionStatus: StateFlow<Boolean> = _connectionStatus

    companion object {
        const val TAG = "NetworkConnectionImp"
    }

    init {
        setupNetworkCallback()
    }

    private fun setupNetworkCallback() {
        // Connection check
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Follows only the system default network, so events describe whichever network the system
        // currently uses.
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Status is set directly on the callback thread, so a quick lost/available pair
                // keeps its order.
                Log.d(TAG, "onAvailable: Network Gained")
                _connectionStatus.value = true
            }

            override fun onLost(network: Network) {
                Log.d(TAG, "onAvailable: Network Lost")
                _connectionStatus.value = false
            }
        })

    }
}
