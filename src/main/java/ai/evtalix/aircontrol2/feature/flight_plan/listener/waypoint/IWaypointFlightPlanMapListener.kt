/*
 * Declares four parameterless map callbacks for waypoint flight plans.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint

interface IWaypointFlightPlanMapListener {
    fun onReverseWaypoints()
    fun onToggleEditMap()
    fun onChangeLayers()
    fun onDeleteSelectedPoint()
}
