/*
 * Holds the route-wide waypoint settings as display strings. It is built either from a
 * WaypointFlightPlan or by replacing single fields, and each update returns a new instance.
 */
package ai.evtalix.aircontrol2.models.flight_plan.waypoint

class GlobalWaypointScreenInfo(
	val name: String,
	val relativeAltitude: String,
	val safeTakeoffAltitude: String,
	val speed: String
) {
	constructor() : this(
		name = "",
		relativeAltitude = "",
		safeTakeoffAltitude = "",
		speed = ""
	)

	/**
	 * Ignores this instance's values entirely. Altitude and speed are formatted to one decimal in
	 * the default locale (e.g. 98.456 becomes "98.5"), while safe takeoff altitude uses plain
	 * toString.
	 */
	fun update(flightPlan: WaypointFlightPlan): GlobalWaypointScreenInfo {
		return GlobalWaypointScreenInfo(
			name = flightPlan.name,
			relativeAltitude = "%.1f".format(flightPlan.relativeAltitude),
			safeTakeoffAltitude = flightPlan.safeTakeoffAltitude.toString(),
			speed = "%.1f".format(flightPlan.speed)
		)
	}

	fun update(
		name: String = this.name,
		relativeAltitude: String = this.relativeAltitude,
		safeTakeoffAltitude: String = this.safeTakeoffAltitude,
		speed: String = this.speed
	): GlobalWaypointScreenInfo {
		return GlobalWaypointScreenInfo(
			name = name,
			relativeAltitude = relativeAltitude,
			safeTakeoffAltitude = safeTakeoffAltitude,
			speed = speed
		)
	}
}
