/*
 * Forwards the safe takeoff altitude text, unparsed, to the listener's onFieldChange. It is tagged
 * SAFE_TAKEOFF_ALTITUDE so it shares a handler with the other multi-input fields.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class SafeTakeoffAltitudeChange(
    private val routeSettingsListener: IWaypointRouteSettingsListener): (String) -> Unit {
    override fun invoke(it: String) {
        routeSettingsListener.onFieldChange(MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE, it)
    }
}
