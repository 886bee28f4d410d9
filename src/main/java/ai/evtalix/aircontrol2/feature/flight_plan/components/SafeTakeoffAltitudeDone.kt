/*
 * Signals the route settings listener that editing of the SAFE_TAKEOFF_ALTITUDE field has
 * finished. The call carries no value of its own.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class SafeTakeoffAltitudeDone(
    private val routeSettingsListener: IWaypointRouteSettingsListener): () -> Unit {
    override fun invoke() {
        routeSettingsListener.onFieldDone(MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE)
    }
}
