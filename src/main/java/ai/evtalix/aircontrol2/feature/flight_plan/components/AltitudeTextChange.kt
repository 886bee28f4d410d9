/*
 * Forwards the altitude text as typed, with no parsing or validation here, to the listener's
 * onFieldChange under the ALTITUDE field type.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class AltitudeTextChange(
    private val routeSettingsListener: IWaypointRouteSettingsListener): (String) -> Unit {
    override fun invoke(it: String) {
        routeSettingsListener.onFieldChange(MultiInputFieldType.ALTITUDE, it)
    }
}
