/*
 * Forwards the speed text as typed, with no parsing here, to onFieldChange under SPEED, alongside
 * the Float path in SpeedChange.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class SpeedTextChange(
    private val routeSettingsListener: IWaypointRouteSettingsListener): (String) -> Unit {
    override fun invoke(it: String) {
        routeSettingsListener.onFieldChange(MultiInputFieldType.SPEED, it)
    }
}
