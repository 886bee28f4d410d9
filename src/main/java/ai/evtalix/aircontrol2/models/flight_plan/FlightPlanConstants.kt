package ai.evtalix.aircontrol2.models.flight_plan

import ai.evtalix.aircontrol2.util.ext.getValueWithin

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Limits and conversions shared by flight plan editing; feet, mph, metres and seconds as named.
 */
object FlightPlanConstants {
    // region Max Drone properties

    /**
     * Limit to to maximum allowable altitude for the drone
     */
    const val MAX_ALTITUDE_FT = 4921.2

    /**
     * Limit to maximum allowable ellipsoidal height for drone to maxH above relative altitude
     */
    const val MAX_ELLIPSOIDAL_HEIGHT_FT = 32693.3

    /**
     * Limit to ellipsoidal height for drone to maxH below relative altitude
     */
    const val MIN_ELLIPSOIDAL_HEIGHT_FT = -32922.7

    /**
     * Limit to gimbal pitch downward angle for ortho (mapping) flight plans
     */
    const val MAX_ORTHO_GIMBAL_PITCH = -30

    /**
     * Limit to gimbal pitch downward angle for oblique flight plans
     */
    const val MAX_OBLIQUE_GIMBAL_PITCH = -40

    /**
     * Straight down; the ortho range runs from here up to MAX_ORTHO_GIMBAL_PITCH.
     */
    const val MIN_GIMBAL_PITCH_ANGLE = -90
    /**
     * Oblique range is -85..-40, so oblique plans never point straight down.
     */
    const val MIN_OBLIQUE_GIMBAL_PITCH_ANGLE = -85

    const val MAX_DRONE_SPEED_MPH = 33.5
    const val MIN_DRONE_SPEED_MPH = 2.3

    /**
     * Lowest allowed height of the target surface relative to the takeoff point.
     */
    const val MIN_TARGET_SURFACE_TO_TAKEOFF_POINT_FT = -656.2

    /**
     * The minimum allowed altitude for waypoints relative to the takeoff altitude.
     */
    const val MIN_WAYPOINT_RELATIVE_ALTITUDE_FT = -4921.2

    // Min safe takeoff area altitude
    const val MIN_SAFE_TAKEOFF_ALTITUDE_FT = 7

    // endregion

    // region Min Drone properties

    /**
     * The minimum acceptable height for the drone above takeoff point to be considered to be in-air and
     * impact eligible for flight plans
     */
    const val MIN_AREA_RELATIVE_ALTITUDE_FT = 39.4

    // endregion

    // region Flight plan properties

    /**
     * Margin (overlap) of photo group area to be covered in mapping flight plan (in feet).
     */
    const val MIN_AREA_MARGIN = 0

    /**
     * Upper bound for the area margin, paired with MIN_AREA_MARGIN.
     */
    const val MAX_AREA_MARGIN_FT = 328

    /**
     * The min and max possible value for a waypoint distance interval (meters).
     */
    val WAYPOINT_DISTANCE_INTERVAL_RANGE_METERS = 1F..100F

    /**
     * The min and max possible value for a waypoint timed interval (seconds).
     */
    val WAYPOINT_TIMED_INTERVAL_RANGE_SEC = 1F..30F

    /**
     * The min and max possible value for hover duration (seconds).
     */
    val WAYPOINT_HOVER_RANGE_SEC = 1F..30F

    /**
     * The min and max possible value for aircraft yaw (degrees).
     */
    val AIRCRAFT_YAW_RANGE_DEGREES = -180F..180F

    /**
     * The min and max range of gimbal pitch values for Mavic 3 series
     */
    val MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES = -90F..35F

    /**
     * Focal length that equals 1x zoom; e.g. 168 mm / 24 = 7x, and 2x gives 48 mm.
     */
    private const val MAVIC_3_SERIES_FOCAL_LENGTH_MM = 24

    /**
     * The minimum acceptable speed for the drone during an area mapping flight
     */
    const val MIN_AREA_SPEED_MPH = 0.3F

    /**
     * The max and min range of flight speed values. Note the min and max DRONE values must also
     * be considered.
     */
    val WAYPOINT_SPEED_RANGE_MPH = MIN_DRONE_SPEED_MPH.toFloat()..MAX_DRONE_SPEED_MPH.toFloat()

    /**
     * The max and min range of zoom values.
     */
    val MAVIC_3_SERIES_ZOOM_RANGE_X = 1F..56F

    /**
     * The max and min range of OBLIQUE gimbal pitch degree values.
     */
    val OBLIQUE_GIMBAL_PITCH_RANGE = MIN_OBLIQUE_GIMBAL_PITCH_ANGLE..MAX_OBLIQUE_GIMBAL_PITCH

    /**
     * The max and min range of ORTHO/vertical gimbal pitch degree values.
     */
    val ORTHO_GIMBAL_PITCH_RANGE = MIN_GIMBAL_PITCH_ANGLE..MAX_ORTHO_GIMBAL_PITCH

    /**
     * Format for DJI filenames to compare file list
     */
    const val DJI_FILE_NAME_FORMAT_PREFIX = "DJI_YYYYMMDDhhmm_XXX_"

    /**
     * Tag used in GSON [JsonObject] ids for finding map point annotations in interactions
     */
    const val POINT_ID_JSON_TAG = "pointId"

    /**
     * Converts mm lens focal length value to an integer zoom represented by
     * Mavic 3-series gimbal cameras. Returns the nearest integer zoom (1x, 2x, 7x, etc.)
     */
    fun convertFocalLengthToZoom(focalLength: Double): Int =
        (focalLength / MAVIC_3_SERIES_FOCAL_LENGTH_MM).roundToInt()

    /**
     * Converts integer zoom represented by Mavic 3-series gimbal cameras
     * to mm lens focal length value.
     */
    fun convertZoomToFocalLength(zoom: Int): Double = zoom * MAVIC_3_SERIES_FOCAL_LENGTH_MM.toDouble()

    /**
     * Returns a photo distance interval that is no smaller than the distance flown per second and
     * no larger than 100 m.
     */
    fun getValidIntervalDistance(
        originalDistanceInterval: Int,
        speedMetersPerSec: Double
    ): Int {
        // Clamped so the interval is at least one second of travel at the given speed.
        val validLowestDistance = originalDistanceInterval.getValueWithin(
            speedMetersPerSec,
            WAYPOINT_DISTANCE_INTERVAL_RANGE_METERS.endInclusive.toDouble()
        )

        // Rounded up to whole metres so the interval is never below the clamped value.
        val distanceCeil = ceil(validLowestDistance)

        // When the interval is within 1m of the speed, it is bumped up
        // to compensate for truncation
        val bufferDistance = speedMetersPerSec - distanceCeil
        // Example: speed 5.4 m/s, interval 3 -> clamped 5.4, ceil 6, buffer -0.6, result 6 + 1.6 =
        // 7.6, truncated to 7.
        val bufferedCeil = if (abs(bufferDistance) < 1.0) {
            distanceCeil + (1.0 - bufferDistance)
        } else {
            distanceCeil
        }

        // Truncates toward zero.
        return bufferedCeil.toInt()
    }

    // endregion
}
