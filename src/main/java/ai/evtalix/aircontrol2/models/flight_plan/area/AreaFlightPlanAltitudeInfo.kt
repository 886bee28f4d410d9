/*
 * Holds the altitude and GSD settings of an area flight plan and keeps them consistent as single
 * values change, with heights kept in feet. In ASL mode routeAltitude is the route height and
 * targetSurfaceToTakeoffPoint drives the GSD. In other modes, routeAltitude drives the GSD and the
 * flying altitude is the sum of the two. Ortho GSD comes from the camera type and height through
 * the DJI mapping utilities, and oblique GSD comes from ortho GSD and the gimbal pitch. The ortho
 * GSD limits start at zero and are set only by updateCameraType.
 */
package ai.evtalix.aircontrol2.models.flight_plan.area

import ai.evtalix.aircontrol2.feature.flight_plan.FlightPlanInputSanitizer
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.util.ext.convertFeetToMeters
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet

import com.dji.wpmzsdk.common.utils.kml.MappingUtils
import com.dji.wpmzsdk.common.utils.kml.model.MappingCameraType

import kotlin.math.cos

class AreaFlightPlanAltitudeInfo {
    companion object {
        /**
         * Sentinel for an unknown geoid height; hasValidGeoidHeight compares against it exactly.
         */
        const val UNKNOWN_GEOID_HEIGHT = -10000.0

        private const val INITIAL_OBLIQUE_GIMBAL_PITCH = -40  // deg

        private const val INITIAL_OBLIQUE_GSD = 7.07  // cm
        private const val INITIAL_ORTHO_GSD = 5.0  // cm
    }

    // The target camera sensor type. Affects flight altitude and GSD calculations.
    var djiCameraType: MappingCameraType = MappingCameraType.NULL
        private set

    /**
     * Starts at 39.4, the lower altitude bound used throughout this class.
     */
    var routeAltitude = 39.4
        private set
    var orthoGsd = INITIAL_ORTHO_GSD
        private set
    /**
     * Both stay 0.0 until updateCameraType computes them from the altitude bounds.
     */
    private var minOrthoGsd = 0.0
    private var maxOrthoGsd = 0.0

    var geoidHeightFeet = UNKNOWN_GEOID_HEIGHT
        private set

    var obliqueGimbalPitch = INITIAL_OBLIQUE_GIMBAL_PITCH  // deg
        private set
    var obliqueGsd = INITIAL_OBLIQUE_GSD
        private set
    /**
     * Recomputed by calculateObliqueGsd whenever the ortho GSD or the camera type changes.
     */
    private var minObliqueGsd = 0.0
    private var maxObliqueGsd = 0.0

    var targetSurfaceToTakeoffPoint = 0.0
        private set

    var altitudeMode = WaypointMissionAltitudeModeOption.ALT
        private set

    /**
     * In non-ASL modes this is the summed flying altitude, so routeAltitude 100 with a target of
     * 20 gives 120 ft.
     */
    val routeAltitudeValue: Double get() =
        when (altitudeMode) {
            WaypointMissionAltitudeModeOption.ASL -> routeAltitude
            else -> getRelativeAltFlyingAltitude()
        }

    /**
     * Before a geoid height is known, the -10000 sentinel is added in.
     */
    val ellipsoidHeight get() = routeAltitude + geoidHeightFeet

    /**
     * The template values are picked per mode from the stored feet values with no conversion; in
     * non-ASL modes the placemark, ellipsoid and execute heights all equal the summed flying
     * altitude.
     */
    val templateGlobalShootHeight: Double get() {
        return when (altitudeMode) {
            WaypointMissionAltitudeModeOption.ASL -> targetSurfaceToTakeoffPoint
            else -> routeAltitude
        }
    }
    val templatePlacemarkHeight: Double get() {
        return when (altitudeMode) {
            WaypointMissionAltitudeModeOption.ASL -> routeAltitude
            else -> getRelativeAltFlyingAltitude()
        }
    }
    val templateEllipsoidHeight: Double get() {
        return when (altitudeMode) {
            WaypointMissionAltitudeModeOption.ASL -> ellipsoidHeight
            else -> getRelativeAltFlyingAltitude()
        }
    }
    val waylineExecuteHeight: Double get() {
        return when (altitudeMode) {
            WaypointMissionAltitudeModeOption.ASL -> ellipsoidHeight
            else -> getRelativeAltFlyingAltitude()
        }
    }


