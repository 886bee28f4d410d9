/*
 * Clamps flight plan inputs into fixed ranges, so an out-of-bounds value becomes the nearest bound
 * rather than failing.
 */
package ai.evtalix.aircontrol2.feature.flight_plan

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import kotlin.math.roundToInt

object FlightPlanInputSanitizer {
    fun coerceInDroneSpeed(originalValue: Double) = coerceIn(originalValue, 2.3, 33.5)
    fun coerceInAreaSpeed(originalValue: Double) = coerceIn(originalValue, 0.30000001192092896, 33.5)
    fun coerceInMargin(originalValue: Double) = coerceIn(originalValue, 0.0, 328.0)
    fun coerceInWaypointRelativeHeight(originalValue: Double) = coerceIn(originalValue, -4921.2, 4921.2)
    /**
     * Bounds come from the shared constants' ranges, so changing those ranges changes which pitch
     * values are accepted.
     */
    fun coerceInOrthoGimbalPitch(originalValue: Int) = originalValue.coerceIn(FlightPlanConstants.ORTHO_GIMBAL_PITCH_RANGE)
    fun coerceInObliqueGimbalPitch(originalValue: Int) = originalValue.coerceIn(FlightPlanConstants.OBLIQUE_GIMBAL_PITCH_RANGE)
    fun coerceInOverlap(originalValue: Int) = originalValue.coerceIn(10, 90)
    /**
     * The upper bound 4921.2 rounds to 4921, so the allowed altitude is 7 to 4921.
     */
    fun coerceInSafeTakeoffAlt(originalValue: Int) = originalValue.coerceIn(7, 4921.2.roundToInt())
    fun coerceInEllipsoidalHeight(originalValue: Double) = coerceIn(originalValue, -32922.7, 32693.3)

    // Degrees are kept in the range 0 to 359
    fun coerceInDegrees(originalValue: Int) = originalValue.coerceIn(0, 359)

    /**
     * Shared double clamp. coerceIn throws IllegalArgumentException if minimum exceeds maximum,
     * which the bounds passed by the methods above never do.
     */
    fun coerceIn(originalValue: Double, minimum: Double, maximum: Double) = originalValue.coerceIn(minimum, maximum)
}
