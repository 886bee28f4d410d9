package ai.evtalix.aircontrol2.feature.warranty

import ai.evtalix.aircontrol2.managers.DJIManager
import kotlinx.coroutines.flow.StateFlow

/**
 * Treats any connected drone as ready to fly; no warranty data is consulted.
 */
class GenericWarrantyChecker(private val djiManager: DJIManager) : WarrantyChecker{

	// Flight readiness here is simply the drone connection state
	override val isDroneFlightReady: StateFlow<Boolean> = djiManager.droneConnected

}
