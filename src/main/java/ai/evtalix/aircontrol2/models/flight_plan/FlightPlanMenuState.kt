/*
 * Enum of five menu states; their declared order sets each ordinal.
 */
package ai.evtalix.aircontrol2.models.flight_plan

enum class FlightPlanMenuState {
    AREA_ADVANCED_SETTINGS,
    AREA_DETAILS,
    PAYLOAD,
    ROUTE_SETTINGS,
    WAYPOINT_SETTINGS
}
