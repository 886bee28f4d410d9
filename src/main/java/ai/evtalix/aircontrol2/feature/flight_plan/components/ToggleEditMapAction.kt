/*
 * Adapts the map listener into a no-argument callback, so every invocation simply forwards to
 * onToggleEditMap.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointFlightPlanMapListener

class ToggleEditMapAction(private val mapListener: IWaypointFlightPlanMapListener): () -> Unit {
    override fun invoke() {
        mapListener.onToggleEditMap()
    }

}