    fun hasValidGeoidHeight() = geoidHeightFeet != UNKNOWN_GEOID_HEIGHT

    // Update methods

    fun updateCameraType(cameraType: MappingCameraType) {
        // The same camera type keeps the current limits and values.
        if (cameraType == djiCameraType) return

        djiCameraType = cameraType

        // GSD limits follow the allowed altitude range in feet
        maxOrthoGsd =
            getOrthoGsd(
                4921.2
            )
        minOrthoGsd =
            getOrthoGsd(
                39.4
            )
        // Clamping to the new camera's range may change orthoGsd, so the oblique GSD and the
        // height are recomputed from it.
        orthoGsd =
            orthoGsd.coerceIn(minOrthoGsd, maxOrthoGsd)
        calculateObliqueGsd()

        if (altitudeMode == WaypointMissionAltitudeModeOption.ASL) {
            targetSurfaceToTakeoffPoint = calculateAltitude()
        } else {
            routeAltitude = calculateAltitude()
        }
    }

    /**
     * Inputs are in meters. In ASL mode the geoid height is the ellipsoid height minus the
     * placemark height, so 150 - 100 gives 50 m before conversion. Otherwise the
     * surface-to-takeoff value is the placemark height minus the shoot height. The GSD limits are
     * not recomputed here.
     */
    fun updateFromTemplate(globalShootHeight: Double, obliqueGimbalPitch: Int, placemarkEllipsoidHeight: Double, placemarkHeight: Double) {
        if (altitudeMode == WaypointMissionAltitudeModeOption.ASL) {
            geoidHeightFeet = (placemarkEllipsoidHeight - placemarkHeight).convertMetersToFeet()
            routeAltitude = placemarkHeight.convertMetersToFeet()
            targetSurfaceToTakeoffPoint = globalShootHeight.convertMetersToFeet()
            orthoGsd = getOrthoGsd(targetSurfaceToTakeoffPoint)
        } else {
            routeAltitude = globalShootHeight.convertMetersToFeet()
            targetSurfaceToTakeoffPoint = (placemarkHeight - globalShootHeight).convertMetersToFeet()
            orthoGsd = getOrthoGsd(routeAltitude)
        }

        this.obliqueGimbalPitch = obliqueGimbalPitch

        calculateObliqueGsd()
    }

    fun updateGeoidHeight(height: Double) {
        geoidHeightFeet = height
    }

    /**
     * Entering ASL moves the relative altitude into targetSurfaceToTakeoffPoint and zeroes
     * routeAltitude, so route 100 becomes route 0 with target 100; leaving ASL moves it back.
     */
    fun updateMode(mode: WaypointMissionAltitudeModeOption) {
        if (altitudeMode != mode) {
            if (mode == WaypointMissionAltitudeModeOption.ASL) {
                val temp = routeAltitude
                routeAltitude = 0.0
                targetSurfaceToTakeoffPoint = temp
            } else {
                routeAltitude = targetSurfaceToTakeoffPoint
                targetSurfaceToTakeoffPoint = 0.0
            }
        }
        altitudeMode = mode
    }

    fun updateObliqueGimbalPitch(gimbalPitch: Int) {
        if (gimbalPitch == obliqueGimbalPitch) return

        obliqueGimbalPitch = gimbalPitch

        calculateObliqueGsd()
    }

    /**
     * Clamped to the range left by the last calculateObliqueGsd call; a new oblique GSD changes no
     * heights.
     */
    fun updateObliqueGsd(obliqueGsd: Double) {
        val newObliqueGsd = FlightPlanInputSanitizer.coerceIn(obliqueGsd, minObliqueGsd, maxObliqueGsd)
        if (newObliqueGsd == this.obliqueGsd) return

        this.obliqueGsd = newObliqueGsd
    }

