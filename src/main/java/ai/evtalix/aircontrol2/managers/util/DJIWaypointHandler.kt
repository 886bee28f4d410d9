/*
 * Converts single waypoints between the DJI wayline model, which uses meters and meters per
 * second, and the app's SingleFlightPlanWaypoint, which uses feet and miles per hour. Each
 * direction maps one waypoint at a given index, and the WaypointFlightPlan supplies plan-wide
 * values. For altitude, travel type, speed and aircraft yaw, a use-global flag decides whether the
 * waypoint carries its own value or defers to the plan. Reading runs a chain of
 * SingleFlightPlanWaypoint update calls, while writing fills a fresh WaylineWaypoint field by
 * field.
 */
package ai.evtalix.aircontrol2.managers.util

import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.RotationDirectionType
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.util.ext.convertFeetToMeters
import ai.evtalix.aircontrol2.util.ext.convertMetersPerSecondToMph
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet
import ai.evtalix.aircontrol2.util.ext.convertMphToMetersPerSecond
import dji.sdk.wpmz.value.mission.WaylineLocationCoordinate2D
import dji.sdk.wpmz.value.mission.WaylineWaypoint
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnParam
import dji.sdk.wpmz.value.mission.WaylineWaypointYawParam
import kotlin.math.roundToInt

object DJIWaypointHandler {
    /**
     * Since this function has access to FlightPlan settings in a global context,
     *  It is able to set needed default values on the SingleFlightPlanWaypoint objects.
     */
    fun convertToSingleFlightPlanWaypoint(
        flightPlan: WaypointFlightPlan,
        index: Int,
        waylineWaypoint: WaylineWaypoint
    ): SingleFlightPlanWaypoint {

        val aircraftYawMode = WaypointAircraftYawOption.fromDji(waylineWaypoint.yawParam.yawMode)
        // Angles arrive as doubles and are rounded to whole degrees with roundToInt, so 12.5
        // becomes 13 and -12.5 becomes -12.
        val gimbalPitch = waylineWaypoint.gimbalPitchAngle.roundToInt()
        val aircraftYaw = waylineWaypoint.yawParam.yawAngle.roundToInt()

        // Height and ellipsoid height are both converted to feet here; they are combined only
        // after the update chain below.
        val relativeAltitude = waylineWaypoint.height.convertMetersToFeet()

        // Travel type depends on both the turn mode and the straight-line flag, matching how
        // getDJIWaypoint writes them back as turnMode and useStraightLine.
        val waypointTravelType = WaypointTravelType.fromDJI(
            waylineWaypoint.turnParam.turnMode,
            waylineWaypoint.useStraightLine,
        )
        val aircraftYawRotationDirection = RotationDirectionType.fromDJI(
            waylineWaypoint.yawParam.yawPathMode
        )
        val speed = waylineWaypoint.speed.convertMetersPerSecondToMph()

        // If any of these four flags is null, the !! below throws a NullPointerException and the
        // conversion fails.
        val useGlobalAircraftYaw = waylineWaypoint.useGlobalYawParam
        val useGlobalAltitude = waylineWaypoint.useGlobalFlightHeight
        val useGlobalSpeed = waylineWaypoint.useGlobalAutoFlightSpeed
        val useGlobalTravelType = waylineWaypoint.useGlobalTurnParam

        val ellipsoidHeight = waylineWaypoint.ellipsoidHeight.convertMetersToFeet()

        // The chain runs in a fixed order: the index, then the use-global flags, then the
        // plan-wide settings from flightPlan, and last this waypoint's own values. By then
        // altitude is in feet, speed in mph and angles in whole degrees.
        val waypoint = SingleFlightPlanWaypoint()
            .updateCore(
                index,
            )
            .updateFollowRouteSettings(
                useGlobalAircraftYaw = useGlobalAircraftYaw!!,
                useGlobalAltitude= useGlobalAltitude!!,
                useGlobalSpeed= useGlobalSpeed!!,
                useGlobalTravelType= useGlobalTravelType!!,
            ).updateFromGlobalSettings(
                flightPlan
            ).updateSettings(
                aircraftYaw,
                aircraftYawMode,
                aircraftYawRotationDirection,
                gimbalPitch,
                waylineWaypoint.location.latitude,
                waylineWaypoint.location.longitude,
                relativeAltitude,
                speed,
                waypointTravelType
            )

        // waypoint.relativeAltitude is now the correct relativeAltitude if useGlobalAltitude==false
        val cleanedAltitude = waypoint.relativeAltitude.minus(ellipsoidHeight)

        // Both values are in feet, so a relativeAltitude of 200 and an ellipsoid height of 30 give
        // 170, which is passed to the two-argument constructor along with the chained waypoint.
        return SingleFlightPlanWaypoint(cleanedAltitude, waypoint)
    }

