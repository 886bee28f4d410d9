/*
 * Models one route waypoint as an immutable value. Every update function builds a new instance
 * through the private update, which carries over geoid height and altitude mode. The altitude mode
 * is not a constructor argument: it starts as ALT, and only updateFromGlobalSettings sets it from
 * the flight plan. That mode decides how ellipsoidHeight is read and how updateSettings clamps
 * altitude, so ASL behaviour needs updateFromGlobalSettings to have run on an earlier copy. Every
 * constructor, including the geoid-height copy, starts again at ALT. Changing speed also
 * recomputes the interval distance of distance-interval shot actions.
 */
package ai.evtalix.aircontrol2.models.flight_plan.waypoint

import ai.evtalix.aircontrol2.feature.flight_plan.FlightPlanInputSanitizer
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.RotationDirectionType
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertMphToMetersPerSecond
import ai.evtalix.aircontrol2.util.ext.getValueWithin

import com.mapbox.geojson.Point

/**
 * TODO: Check if validation is needed for:
 * - altitude
 * - yaw
 * - speed
 * - gimbal pitch
 * - mapPointInfo.latitude
 * - mapPointInfo.longitude
 */
class SingleFlightPlanWaypoint(
	val actionList: List<SingleWaypointAction>,
	val aircraftYaw: Int,
	val aircraftYawMode: WaypointAircraftYawOption,
	val aircraftYawRotationDirection: RotationDirectionType,
	private val geoidHeight: Double,
	val gimbalPitch: Int,
	val index: Int,
	val latitude: Double,
	val longitude: Double,
	val relativeAltitude: Double,
	val speed: Double,
	val useGlobalAircraftYaw: Boolean,
	val useGlobalAltitude: Boolean,
	val useGlobalSpeed: Boolean,
	val useGlobalTravelType: Boolean,
	val waypointTravelType: WaypointTravelType,
) {
	/* State vars */
	private var globalAltitudeMode = WaypointMissionAltitudeModeOption.ALT

	/**
	 * In ASL mode the geoid height is added to the relative altitude; for example, 100.0 with
	 * geoid height 30.0 gives 130.0. In any other mode the relative altitude is returned
	 * unchanged.
	 */
	val ellipsoidHeight: Double
		get() = when (globalAltitudeMode) {
			WaypointMissionAltitudeModeOption.ASL -> relativeAltitude + geoidHeight
			else -> relativeAltitude
		}

	/**
	 * GeoJSON points take longitude first, then latitude.
	 */
	val point: Point
		get() = Point.fromLngLat(longitude, latitude)

	/* Constructors */
	constructor() : this(
		actionList = listOf(),
		aircraftYaw = 0,
		aircraftYawMode = WaypointAircraftYawOption.ALONG_ROUTE,
		aircraftYawRotationDirection = RotationDirectionType.AUTO,
		gimbalPitch = 0,
		index = 0,
		latitude = 0.0,
		longitude = 0.0,
		relativeAltitude = 328.1,
		speed = 11.2,
		useGlobalAircraftYaw = true,
		useGlobalAltitude = true,
		useGlobalSpeed = true,
		useGlobalTravelType = true,
		waypointTravelType = WaypointTravelType.STRAIGHT_ROUTE_WITH_STOPS,
		geoidHeight = 0.0
	)

	/**
	 * Creates a waypoint at a map point with no actions and all four use-global flags set. Its
	 * altitude, speed and travel type come from the flight plan, while yaw mode stays ALONG_ROUTE
	 * rather than the plan's value.
	 */
	constructor(
		flightPlan: WaypointFlightPlan,
		geoidHeight: Double,
		index: Int,
		point: Point
	) : this(
		actionList = listOf(),
		aircraftYaw = 0,
		aircraftYawMode = WaypointAircraftYawOption.ALONG_ROUTE,
		aircraftYawRotationDirection = RotationDirectionType.AUTO,
		geoidHeight = geoidHeight,
		gimbalPitch = 0,
		index = index,
		latitude = point.latitude(),
		longitude = point.longitude(),
		relativeAltitude = flightPlan.relativeAltitude,
		speed = flightPlan.speed,
		useGlobalAircraftYaw = true,
		useGlobalAltitude = true,
		useGlobalSpeed = true,
		useGlobalTravelType = true,
		waypointTravelType = flightPlan.waypointTravelType
	)

	// Copies the original waypoint with a different geoid height.
	constructor(
		geoidHeight: Double,
		original: SingleFlightPlanWaypoint
	) : this(
		actionList = original.actionList,
		aircraftYaw = original.aircraftYaw,
		aircraftYawMode = original.aircraftYawMode,
		aircraftYawRotationDirection = original.aircraftYawRotationDirection,
		gimbalPitch = original.gimbalPitch,
		index = original.index,
		latitude = original.latitude,
		longitude = original.longitude,
		relativeAltitude = original.relativeAltitude,
		speed = original.speed,
		useGlobalAircraftYaw = original.useGlobalAircraftYaw,
		useGlobalAltitude = original.useGlobalAltitude,
		useGlobalSpeed = original.useGlobalSpeed,
		useGlobalTravelType = original.useGlobalTravelType,
		waypointTravelType = original.waypointTravelType,
		geoidHeight = geoidHeight
	)

	/* Update functions */
	fun updateActions(actionList: List<SingleWaypointAction>): SingleFlightPlanWaypoint {
		return update(
			actionList = actionList
		)
	}

	fun updateCore(index: Int): SingleFlightPlanWaypoint {
		return update(
			index = index
		)
	}

	/**
	 * Only flips the flags. The flight plan's values are not applied until
	 * updateFromGlobalSettings is called on the result.
	 */
	fun updateFollowRouteSettings(
		useGlobalAircraftYaw: Boolean = this.useGlobalAircraftYaw,
		useGlobalAltitude: Boolean = this.useGlobalAltitude,
		useGlobalSpeed: Boolean = this.useGlobalSpeed,
		useGlobalTravelType: Boolean = this.useGlobalTravelType
	): SingleFlightPlanWaypoint {
		return update(
			useGlobalAircraftYaw = useGlobalAircraftYaw,
			useGlobalAltitude = useGlobalAltitude,
			useGlobalSpeed = useGlobalSpeed,
			useGlobalTravelType = useGlobalTravelType
		)
	}

	/**
	 * For each flag that is set, the flight plan's value replaces this waypoint's own; otherwise
	 * the waypoint keeps its own value. Actions are recomputed from the resulting speed, so a
	 * change in global speed also rewrites interval-shot distances.
	 */
	fun updateFromGlobalSettings(flightPlan: WaypointFlightPlan): SingleFlightPlanWaypoint {
		val updatedAircraftYawMode = when (useGlobalAircraftYaw) {
			// The plan's aircraftYaw is used as this waypoint's yaw mode; the numeric aircraftYaw
			// field is left as it was.
			true -> flightPlan.aircraftYaw
			else -> aircraftYawMode
		}

		val updatedRelativeAltitude = when (useGlobalAltitude) {
			true -> flightPlan.relativeAltitude
			else -> relativeAltitude
		}

		val updatedSpeed = when (useGlobalSpeed) {
			true -> flightPlan.speed
			else -> speed
		}

		val updatedTravelType = when (useGlobalTravelType) {
			true -> flightPlan.waypointTravelType
			else -> waypointTravelType
		}

		return update(
			actionList = getUpdatedActionList(updatedSpeed),
			aircraftYawMode = updatedAircraftYawMode,
			relativeAltitude = updatedRelativeAltitude,
			speed = updatedSpeed,
			waypointTravelType = updatedTravelType
		)
			.also {
				// Set on the returned copy because update copied this instance's old mode. This is
				// the only place where the mode changes.
				it.globalAltitudeMode = flightPlan.altitudeMode
			}
	}

	/**
	 * Moves only the coordinates; altitude, and therefore the ASL geoid offset, stay as they were.
	 */
	fun updateFromMap(mapPointInfo: FlightPlanMapPointInfo): SingleFlightPlanWaypoint {
		return update(
			latitude = mapPointInfo.latitude,
			longitude = mapPointInfo.longitude
		)
	}

	fun updateSettings(
		aircraftYaw: Int = this.aircraftYaw,
		aircraftYawMode: WaypointAircraftYawOption = this.aircraftYawMode,
		aircraftYawRotationDirection: RotationDirectionType = this.aircraftYawRotationDirection,
		gimbalPitch: Int = this.gimbalPitch,
		latitude: Double = this.latitude,
		longitude: Double = this.longitude,
		relativeAltitude: Double = this.relativeAltitude,
		speed: Double = this.speed,
		waypointTravelType: WaypointTravelType = this.waypointTravelType
	): SingleFlightPlanWaypoint {
		// In ASL mode the new value is worked out as an ellipsoidal height from the
		// relativeAltitude argument; the height is clamped and the geoid height
		// is then taken off again. In other modes the argument is clamped to ±4921.2.
		val updatedRelativeAltitude = when (globalAltitudeMode) {
			// The geoid height used here is this waypoint's own value, so the same argument can
			// produce different stored altitudes at different points.
			WaypointMissionAltitudeModeOption.ASL -> FlightPlanInputSanitizer.coerceInEllipsoidalHeight(relativeAltitude + geoidHeight) - geoidHeight /* TODO: why do we go round-robin between "altitude mode" and ellipsoid height? Should just store single relative/ellipsoid canonical value which depends on altitude mode for interpretation */
			else -> relativeAltitude.getValueWithin(
				-4921.2,
				4921.2
			)
		}
		// Speed is clamped before the actions are recomputed, so interval distances follow the
		// clamped value; for example, 40.0 becomes 33.5 and 1.0 becomes 2.3.
		val updatedSpeed = speed.getValueWithin(
			2.3,
			33.5
		)

		// Latitude, longitude, yaw and gimbal pitch pass through without any clamping.
		return update(
			actionList = getUpdatedActionList(updatedSpeed),
			aircraftYaw = aircraftYaw,
			aircraftYawMode = aircraftYawMode,
			aircraftYawRotationDirection = aircraftYawRotationDirection,
			gimbalPitch = gimbalPitch,
			latitude = latitude,
			longitude = longitude,
			relativeAltitude = updatedRelativeAltitude,
			speed = updatedSpeed,
			waypointTravelType = waypointTravelType
		)
	}

	/**
	 * Single copy path for every update function. Geoid height always comes from this instance and
	 * cannot be changed here.
	 */
	private fun update(
		actionList: List<SingleWaypointAction> = this.actionList,
		aircraftYaw: Int = this.aircraftYaw,
		aircraftYawMode: WaypointAircraftYawOption = this.aircraftYawMode,
		aircraftYawRotationDirection: RotationDirectionType = this.aircraftYawRotationDirection,
		gimbalPitch: Int = this.gimbalPitch,
		index: Int = this.index,
		latitude: Double = this.latitude,
		longitude: Double = this.longitude,
		relativeAltitude: Double = this.relativeAltitude,
		speed: Double = this.speed,
		useGlobalAircraftYaw: Boolean = this.useGlobalAircraftYaw,
		useGlobalAltitude: Boolean = this.useGlobalAltitude,
		useGlobalSpeed: Boolean = this.useGlobalSpeed,
		useGlobalTravelType: Boolean = this.useGlobalTravelType,
		waypointTravelType: WaypointTravelType = this.waypointTravelType
	): SingleFlightPlanWaypoint {
		return SingleFlightPlanWaypoint(
			actionList = actionList,
			aircraftYaw = aircraftYaw,
			aircraftYawMode = aircraftYawMode,
			aircraftYawRotationDirection = aircraftYawRotationDirection,
			gimbalPitch = gimbalPitch,
			index = index,
			latitude = latitude,
			longitude = longitude,
			relativeAltitude = relativeAltitude,
			speed = speed,
			useGlobalAircraftYaw = useGlobalAircraftYaw,
			useGlobalAltitude = useGlobalAltitude,
			useGlobalSpeed = useGlobalSpeed,
			useGlobalTravelType = useGlobalTravelType,
			waypointTravelType = waypointTravelType,
			geoidHeight = geoidHeight
		).also {
			// Without this line the copy would fall back to ALT, because the mode is not a
			// constructor argument.
			it.globalAltitudeMode = globalAltitudeMode
		}
	}

	/* Util functions */
	private fun getUpdatedActionList(newSpeed: Double): List<SingleWaypointAction> {
		// The speed value is treated as mph and converted to m/s for the interval-distance check.
		val metersPerSecond = newSpeed.convertMphToMetersPerSecond()

		// Only DISTANCE_INTERVAL_SHOT actions are rebuilt, with their intData1 run through
		// getValidIntervalDistance against the new speed. All other actions are kept as the same
		// objects, and an empty list stays empty.
		return actionList.map { action ->
			if (action.type === WaypointActionType.DISTANCE_INTERVAL_SHOT) {
				val intervalDistance = FlightPlanConstants.getValidIntervalDistance(
					action.intData1,
					metersPerSecond
				)
				action.updateIntData(intervalDistance)
			} else {
				action
			}
		}
	}
}
