/*
 * Exposes one observable flag that says whether the drone is ready to fly.
 */
package ai.evtalix.aircontrol2.feature.warranty

import kotlinx.coroutines.flow.StateFlow

interface WarrantyChecker {

	val isDroneFlightReady: StateFlow<Boolean>

}
