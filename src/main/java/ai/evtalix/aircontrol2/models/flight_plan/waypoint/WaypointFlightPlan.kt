/*
 * Holds an immutable waypoint mission's settings, with altitude, speed and takeoff inputs kept
 * within sanitizer limits. Each public update method changes one group of fields and sends them
 * through the private update copier, which builds a new instance. The copier also carries over
 * geoidHeightFeet, which is the only mutable state and is not a constructor parameter. In ASL
 * altitude mode the relative altitude and ellipsoid height are derived from each other through
 * geoidHeightFeet, so callers should set that field before calling updateGlobalSettings.
 */
package ai.evtalix.aircontrol2.models.flight_plan.waypoint

import ai.evtalix.aircontrol2.feature.flight_plan.FlightPlanInputSanitizer
import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.xml.MissionConfigXml
import ai.evtalix.aircontrol2.util.ext.getValueWithin
import java.util.UUID
import kotlin.math.roundToInt

class WaypointFlightPlan(
    val aircraftYaw: WaypointAircraftYawOption,
    val altitudeMode: WaypointMissionAltitudeModeOption,
    val climbToStartEnabled: Boolean,
    val createdTimestamp: Long,
    val gimbalControlOption: GimbalControlOption,
    val id: String,
    val lastModifiedTimestamp: Long,
    val missionCompletionOption: MissionCompletionOption,
    val name: String,
    val relativeAltitude: Double,
    val relativeEllipsoidHeight: Double,
    val safeTakeoffAltitude: Int,
    val selectedCameraModel: WaypointMissionCameraModelOption,
    val speed: Double,
    val waypointTravelType: WaypointTravelType
) {

    /**
     * Not part of the constructor, so it must be set after construction. It defaults to 0.0, in
     * which case ASL ellipsoid height equals relative altitude. It is read only by the ASL branch
     * of updateGlobalSettings.
     */
    var geoidHeightFeet: Double = 0.0

    /**
     * Builds a new plan with default settings and a fresh random UUID, so each call yields a
     * distinct id.
     */
    constructor() : this(
        aircraftYaw = WaypointAircraftYawOption.ALONG_ROUTE,
        altitudeMode = WaypointMissionAltitudeModeOption.ALT,
        climbToStartEnabled = false,
        createdTimestamp = 0L,
        gimbalControlOption = GimbalControlOption.MANUAL,
        id = UUID.randomUUID().toString(),
        lastModifiedTimestamp = 0L,
        missionCompletionOption = MissionCompletionOption.RTH,
        name = "Waypoint1",
        speed = 11.2,
        safeTakeoffAltitude = INITIAL_SAFE_TAKEOFF_ALTITUDE,
        relativeAltitude = INITIAL_RELATIVE_ALTITUDE_FT,
        relativeEllipsoidHeight = INITIAL_RELATIVE_ALTITUDE_FT,
        selectedCameraModel = WaypointMissionCameraModelOption.MAVIC_3E,
        waypointTravelType = WaypointTravelType.STRAIGHT_ROUTE_WITH_STOPS
    )

    /**
     * Changes only identity, timestamps and name, with no range checks.
     */
    fun updateCore(
        createdTimestamp: Long = this.createdTimestamp,
        id: String = this.id,
        lastModifiedTimestamp: Long = this.lastModifiedTimestamp,
        name: String = this.name
    ): WaypointFlightPlan =
        update(
            createdTimestamp = createdTimestamp,
            id = id,
            lastModifiedTimestamp = lastModifiedTimestamp,
            name = name
        )

    /**
     * Copies the four values straight from the XML without the range limits that
     * updateGlobalSettings applies.
     */
    fun updateFromMissionConfig(missionConfigXml: MissionConfigXml): WaypointFlightPlan =
        update(
            climbToStartEnabled = missionConfigXml.climbToStartEnabled,
            missionCompletionOption = missionConfigXml.missionCompletionOption,
            safeTakeoffAltitude = missionConfigXml.safeTakeoffHeight,
            selectedCameraModel = missionConfigXml.selectedCameraModel
        )

    /**
     * Any argument left out keeps its current value, but relativeAltitude, safeTakeoffAltitude and
     * speed still pass through their limits every time.
     */
    fun updateGlobalSettings(
        aircraftYaw: WaypointAircraftYawOption = this.aircraftYaw,
        climbToStartEnabled: Boolean = this.climbToStartEnabled,
        gimbalControlOption: GimbalControlOption = this.gimbalControlOption,
        missionCompletionOption: MissionCompletionOption = this.missionCompletionOption,
        relativeAltitude: Double = this.relativeAltitude,
        safeTakeoffAltitude: Int = this.safeTakeoffAltitude,
        speed: Double = this.speed,
        waypointTravelType: WaypointTravelType = this.waypointTravelType
    ): WaypointFlightPlan {

        val coercedRelativeEllipsoidHeight: Double
        val coercedRelativeAltitude: Double

        // This uses the plan's current altitudeMode, because altitudeMode is not a parameter here
        // and is changed only through updatePayload.
        when (altitudeMode) {
            // The sanitizer limits the ellipsoidal height, and the relative altitude is then
            // derived back from it. For example, relativeAltitude 100.0 with geoidHeightFeet -30.0
            // gives an ellipsoid height of 70.0. If 70.0 is within range, the relative altitude
            // stays at 100.0.
            WaypointMissionAltitudeModeOption.ASL -> {
                // Ellipsoid Height = Relative Altitude + geoidHeightFeet
                // Relative Altitude = Ellipsoid Height - geoidHeightFeet
                var initialEllipsoidHeight = relativeAltitude + geoidHeightFeet
                initialEllipsoidHeight =
                    FlightPlanInputSanitizer.coerceInEllipsoidalHeight(initialEllipsoidHeight)
                coercedRelativeAltitude = initialEllipsoidHeight - geoidHeightFeet
                coercedRelativeEllipsoidHeight = initialEllipsoidHeight
            }

            else -> {
                // In non-ASL modes the two heights are kept equal.
                coercedRelativeAltitude =
                    FlightPlanInputSanitizer.coerceInWaypointRelativeHeight(relativeAltitude)
                coercedRelativeEllipsoidHeight = coercedRelativeAltitude
            }
        }

        return update(
            aircraftYaw = aircraftYaw,
            climbToStartEnabled = climbToStartEnabled,
            gimbalControlOption = gimbalControlOption,
            missionCompletionOption = missionCompletionOption,
            relativeAltitude = coercedRelativeAltitude,
            relativeEllipsoidHeight = coercedRelativeEllipsoidHeight,
            safeTakeoffAltitude = safeTakeoffAltitude.getValueWithin(
                7.0,
                4921.2
            ).roundToInt(),
            speed = speed.getValueWithin(
                2.3,
                33.5
            ),
            waypointTravelType = waypointTravelType
        )
    }

    /**
     * Changing altitudeMode here does not recompute relativeAltitude or relativeEllipsoidHeight.
     * They are recomputed on the next updateGlobalSettings call.
     */
    fun updatePayload(
        altitudeMode: WaypointMissionAltitudeModeOption = this.altitudeMode,
        selectedCameraModel: WaypointMissionCameraModelOption = this.selectedCameraModel
    ): WaypointFlightPlan {
        return update(
            altitudeMode = altitudeMode,
            selectedCameraModel = selectedCameraModel
        )
    }

    /**
     * This is the single copy path used by all public updates, so a new constructor field must be
     * added here as well or it would reset to the caller's argument.
     */
    private fun update(
        aircraftYaw: WaypointAircraftYawOption = this.aircraftYaw,
        altitudeMode: WaypointMissionAltitudeModeOption = this.altitudeMode,
        climbToStartEnabled: Boolean = this.climbToStartEnabled,
        createdTimestamp: Long = this.createdTimestamp,
        gimbalControlOption: GimbalControlOption = this.gimbalControlOption,
        id: String = this.id,
        lastModifiedTimestamp: Long = this.lastModifiedTimestamp,
        missionCompletionOption: MissionCompletionOption = this.missionCompletionOption,
        name: String = this.name,
        relativeAltitude: Double = this.relativeAltitude,
        relativeEllipsoidHeight: Double = this.relativeEllipsoidHeight,
        safeTakeoffAltitude: Int = this.safeTakeoffAltitude,
        selectedCameraModel: WaypointMissionCameraModelOption = this.selectedCameraModel,
        speed: Double = this.speed,
        waypointTravelType: WaypointTravelType = this.waypointTravelType
    ): WaypointFlightPlan =
        WaypointFlightPlan(
            aircraftYaw = aircraftYaw,
            altitudeMode = altitudeMode,
            climbToStartEnabled = climbToStartEnabled,
            createdTimestamp = createdTimestamp,
            gimbalControlOption = gimbalControlOption,
            id = id,
            lastModifiedTimestamp = lastModifiedTimestamp,
            missionCompletionOption = missionCompletionOption,
            name = name,
            relativeAltitude = relativeAltitude,
            relativeEllipsoidHeight = relativeEllipsoidHeight,
            safeTakeoffAltitude = safeTakeoffAltitude,
            selectedCameraModel = selectedCameraModel,
            speed = speed,
            waypointTravelType = waypointTravelType
        ).also {
            // Without this line every copy would reset geoidHeightFeet to 0.0, which would change
            // later ASL conversions.
            it.geoidHeightFeet = geoidHeightFeet
        }

    companion object {
        /**
         * Used for both relativeAltitude and relativeEllipsoidHeight in the default constructor,
         * so a new plan starts with them equal.
         */
        private const val INITIAL_RELATIVE_ALTITUDE_FT = 328.1
        private const val INITIAL_SAFE_TAKEOFF_ALTITUDE = 66
    }

}
