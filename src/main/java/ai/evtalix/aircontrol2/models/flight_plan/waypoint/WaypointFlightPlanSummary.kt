/*
 * Estimates a waypoint mission's duration in seconds, flight distance, altitude range and photo
 * count. updateSummary walks the waypoints in order and adds up several times: the climb to the
 * first waypoint, each leg's travel at the starting waypoint's speed, each waypoint's travel-type
 * estimate, and action times from getEstimatedTimeFromActions. Along the way it tracks at most one
 * open interval-shot action, whose accumulated time or distance becomes a photo count when another
 * interval action closes it or the list ends. The result is a new summary, and the receiver's
 * fields are never read.
 */
package ai.evtalix.aircontrol2.models.flight_plan.waypoint

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertFeetToMeters
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet
import ai.evtalix.aircontrol2.util.ext.convertMphToMetersPerSecond
import ai.evtalix.aircontrol2.util.ext.convertSecondsToHoursMinutesSeconds

import com.dji.wpmzsdk.common.utils.kml.GpsUtils

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Holds rounded totals: seconds, GpsUtils.distance summed and rounded to an Int, and the altitude
 * range in the same units as relativeAltitude.
 */
class WaypointFlightPlanSummary(
    val estimatedDurationSeconds: Int,
    val flightDistance: Int,
    val maxAltitude: Double,
    val minAltitude: Double,
    val photoCount: Int
) {

    /**
     * Renders estimatedDurationSeconds through the hours-minutes-seconds conversion.
     */
    fun getDurationString() = estimatedDurationSeconds.toLong().convertSecondsToHoursMinutesSeconds().durationString

    /**
     * All-zero summary; since updateSummary ignores the receiver's fields, this can serve as the
     * receiver for a calculation.
     */
    constructor() : this(0, 0, 0.0, 0.0, 0)

    fun updateSummary(flightPlan: WaypointFlightPlan, waypointList: List<SingleFlightPlanWaypoint>): WaypointFlightPlanSummary {
        // Time to climb to the first waypoint's altitude (or the plan's altitude when there are no waypoints)
        val takeoffSpeed = 33.5.convertMphToMetersPerSecond()
        val takeoffTraversalTime =
            (waypointList.firstOrNull()?.relativeAltitude ?: flightPlan.relativeAltitude).convertFeetToMeters() / takeoffSpeed

        var photoCount = 0
        // The climb time is rounded to whole seconds before any leg time is added.
        var totalTravelTime = takeoffTraversalTime.roundToInt()
        var totalDistance = 0.0
        var isLastWaypoint = false
        // EXIT marks that no interval is open; the interval state is this action plus
        // intervalPauseTime and intervalDistance gathered since it opened.
        var currentIntervalAction: SingleWaypointAction = SingleWaypointAction(WaypointActionType.EXIT)
        var intervalPauseTime = 0
        var intervalDistance = 0.0
        for (i in waypointList.indices) {
            var segmentDistance = 0.0
            // Each leg runs from waypoint i to i+1, so the last waypoint adds no distance, only
            // its travel-type estimate and actions.
            if (i != waypointList.lastIndex) {
                val currentWaypoint = waypointList[i]
                val nextWaypoint = waypointList[i + 1]
                val distance = abs(
                    GpsUtils.distance(
                        currentWaypoint.latitude,
                        currentWaypoint.longitude,
                        nextWaypoint.latitude,
                        nextWaypoint.longitude
                    )
                )
                segmentDistance = distance
            } else {
                isLastWaypoint = true
            }
            totalDistance += segmentDistance


            val waypoint = waypointList[i]
            var traversalTime = (segmentDistance / waypoint.speed.convertMphToMetersPerSecond()).roundToInt()
            // Middle waypoints fold their travel-type estimate into traversalTime, so it also
            // counts toward an open timed interval; the first and last waypoints add theirs to the
            // total only.
            if (i != 0 && i != waypointList.lastIndex) {
                traversalTime += waypoint.waypointTravelType.waypointDurationEstimate
            } else {
                totalTravelTime += waypoint.waypointTravelType.waypointDurationEstimate
            }

            totalTravelTime += traversalTime
            // An interval opened at an earlier waypoint gathers this leg here; one opened at this
            // waypoint gathers it in the loop below instead.
            if (currentIntervalAction.type != WaypointActionType.EXIT) {
                intervalPauseTime += traversalTime
                intervalDistance += segmentDistance
            }

            val actionList = waypoint.actionList
            // Each TAKE_PHOTO and FIXED_ANGLE_SHOT costs one second and yields one photo.
            totalTravelTime += actionList.count { singleWaypointAction -> singleWaypointAction.type == WaypointActionType.TAKE_PHOTO }
            photoCount += actionList.count { singleWaypointAction -> singleWaypointAction.type == WaypointActionType.TAKE_PHOTO }

            totalTravelTime += actionList.count { singleWaypointAction -> singleWaypointAction.type == WaypointActionType.FIXED_ANGLE_SHOT }
            photoCount += actionList.count { singleWaypointAction -> singleWaypointAction.type == WaypointActionType.FIXED_ANGLE_SHOT }

            totalTravelTime += getEstimatedTimeFromActions(waypoint)


            val waypointActions = actionList.filter { singleWaypointAction -> singleWaypointAction.type.isIntervalAction() }

            // An interval shot starts an interval; any other interval action ends it and adds its photos
            for (waypointAction in waypointActions) {
                when (waypointAction.type) {
                    WaypointActionType.DISTANCE_INTERVAL_SHOT, WaypointActionType.TIMED_INTERVAL_SHOT -> {
                        // An interval shot arriving while one is already open is ignored, and the
                        // first one keeps running.
                        if (currentIntervalAction.type == WaypointActionType.EXIT) {
                            intervalPauseTime += traversalTime
                            intervalDistance += segmentDistance
                            currentIntervalAction = waypointAction
                        }
                    }
                    else -> {
                        // Closing turns the interval into photos: a timed interval uses integer
                        // division (25 s at 5 gives 5), and a distance interval rounds and adds
                        // one (95 at 10 gives 10 + 1 = 11); a timed intData1 of 0 throws
                        // ArithmeticException.
                        photoCount +=
                            if (currentIntervalAction.type == WaypointActionType.TIMED_INTERVAL_SHOT) {
                                intervalPauseTime / currentIntervalAction.intData1
                            } else {
                                (intervalDistance / currentIntervalAction.intData1).roundToInt() + 1
                            }
                        // Reset so that a later interval shot can open a new interval.
                        currentIntervalAction = SingleWaypointAction(WaypointActionType.EXIT)
                        intervalPauseTime = 0
                        intervalDistance = 0.0
                    }
                }
            }

            // An interval still open at the last waypoint is closed here so its photos are
            // counted; for a distance interval the divisor is used as is, as in the closing case
            // above.
            if (isLastWaypoint && currentIntervalAction.type != WaypointActionType.EXIT) {
                // Here a timed interval rounds instead of truncating, so 28 s at 5 gives 6 where
                // the closing case above gives 5.
                photoCount +=
                    when (currentIntervalAction.type) {
                        WaypointActionType.TIMED_INTERVAL_SHOT -> {
                            (intervalPauseTime.toDouble() / currentIntervalAction.intData1.toDouble()).roundToInt()
                        }
                        else -> {
                            (intervalDistance / currentIntervalAction.intData1).roundToInt() + 1
                        }
                    }
            }
        }
        val estimatedDurationSeconds = totalTravelTime

        val flightDistance = totalDistance.roundToInt()
        // Both bounds fall back to 0.0 when the list is empty.
        val maxAltitude = waypointList.map { singleFlightPlanWaypoint -> singleFlightPlanWaypoint.relativeAltitude }.maxOrNull() ?: 0.0
        val minAltitude = waypointList.map { singleFlightPlanWaypoint -> singleFlightPlanWaypoint.relativeAltitude }.minOrNull() ?: 0.0


        return WaypointFlightPlanSummary(estimatedDurationSeconds, flightDistance, maxAltitude, minAltitude, photoCount)
    }

    /**
     * Extra seconds spent on one waypoint's actions: the sum of HOVER intData1 values, one second
     * per START_RECORDING, plus the yaw and gimbal changes.
     */
    private fun getEstimatedTimeFromActions(waypoint: SingleFlightPlanWaypoint): Int {
        val actionList = waypoint.actionList
        var timeInAction = 0
        var currentYawAngle = waypoint.aircraftYaw
        var currentGimbalPitch = waypoint.gimbalPitch
        timeInAction += actionList.filter { singleWaypointAction -> singleWaypointAction.type == WaypointActionType.HOVER }.sumOf { singleAction -> singleAction.intData1 }
        timeInAction += actionList.count { singleWaypointAction -> singleWaypointAction.type == WaypointActionType.START_RECORDING }
        // Only the angle change of the last rotation of each kind is counted
        var yawAngleFromCurrent = 0
        for (action in actionList.filter { singleWaypointAction -> singleWaypointAction.type == WaypointActionType.AIRCRAFT_ROTATE }) {
            yawAngleFromCurrent = currentYawAngle - action.intData1
            currentYawAngle = action.intData1
        }
        // One second per 10 degrees, truncated: yaw 90 rotated to 60 then 20 counts 60 − 20 = 40,
        // giving 4 s.
        timeInAction += (yawAngleFromCurrent / 10)
        var pitchAngleFromCurrent = 0
        for (action in actionList.filter { singleWaypointAction -> singleWaypointAction.type == WaypointActionType.GIMBAL_PITCH_ROTATION }) {
            pitchAngleFromCurrent = currentGimbalPitch - action.intData1
            currentGimbalPitch = action.intData1
        }
        // One second per full 90 degrees of pitch; for example, 0 to -90 gives 90 / 90 = 1.
        timeInAction += (pitchAngleFromCurrent / 90)
        return timeInAction
    }
}
