/*
 * Defines the waypoint travel modes offered to the user, each pairing a label resource with an SDK
 * turn mode. Each mode also has traits: a per-waypoint time estimate, whether the aircraft stops,
 * and two straight-line flags. Two modes share one SDK turn mode, so converting back from the SDK
 * value (fromDJI) or from a file string (fromGlobalDJI) also needs a straight-line flag to pick
 * between them. getDropdownList fixes the order the modes are offered in.
 */
package ai.evtalix.aircontrol2.models.flight_plan.options

import ai.evtalix.aircontrol2.R
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnMode

enum class WaypointTravelType(
    val labelId: Int,
    val sdkType: WaylineWaypointTurnMode
) {
    COORDINATED_TURN_SKIPS_WAYPOINT(
        labelId = R.string.coordinated_turn_skips_waypoint,
        sdkType = WaylineWaypointTurnMode.COORDINATE_TURN
    ),

    CURVED_ROUTE_CONTINUES(
        labelId = R.string.curved_route_aircraft_continues,
        sdkType = WaylineWaypointTurnMode.TO_POINT_AND_PASS_WITH_CONTINUITY_CURVATURE
    ),

    CURVED_ROUTE_WITH_STOPS(
        labelId = R.string.curved_route_aircraft_stops,
        sdkType = WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_CONTINUITY_CURVATURE
    ),

    STRAIGHT_ROUTE_WITH_STOPS(
        labelId = R.string.straight_route_aircraft_stops,
        sdkType = WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_DISCONTINUITY_CURVATURE
    ),

    // Shares its SDK turn mode with CURVED_ROUTE_CONTINUES; the straight-line flag tells them apart.
    TURNS_BEFORE_WAYPOINT_FLIES_THROUGH(
        labelId = R.string.turns_before_waypoint_flies_through,
        sdkType = WaylineWaypointTurnMode.TO_POINT_AND_PASS_WITH_CONTINUITY_CURVATURE
    );

    /**
     * The two modes for which hasStops is true get 5, and the pass-through modes get 2.
     */
    val waypointDurationEstimate: Int get() =
        when (this) {
            COORDINATED_TURN_SKIPS_WAYPOINT -> 2
            CURVED_ROUTE_CONTINUES -> 2
            CURVED_ROUTE_WITH_STOPS -> 5
            STRAIGHT_ROUTE_WITH_STOPS -> 5
            TURNS_BEFORE_WAYPOINT_FLIES_THROUGH -> 2
        }

    /**
     * Only the two CURVED_ROUTE modes report false. TURNS_BEFORE_WAYPOINT_FLIES_THROUGH is true
     * here but false in waypointUsesStraightLine, making it the one mode where the two flags
     * differ.
     */
    fun globalUsesStraightLine(): Boolean =
        when (this) {
            COORDINATED_TURN_SKIPS_WAYPOINT -> true
            CURVED_ROUTE_CONTINUES -> false
            CURVED_ROUTE_WITH_STOPS -> false
            STRAIGHT_ROUTE_WITH_STOPS -> true
            TURNS_BEFORE_WAYPOINT_FLIES_THROUGH -> true
        }

    fun hasStops(): Boolean =
        this == CURVED_ROUTE_WITH_STOPS || this == STRAIGHT_ROUTE_WITH_STOPS

    /**
     * Gives the same result as globalUsesStraightLine for every mode except
     * TURNS_BEFORE_WAYPOINT_FLIES_THROUGH.
     */
    fun waypointUsesStraightLine(): Boolean =
        when (this) {
            COORDINATED_TURN_SKIPS_WAYPOINT -> true
            CURVED_ROUTE_CONTINUES -> false
            CURVED_ROUTE_WITH_STOPS -> false
            STRAIGHT_ROUTE_WITH_STOPS -> true
            TURNS_BEFORE_WAYPOINT_FLIES_THROUGH -> false
        }

    companion object {
        /**
         * Only the pass-with-continuity turn mode reads the flag: true gives
         * TURNS_BEFORE_WAYPOINT_FLIES_THROUGH, and false gives CURVED_ROUTE_CONTINUES. Any turn
         * mode not listed maps to STRAIGHT_ROUTE_WITH_STOPS, not just the discontinuity one.
         */
        fun fromDJI(sdkType: WaylineWaypointTurnMode, usesStraightLine: Boolean): WaypointTravelType =
            when (sdkType) {
                WaylineWaypointTurnMode.COORDINATE_TURN -> COORDINATED_TURN_SKIPS_WAYPOINT
                WaylineWaypointTurnMode.TO_POINT_AND_PASS_WITH_CONTINUITY_CURVATURE -> {
                    when (usesStraightLine) {
                        true -> TURNS_BEFORE_WAYPOINT_FLIES_THROUGH
                        false -> CURVED_ROUTE_CONTINUES
                    }
                }
                WaylineWaypointTurnMode.TO_POINT_AND_STOP_WITH_CONTINUITY_CURVATURE -> CURVED_ROUTE_WITH_STOPS
                else -> STRAIGHT_ROUTE_WITH_STOPS
            }

        /**
         * Same mapping as fromDJI, but keyed by the turn mode's name as written in a file.
         * Matching is exact and case-sensitive, so any unrecognised spelling falls to
         * STRAIGHT_ROUTE_WITH_STOPS.
         */
        fun fromGlobalDJI(fileValue: String, globalUsesStraightLine: Boolean): WaypointTravelType =
            when (fileValue) {
                "coordinateTurn" -> COORDINATED_TURN_SKIPS_WAYPOINT
                "toPointAndPassWithContinuityCurvature" -> {
                    when (globalUsesStraightLine) {
                        true -> TURNS_BEFORE_WAYPOINT_FLIES_THROUGH
                        false -> CURVED_ROUTE_CONTINUES
                    }
                }
                "toPointAndStopWithContinuityCurvature" -> CURVED_ROUTE_WITH_STOPS
                else -> STRAIGHT_ROUTE_WITH_STOPS
            }

        /**
         * This order differs from declaration order, so a mode's ordinal is not its position in
         * the dropdown.
         */
        fun getDropdownList(): List<WaypointTravelType> =
            listOf(
                COORDINATED_TURN_SKIPS_WAYPOINT,
                STRAIGHT_ROUTE_WITH_STOPS,
                TURNS_BEFORE_WAYPOINT_FLIES_THROUGH,
                CURVED_ROUTE_WITH_STOPS,
                CURVED_ROUTE_CONTINUES
            )
    }
}
