/*
 * Wraps the map listener as a no-argument callback, so every invocation simply forwards to
 * onChangeLayers.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointFlightPlanMapListener

class ChangeLayersAction(private val mapListener: IWaypointFlightPlanMapListener): () -> Unit {
    override fun invoke() {
        mapListener.onChangeLayers()
    }
}
