/*
 * Holds a waypoint's settings as text values, with copies made through update.
 */
package ai.evtalix.aircontrol2.models.flight_plan.waypoint

class WaypointSettingsScreenInfo(
    val definedYawAngle: String,
    val gimbalPitch: String,
    val latitude: String,
    val longitude: String,
    val relativeAltitude: String,
    val speed: String
) {
    /**
     * Every field starts as an empty string.
     */
    constructor() : this("", "", "", "", "", "")

    /**
     * Coordinates get seven decimals and altitude and speed get one. String.format uses the
     * default locale, so the decimal separator can be a comma.
     */
    constructor(waypoint: SingleFlightPlanWaypoint) : this(
        waypoint.aircraftYaw.toString(),
        waypoint.gimbalPitch.toString(),
        "%.7f".format(waypoint.latitude),
        "%.7f".format(waypoint.longitude),
        "%.1f".format(waypoint.relativeAltitude),
        "%.1f".format(waypoint.speed)
    )

    /**
     * Returns a changed copy; each omitted argument keeps the current value.
     */
    fun update(
        definedYawAngle: String = this.definedYawAngle,
        gimbalPitch: String = this.gimbalPitch,
        latitude: String = this.latitude,
        longitude: String = this.longitude,
        relativeAltitude: String = this.relativeAltitude,
        speed: String = this.speed
    ): WaypointSettingsScreenInfo {
        return WaypointSettingsScreenInfo(definedYawAngle, gimbalPitch, latitude, longitude, relativeAltitude, speed)
    }
}
