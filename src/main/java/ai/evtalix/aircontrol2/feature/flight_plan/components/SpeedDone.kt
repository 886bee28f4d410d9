/*
 * Called with no arguments to tell the route settings listener that editing of the SPEED field has
 * finished.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType

internal class SpeedDone(
    private val routeSettingsListener: IWaypointRouteSettingsListener): () -> Unit {
    override fun invoke() {
        routeSettingsListener.onFieldDone(MultiInputFieldType.SPEED)
    }
}
