/*
 * Exposes the injected connection's status StateFlow to the UI unchanged; isNetworkAvailable
 * returns that same flow on every call.
 */
package ai.evtalix.aircontrol2.feature.network

import ai.evtalix.aircontrol2.services.network.NetworkConnection
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class NetworkViewModel @Inject constructor(
    private val networkConnection: NetworkConnection
) : ViewModel() {

    private val isNetworkAvailableFlow: StateFlow<Boolean> = networkConnection.connectionStatus

    fun isNetworkAvailable() = isNetworkAvailableFlow
}
