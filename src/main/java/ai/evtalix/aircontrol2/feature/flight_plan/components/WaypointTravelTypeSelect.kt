/*
 * Converts a travel-type label chosen in a picker back into its enum value and reports it, with
 * the captured waypoint, to the listener. Each call resolves the labels from the held context, so
 * matching follows that context's current resources.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import android.content.Context

internal class WaypointTravelTypeSelect(
    private val context: Context,
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (String) -> Unit {
    // Maps the selected label back to its travel type; any other label means straight route with stops.
    override fun invoke(it: String): Unit = waypointDetailsListener.onWaypointTravelTypeChange(
        when (it) {
            // Branches are tried top-down and the first equal label wins; for example, the
            // curved-route-continues text fails this branch and matches the next one.
            context.getString(WaypointTravelType.COORDINATED_TURN_SKIPS_WAYPOINT.labelId) -> {
                WaypointTravelType.COORDINATED_TURN_SKIPS_WAYPOINT
            }
            context.getString(WaypointTravelType.CURVED_ROUTE_CONTINUES.labelId) -> {
                WaypointTravelType.CURVED_ROUTE_CONTINUES
            }
            context.getString(WaypointTravelType.CURVED_ROUTE_WITH_STOPS.labelId) -> {
                WaypointTravelType.CURVED_ROUTE_WITH_STOPS
            }
            context.getString(WaypointTravelType.TURNS_BEFORE_WAYPOINT_FLIES_THROUGH.labelId) -> {
                WaypointTravelType.TURNS_BEFORE_WAYPOINT_FLIES_THROUGH
            }
            else -> {
                // The straight-route label has no branch of its own and lands here, as does any
                // unmatched text.
                WaypointTravelType.STRAIGHT_ROUTE_WITH_STOPS
            }
        },
        singleWaypoint
    )
}
