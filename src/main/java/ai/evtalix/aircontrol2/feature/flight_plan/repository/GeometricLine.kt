/*
 * Models a straight line in longitude/latitude space, with longitude as x and latitude as y, and
 * walks along it by a distance in meters. The two-point constructor derives the deltas, slope and
 * intercept. The other constructor takes those values ready-made, which is how
 * getPerpendicularLine builds its result. Only lines built from two points, where pointB is set,
 * snap a destination that strays beyond tolerance back onto the line.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import kotlin.math.abs
import kotlin.math.atan2

class GeometricLine {
    /**
     * Allowed gap, in degrees of latitude or longitude, when isPointOnLine tests a point.
     */
    private val tolerance: Double

    private val pointA: Point

    private var pointB: Point? = null

    private var deltaY: Double

    private var deltaX: Double

    var m: Double

    var b: Double

    private var verticalLineXValue: Double? = null

    constructor(
        pointA: Point,
        tolerance: Double = 0.000001,
        deltaY: Double,
        deltaX: Double,
        m: Double,
        b: Double
    ) {
        this.tolerance = tolerance
        this.pointA = pointA
        this.deltaY = deltaY
        this.deltaX = deltaX
        this.m = m
        this.b = b
    }

    constructor(pointA: Point, pointB: Point, tolerance: Double = 0.000001) : this(
        pointA = pointA,
        tolerance = tolerance,
        deltaY = 0.0,
        deltaX = 0.0,
        m = 0.0,
        b = 0.0
    ) {
        this.pointB = pointB
        deltaY = pointB.latitude() - pointA.latitude()
        deltaX = pointB.longitude() - pointA.longitude()
        // When both longitudes are equal, deltaX is 0.0 and m becomes an infinity, or NaN if both
        // points are the same; isPointOnLine then falls back to comparing longitudes.
        m = deltaY / deltaX.toDouble()
        b = pointB.latitude() - m * pointB.longitude()
        if (deltaX == 0.0) verticalLineXValue = pointA.longitude()
    }

    fun getPointOnLineAtDistance(startingPoint: Point, distance: Double): Point {
        var bearing: Double
        var radians = atan2(y = deltaY, x = deltaX)
        if (radians < 0) {
            radians += 2 * Math.PI
        }
        // Turn the counter-clockwise angle from east into a compass bearing
        bearing = Math.toDegrees(radians)
        // Example: deltas (1, 1) give 45° and a bearing of 45 (north-east); deltas (1, -1) give
        // 315°, so |315 - 360| + 90 = 135 (south-east).
        bearing = if (bearing > 270) abs(bearing - 360) + 90 else bearing * -1 + 90
        val point = TurfMeasurement.destination(
            Point.fromLngLat(startingPoint.longitude(), startingPoint.latitude()),
            distance,
            bearing,
            TurfConstants.UNIT_METERS
        )
        // Snapping keeps the Turf destination's longitude and recomputes its latitude from m and
        // b.
        return if (pointB != null && !isPointOnLine(point)) findPointOnLine(point.longitude()) else point
    }

    fun getPerpendicularLine(): GeometricLine {
        // Swapping the deltas and negating one turns the direction by 90°: east (1, 0) becomes (0,
        // -1). The new line keeps pointA but has no pointB, so its distance results are never
        // snapped.
        val perpendicularDeltaY = -1 * deltaX
        val perpendicularDeltaX = deltaY
        val perpendicularSlope = perpendicularDeltaY / perpendicularDeltaX
        val perpendicularIntercept = -1 * b
        return GeometricLine(
            pointA = pointA,
            tolerance = tolerance,
            deltaY = perpendicularDeltaY,
            deltaX = perpendicularDeltaX,
            m = perpendicularSlope,
            b = perpendicularIntercept
        )
    }

    private fun findPointOnLine(longitude: Double): Point {
        return Point.fromLngLat(longitude, m * longitude + b, 0.0)
    }

    private fun isPointOnLine(point: Point): Boolean {
        val onLine = abs(m * point.longitude() + b - point.latitude()) < tolerance
        // A vertical line has no usable slope, so compare longitudes instead
        val onVerticalLine =
            (m.isNaN() || m.isInfinite()) && abs(point.longitude() - pointA.longitude()) < tolerance
        return onLine || onVerticalLine
    }
}
