/*
 * Exposes connectivity as a boolean flow that always holds a current value.
 */
package ai.evtalix.aircontrol2.services.network

import kotlinx.coroutines.flow.StateFlow

interface NetworkConnection {
    val connectionStatus: StateFlow<Boolean>
}
