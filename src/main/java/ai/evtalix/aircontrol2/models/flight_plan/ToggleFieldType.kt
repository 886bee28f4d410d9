/*
 * Names nine kinds of toggle field, such as the route-following switches, smart oblique and
 * elevation optimization.
 */
package ai.evtalix.aircontrol2.models.flight_plan

enum class ToggleFieldType {
    CLIMB_TO_START_POINT,
    CUSTOM_CAMERA_ANGLE,
    ELEVATION_OPTIMIZATION,
    FOLLOW_ROUTE_ALTITUDE,
    FOLLOW_ROUTE_SPEED,
    FOLLOW_ROUTE_TRAVEL_TYPE,
    FOLLOW_ROUTE_YAW,
    SEPARATE_OBLIQUE_ROUTE_SPEED,
    SMART_OBLIQUE,
}
