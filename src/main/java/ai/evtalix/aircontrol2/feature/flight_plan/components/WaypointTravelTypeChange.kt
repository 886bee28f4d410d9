/*
 * Converts a travel type label chosen in the UI into a WaypointTravelType and reports it to the
 * route settings listener. Each candidate label is read from the Context's string resources and
 * compared in order, so the first matching label wins.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType

import android.content.Context

internal class WaypointTravelTypeChange(
    private val context: Context,
    private val routeSettingsListener: IWaypointRouteSettingsListener): (String) -> Unit {
    override fun invoke(it: String) {
        val waypointTravelType =
            if(it == context.getString(WaypointTravelType.COORDINATED_TURN_SKIPS_WAYPOINT.labelId)) {
                WaypointTravelType.COORDINATED_TURN_SKIPS_WAYPOINT
            } else if(it == context.getString(WaypointTravelType.CURVED_ROUTE_CONTINUES.labelId)) {
                WaypointTravelType.CURVED_ROUTE_CONTINUES
            } else if(it == context.getString(WaypointTravelType.CURVED_ROUTE_WITH_STOPS.labelId)) {
                WaypointTravelType.CURVED_ROUTE_WITH_STOPS
            } else if(it == context.getString(WaypointTravelType.TURNS_BEFORE_WAYPOINT_FLIES_THROUGH.labelId)) {
                WaypointTravelType.TURNS_BEFORE_WAYPOINT_FLIES_THROUGH
            } else {
                // A string matching none of the four labels, such as an empty one, becomes
                // STRAIGHT_ROUTE_WITH_STOPS.
                WaypointTravelType.STRAIGHT_ROUTE_WITH_STOPS
            }
        
        routeSettingsListener.onWaypointTravelTypeChange(waypointTravelType)
    }
}
