/*
 * Passes a Double step amount for the safe takeoff altitude field to onFieldStep without changing
 * it, the same path AltitudeStep uses for ALTITUDE.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class SafeTakeoffAltitudeStep(
    private val routeSettingsListener: IWaypointRouteSettingsListener): (Double) -> Unit {
    override fun invoke(it: Double) {
        routeSettingsListener.onFieldStep(MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE, it)
    }
}
