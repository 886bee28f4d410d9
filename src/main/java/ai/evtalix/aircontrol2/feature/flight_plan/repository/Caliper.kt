package ai.evtalix.aircontrol2.feature.flight_plan.repository

import com.mapbox.geojson.Point
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.tan

/**
 * One side of the rotating calipers in GeometryUtils: a line through a hull point at an angle in
 * degrees (0 = east, counter-clockwise) on the flat lon/lat plane. The hull is closed, its last
 * point equal to the first.
 */
class Caliper(
    private val convexHull: List<Point>,
    private var pointIndex: Int,
    private var currentAngle: Double
) {
    private val pointCount = convexHull.size - 1

    fun getCurrentAngle(): Double = currentAngle

    private fun getAngleNextPoint(): Double {
        val p1 = convexHull[pointIndex]
        val p2 = convexHull[(pointIndex + 1) % pointCount]
        val angle = Math.toDegrees(atan2(p2.latitude() - p1.latitude(), p2.longitude() - p1.longitude()))
        return if (angle < 0) 360 + angle else angle
    }

    /**
     * How far this caliper turns before it lies on the hull edge after its point.
     */
    fun getDeltaAngleNextPoint(): Double {
        var angle = getAngleNextPoint() - currentAngle
        if (angle < 0) angle += 360
        return if (angle < 0) 360.0 else angle
    }

    fun rotateBy(angle: Double) {
        if (abs(getDeltaAngleNextPoint() - angle) < ANGLE_TOLERANCE) {
            pointIndex = (pointIndex + 1) % pointCount
        }
        currentAngle += angle
    }

    private fun isVertical(): Boolean {
        val angle = currentAngle % 180
        return abs(angle - 90) < ANGLE_TOLERANCE
    }

    private fun isHorizontal(): Boolean {
        val angle = currentAngle % 180
        return abs(angle) < ANGLE_TOLERANCE || abs(angle - 180) < ANGLE_TOLERANCE
    }

    private fun getSlope(): Double = tan(Math.toRadians(currentAngle))

    private fun getConstant(): Double {
        val point = convexHull[pointIndex]
        return point.latitude() - getSlope() * point.longitude()
    }

    /**
     * Where this caliper's line meets the other's.
     */
    fun getIntersection(that: Caliper): Point {
        val thisPoint = convexHull[pointIndex]
        val thatPoint = that.convexHull[that.pointIndex]
        val x: Double
        val y: Double
        when {
            isVertical() -> {
                x = thisPoint.longitude()
                y = if (that.isHorizontal()) thatPoint.latitude() else that.getSlope() * x + that.getConstant()
            }
            isHorizontal() -> {
                y = thisPoint.latitude()
                x = if (that.isVertical()) thatPoint.longitude() else (y - that.getConstant()) / that.getSlope()
            }
            that.isVertical() -> {
                x = thatPoint.longitude()
                y = getSlope() * x + getConstant()
            }
            that.isHorizontal() -> {
                y = thatPoint.latitude()
                x = (y - getConstant()) / getSlope()
            }
            else -> {
                x = (that.getConstant() - getConstant()) / (getSlope() - that.getSlope())
                y = getSlope() * x + getConstant()
            }
        }
        return Point.fromLngLat(x, y)
    }

    private companion object {
        const val ANGLE_TOLERANCE = 1e-9
    }
}
