/*
 * Measures geodesic area and distance with Turf and finds the smallest-area rectangle around a set
 * of points. getAllBoundingRectangles takes the convex hull from GrahamScan. It starts four
 * Caliper objects at the hull's easternmost, northernmost, westernmost and southernmost points.
 * After recording each rectangle, it turns all four by the smallest angle any of them reports.
 * getMinimumBoundingRectangle scores every candidate by Turf area and keeps the smallest.
 * rotatePointAbout is a separate planar rotation on raw longitude/latitude values.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import kotlin.math.cos
import kotlin.math.sin

object GeometryUtils {

    fun calculateArea(geometry: Geometry): Double {
        return TurfMeasurement.area(geometry)
    }

    fun calculateDistanceBetweenPoints(pointA: Point, pointB: Point): Double {
        return TurfMeasurement.distance(pointA, pointB, TurfConstants.UNIT_METERS)
    }

    fun getMinimumBoundingRectangle(pointList: List<Point>): List<Point> {
        var minimumRectangle: List<Point>? = null
        var minimumArea = Long.MAX_VALUE.toDouble()
        for (boundingRectangle in getAllBoundingRectangles(pointList)) {
            val currArea = calculateArea(Polygon.fromLngLats(listOf(boundingRectangle)))
            // The null check makes the first candidate win whatever its area. Later candidates
            // replace it only when strictly smaller, so on a tie the earlier rectangle stays.
            if (minimumRectangle == null || currArea < minimumArea) {
                minimumRectangle = boundingRectangle
                minimumArea = currArea
            }
        }
        // If no rectangles were produced, an empty list is returned rather than null.
        return minimumRectangle ?: listOf()
    }

    fun rotatePointAbout(origin: Point, point: Point, angle: Double): Point {
        // Negating the angle makes a positive angle turn clockwise. Example: origin (0, 0), point
        // (1, 0) and angle 90 give cos 0 and sin -1, so qx = 0 and qy = -1. Degrees are treated as
        // flat x/y units, with no geodesic correction.
        val negativeAngleRad = Math.toRadians(-1 * angle)
        val originX = origin.longitude()
        val originY = origin.latitude()
        val pointX = point.longitude()
        val pointY = point.latitude()
        val qx = originX + cos(negativeAngleRad) * (pointX - originX) - sin(negativeAngleRad) * (pointY - originY)
        val qy = originY + sin(negativeAngleRad) * (pointX - originX) + cos(negativeAngleRad) * (pointY - originY)
        return Point.fromLngLat(qx, qy, 0.0)
    }

    // Rotating calipers over the convex hull, one rectangle per hull edge alignment
    private fun getAllBoundingRectangles(points: List<Point>): List<List<Point>> {
        val boundingRectangles: MutableList<List<Point>> = mutableListOf()
        val convexHull: List<Point> = GrahamScan.getConvexHull(points)
        // Starting angles 90, 180, 270 and 0 go with the east, north, west and south extreme hull
        // points, in that order.
        val rightCaliper =
            Caliper(
                convexHull,
                getIndex(
                    convexHull,
                    RectangleCorner.UPPER_RIGHT
                ),
                90.0
            )
        val topCaliper =
            Caliper(
                convexHull,
                getIndex(
                    convexHull,
                    RectangleCorner.UPPER_LEFT
                ),
                180.0
            )
        val leftCaliper =
            Caliper(
                convexHull,
                getIndex(
                    convexHull,
                    RectangleCorner.LOWER_LEFT
                ),
                270.0
            )
        val bottomCaliper =
            Caliper(
                convexHull,
                getIndex(
                    convexHull,
                    RectangleCorner.LOWER_RIGHT
                ),
                0.0
            )
        // Each pass records one rectangle. The loop ends once the bottom caliper's angle reaches
        // 90, the value the right caliper started from.
        while (bottomCaliper.getCurrentAngle() < 90.0) {
            // Each corner is where two neighbouring calipers meet. They are taken in bottom/right,
            // right/top, top/left, left/bottom order, so the four points run around the rectangle.
            val boundingRectangle = listOf(bottomCaliper.getIntersection(rightCaliper),
                rightCaliper.getIntersection(topCaliper),
                topCaliper.getIntersection(leftCaliper),
                leftCaliper.getIntersection(bottomCaliper)
            )
            boundingRectangles.add(boundingRectangle)
            val smallestTheta = getSmallestTheta(
                rightCaliper,
                topCaliper,
                leftCaliper,
                bottomCaliper
            )

            // All four calipers get the same theta, so their angles keep the spacing they started
            // with.
            rightCaliper.rotateBy(smallestTheta)
            topCaliper.rotateBy(smallestTheta)
            leftCaliper.rotateBy(smallestTheta)
            bottomCaliper.rotateBy(smallestTheta)
        }

        return boundingRectangles
    }

    /**
     * Returns the hull index of the extreme point for a corner. UPPER_RIGHT picks the largest
     * longitude (ties: higher latitude), UPPER_LEFT the largest latitude (ties: lower longitude),
     * LOWER_LEFT the smallest longitude (ties: lower latitude) and LOWER_RIGHT the smallest
     * latitude (ties: higher longitude). Indices 1 through size - 2 are compared with the best so
     * far, which starts at index 0. An empty hull throws on convexHull[0], and with fewer than
     * three points the result is 0.
     */
    private fun getIndex(convexHull: List<Point>, corner: RectangleCorner): Int {
        var index = 0
        var prevPoint: Point = convexHull[0]
        for (n in 1 until convexHull.size - 1) {
            val currentPoint: Point = convexHull[n]
            val shouldUpdatePoint: Boolean = when (corner) {
                RectangleCorner.UPPER_RIGHT ->
                    currentPoint.longitude() > prevPoint.longitude() ||
                        (currentPoint.longitude() == prevPoint.longitude() &&
                            currentPoint.latitude() > prevPoint.latitude())

                RectangleCorner.UPPER_LEFT ->
                    currentPoint.latitude() > prevPoint.latitude() ||
                        (currentPoint.latitude() == prevPoint.latitude() &&
                            currentPoint.longitude() < prevPoint.longitude())

                RectangleCorner.LOWER_LEFT ->
                    currentPoint.longitude() < prevPoint.longitude() ||
                        (currentPoint.longitude() == prevPoint.longitude() &&
                            currentPoint.latitude() < prevPoint.latitude())

                RectangleCorner.LOWER_RIGHT ->
                    currentPoint.latitude() < prevPoint.latitude() ||
                        (currentPoint.latitude() == prevPoint.latitude() &&
                            currentPoint.longitude() > prevPoint.longitude())
            }

            if (shouldUpdatePoint) {
                index = n
                prevPoint = currentPoint
            }
        }

        return index
    }

    private fun getSmallestTheta(
        rightCaliper: Caliper,
        topCaliper: Caliper,
        leftCaliper: Caliper,
        bottomCaliper: Caliper
    ): Double {
        val rightTheta: Double = rightCaliper.getDeltaAngleNextPoint()
        val topTheta: Double = topCaliper.getDeltaAngleNextPoint()
        val leftTheta: Double = leftCaliper.getDeltaAngleNextPoint()
        val bottomTheta: Double = bottomCaliper.getDeltaAngleNextPoint()
        // Ties go to the first of right, top, left, bottom. A NaN makes every comparison with it
        // false, so control can fall through to bottomTheta.
        return when {
            rightTheta <= topTheta && rightTheta <= leftTheta && rightTheta <= bottomTheta ->
                rightTheta

            topTheta <= leftTheta && topTheta <= bottomTheta ->
                topTheta

            leftTheta <= bottomTheta ->
                leftTheta

            else ->
                bottomTheta
        }

    }

    private enum class RectangleCorner {
        LOWER_LEFT,
        LOWER_RIGHT,
        UPPER_LEFT,
        UPPER_RIGHT
    }
}