    fun updateOrthoGsd(orthoGsd: Double) {
        val newOrthoGsd = FlightPlanInputSanitizer.coerceIn(orthoGsd, minOrthoGsd, maxOrthoGsd)
        if (newOrthoGsd == this.orthoGsd) return

        this.orthoGsd = newOrthoGsd

        calculateObliqueGsd()
        // In ASL mode routeAltitude shifts by the same delta as the target, so a target moving
        // from 100 to 120 takes the route from 300 to 320 ft.
        if (altitudeMode == WaypointMissionAltitudeModeOption.ASL) {
            val temp = calculateAltitude()
            val delta = temp - targetSurfaceToTakeoffPoint
            routeAltitude += delta
            targetSurfaceToTakeoffPoint = temp
        }
        else {
            routeAltitude = calculateAltitude()
        }
    }

    fun updateRouteAltitude(altitude: Double) {
        if (altitudeMode == WaypointMissionAltitudeModeOption.ASL) {
            // The clamp applies to the ellipsoidal height (altitude plus geoid height), and the
            // geoid height is then taken off again.
            routeAltitude = FlightPlanInputSanitizer.coerceInEllipsoidalHeight(
                altitude + geoidHeightFeet) - geoidHeightFeet
        } else {
            // The bounds keep the summed altitude within 39.4 to 4921.2 ft; with a target of 20
            // the range is 19.4 to 4901.2.
            val newRelAlt = altitude.coerceIn(
                39.4 - targetSurfaceToTakeoffPoint,
                (4921.2 - targetSurfaceToTakeoffPoint).coerceAtMost(4921.2)
            )
            // An out-of-range value is rejected rather than clamped, leaving all state unchanged.
            if (newRelAlt != altitude) return

            routeAltitude = newRelAlt

            orthoGsd = getOrthoGsd(routeAltitude)
            calculateObliqueGsd()
        }
    }

    fun updateTargetSurfaceToTakeoffPoint(height: Double) {
        if (altitudeMode == WaypointMissionAltitudeModeOption.ASL) {
            val newHeight = height.coerceIn(39.4, 4921.2)
            if (newHeight == targetSurfaceToTakeoffPoint) return

            targetSurfaceToTakeoffPoint = newHeight

            orthoGsd = getOrthoGsd(targetSurfaceToTakeoffPoint)
            calculateObliqueGsd()
        } else {
            if (height == targetSurfaceToTakeoffPoint) return

            // The lower bound is the larger of -656.2 and the value that keeps the sum at least
            // 39.4, so routeAltitude 100 gives a range of -60.6 to 4821.2; the GSD is untouched
            // because here it follows routeAltitude.
            val newHeight = height.coerceIn(
                (-656.2).coerceAtLeast(39.4 - routeAltitude),
                4921.2 - routeAltitude
            )
            targetSurfaceToTakeoffPoint = newHeight
        }
    }

    // Private helpers

    private fun calculateAltitude(): Double {
        // Inverts the GSD relation: the GSD in meters (cm / 100) times focal length times image
        // height, divided by sensor height, converted to feet.
        return (orthoGsd
                / 100
                * (djiCameraType.focalLength * djiCameraType.imageHeight) / djiCameraType.sensorH).convertMetersToFeet()
    }

    // Calculate the oblique GSD range from the ortho GSD and the oblique camera pitch limits (-40 to -85 degrees), in centimeters
    private fun calculateObliqueGsd() {
        // With orthoGsd 5, pitch -40 gives 5 / cos(50°) ≈ 7.78 as the maximum and pitch -85 gives
        // 5 / cos(5°) ≈ 5.02 as the minimum.
        maxObliqueGsd = getObliqueGsd(-40)
        minObliqueGsd = getObliqueGsd(-85)
        obliqueGsd = FlightPlanInputSanitizer.coerceIn(
            getObliqueGsd(obliqueGimbalPitch), minObliqueGsd, maxObliqueGsd)
    }

    private fun getObliqueGsd(pitch: Int): Double {
        // At pitch -90 the factor is 1 / cos(0) = 1, so the oblique GSD equals the ortho GSD.
        return (1 / cos(Math.toRadians((pitch + 90).toDouble())) * orthoGsd)
    }

    /**
     * The DJI utility takes meters as a Float, so the feet value is converted and narrowed to
     * Float.
     */
    private fun getOrthoGsd(altitudeFt: Double): Double {
        return MappingUtils.calculateGsdValueWithImageSize(
            altitudeFt.convertFeetToMeters().toFloat(), djiCameraType, null
        ).toDouble()
    }

    private fun getRelativeAltFlyingAltitude(): Double {
        return targetSurfaceToTakeoffPoint + routeAltitude
    }
}