    /**
     * For the given SingleFlightPlanWaypoint, create the corresponding WaylineWaypoint.
     *
     * @return WaylineWaypoint for the corresponding singleWaypoint
     */
    fun getDJIWaypoint(
        flightPlan: WaypointFlightPlan,
        index: Int,
        singleWaypoint: SingleFlightPlanWaypoint
    ): WaylineWaypoint {

        // Any field not set below stays at the new object's default, for example gimbal pitch when
        // the plan does not control the gimbal per waypoint.
        val waypoint = WaylineWaypoint()

        waypoint.waypointIndex = index
        waypoint.location = WaylineLocationCoordinate2D(
            singleWaypoint.latitude,
            singleWaypoint.longitude
        )

        waypoint.useGlobalFlightHeight = singleWaypoint.useGlobalAltitude
        // With a global altitude, the plan's relativeAltitude and relativeEllipsoidHeight are
        // written in meters; otherwise the waypoint's own pair is used.
        if (waypoint.useGlobalFlightHeight) {
            waypoint.height = flightPlan.relativeAltitude.convertFeetToMeters()
            waypoint.ellipsoidHeight = flightPlan.relativeEllipsoidHeight.convertFeetToMeters()
        } else {
            waypoint.height = singleWaypoint.relativeAltitude.convertFeetToMeters()
            waypoint.ellipsoidHeight = singleWaypoint.ellipsoidHeight.convertFeetToMeters()
        }

        waypoint.useGlobalTurnParam = singleWaypoint.useGlobalTravelType
        // Turn settings are written only when the waypoint overrides the plan's travel type. In
        // that case the damping distance is fixed at 0.0 and isWaylineWaypointTurnParamSet is set
        // to true along with the new param.
        if (!waypoint.useGlobalTurnParam) {
            waypoint.turnParam = WaylineWaypointTurnParam()
            waypoint.turnParam.turnMode = singleWaypoint.waypointTravelType.sdkType
            waypoint.turnParam.turnDampingDistance = 0.0
            waypoint.useStraightLine =
                singleWaypoint.waypointTravelType.waypointUsesStraightLine()
            waypoint.isWaylineWaypointTurnParamSet = true
        }

        waypoint.useGlobalAutoFlightSpeed = singleWaypoint.useGlobalSpeed
        // Speed is converted from mph to meters per second only when the waypoint has its own
        // speed; otherwise the speed field keeps its default.
        if (!waypoint.useGlobalAutoFlightSpeed) {
            waypoint.speed = singleWaypoint.speed.convertMphToMetersPerSecond()
        }

        // Gimbal pitch depends only on the plan's gimbal option, not on any use-global flag.
        if (flightPlan.gimbalControlOption == GimbalControlOption.FOR_EACH_WAYPOINT) {
            waypoint.gimbalPitchAngle = singleWaypoint.gimbalPitch.toDouble()
        }

        waypoint.useGlobalYawParam = singleWaypoint.useGlobalAircraftYaw
        // A fresh yaw param is built only when the waypoint has its own yaw. Yaw angle and
        // rotation direction are filled only in DEFINED mode, so other modes carry only yawMode.
        if (!waypoint.useGlobalYawParam) {
            waypoint.yawParam = WaylineWaypointYawParam().apply {
                yawMode = singleWaypoint.aircraftYawMode.sdkYawMode
                if (singleWaypoint.aircraftYawMode == WaypointAircraftYawOption.DEFINED) {
                    yawAngle = singleWaypoint.aircraftYaw.toDouble()
                    yawPathMode = singleWaypoint.aircraftYawRotationDirection.sdkMode
                }
            }
            waypoint.isWaylineWaypointYawParamSet = true
        }

        return waypoint
    }


}
