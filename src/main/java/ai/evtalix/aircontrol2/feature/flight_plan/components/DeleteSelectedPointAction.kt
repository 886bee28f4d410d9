/*
 * Callback wrapping the map listener so that invoking it asks the listener to delete the selected
 * point.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointFlightPlanMapListener

class DeleteSelectedPointAction(
    private val mapListener: IWaypointFlightPlanMapListener
) : () -> Unit {

    override fun invoke() {
        mapListener.onDeleteSelectedPoint()
    }

}
