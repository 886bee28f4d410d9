/*
 * Sends a numeric Float speed to onFieldChange for SPEED. SpeedTextChange covers the text path, so
 * the listener receives both Float and String values for this field.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class SpeedChange(
    private val routeSettingsListener: IWaypointRouteSettingsListener): (Float) -> Unit {
    override fun invoke(it: Float) {
        routeSettingsListener.onFieldChange(MultiInputFieldType.SPEED, it)
    }
}
