/*
 * Turns a mission-area polygon into a survey route. The polygon is first grown outward by the
 * margin, then either kept or shifted to suit the camera pitch. Next it is covered by parallel
 * lines at the course angle, spaced by the side overlap distance and clipped to the polygon edges.
 * Finally those lines are chained into one point list whose start is chosen by RouteStartPoint.
 * Each step's output type matches the next step's input, so the public functions are used in that
 * order. The object holds no state, margins and heights are converted from feet to meters, and
 * bearings are Turf degrees.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.feature.flight_plan.repository.GeometryUtils.calculateDistanceBetweenPoints
import ai.evtalix.aircontrol2.feature.flight_plan.repository.GeometryUtils.rotatePointAbout
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.RouteStartPoint
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.util.ext.convertFeetToMeters

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement.bearing
import com.mapbox.turf.TurfMeasurement.destination
import com.mapbox.turf.TurfMisc
import kotlin.math.sqrt
import kotlin.math.tan

object AreaFlightPlanWaypointBuilder {
    /**
     * Get DJI's centroid value
     * Uses the plain average of the latitude and longitude values rather than a geodesic centroid
     */
    fun getDjiCenter(polygon: List<Point>): Point {
        // Each coordinate is summed separately and divided by the vertex count, so an empty list
        // gives NaN coordinates. A closing vertex that repeats the first one is weighted twice.
        var lat = 0.0
        var lng = 0.0
        for (point in polygon) {
            lat += point.latitude()
        }
        for (point in polygon) {
            lng += point.longitude()
        }
        return Point.fromLngLat(lng / polygon.size, lat / polygon.size)
    }

    /**
     * The flattened route is built in one of two ways, each used forwards or reversed.
     * ORIGINAL_END is the ORIGINAL_START route walked backwards. SECOND_TO_END is the SECOND route
     * walked backwards.
     */
    fun getFlightPathPoints(originalLines: List<LineString>, startPoint: RouteStartPoint): List<Point> {
        return when (startPoint) {
            RouteStartPoint.ORIGINAL_END -> {
                getOriginalShortestFlightPath(originalLines).reversed()
            }

            RouteStartPoint.ORIGINAL_START -> {
                getOriginalShortestFlightPath(originalLines)
            }

            RouteStartPoint.SECOND -> {
                getSecondPointShortestFlightPath(originalLines)
            }

            RouteStartPoint.SECOND_TO_END -> {
                getSecondPointShortestFlightPath(originalLines).reversed()
            }
        }
    }

    /**
     * Applies the margin to the mission area by offsetting each edge of the polygon
     * The resulting area is then used to create the flight path
     */
    fun getMarginAppliedPolygon(flightPlan: AreaFlightPlan, polygon: List<FlightPlanMapPointInfo>): List<Point> {
        // No need to calculate if margin is 0
        if (flightPlan.margin == 0) {
            return polygon.map { it.toPoint() }
        }

        // gets the diagonal of a square whose side is the margin
        // a^2 + b^2 = c^2
        val marginSideLengthInMeters = flightPlan.margin.convertFeetToMeters()
        val sqMarginSideLength = marginSideLengthInMeters * marginSideLengthInMeters
        // This is the margin times the square root of two. A margin of 10 m gives about 14.14 m,
        // so moving a corner by this length at 45 degrees shifts it about 10 m along the edge and
        // 10 m outward.
        val hypotenuse = (sqrt(sqMarginSideLength + sqMarginSideLength))


        // The winding order decides which side of each edge is outside. The offset directions
        // below flip on it.
        val clockwise = isClockwise(polygon.map { it.toPoint() })
        val polyLines = mutableListOf<LineString>()
        // creates polylines from the polygon
        for ((index, point) in polygon.withIndex()) {
            val secondPoint = if (index == polygon.lastIndex) {
                polygon.first()
            } else {
                polygon[index + 1]
            }

            polyLines.add(LineString.fromLngLats(listOf(point.toPoint(), secondPoint.toPoint())))
        }

        val newPolylines = mutableListOf<LineString>()
        // expand the polylines 45 degrees from the original polyline
        for (polyline in polyLines) {
            val startPoint = polyline.coordinates().first()
            val endPoint = polyline.coordinates().last()
            val bearing = bearing(startPoint, endPoint)
            // fortyFive is the reverse bearing.
            // oppositeFortyFive is the bearing turned by 90 degrees toward the outside of the
            // polygon. Averaging them gives the outward diagonal at each corner.
            var fortyFive = bearing + 180.0
            if (bearing >= 180.0) {
                fortyFive = bearing - 180.0
            }

            var oppositeFortyFive = bearing + 90.0
            if (bearing >= 270.0) {
                oppositeFortyFive = bearing - 90.0
            }
            // Worked example: an edge heading north (bearing 0) on a counter-clockwise polygon has
            // its outside to the east. The start point then moves toward 135 (back and out), and
            // the end point moves toward 45 (forward and out). On a clockwise polygon the same
            // edge moves toward -135 and -45, which is west.
            if (clockwise) {
                oppositeFortyFive = bearing - 90.0
                fortyFive = bearing - 180.0
            }
            // Both ends of every edge are pushed independently, so neighbouring edges each produce
            // their own copy of a shared corner.
            val newStartPoint = destination(startPoint, hypotenuse, (oppositeFortyFive + fortyFive) / 2, "meters")
            val newEndPoint = destination(endPoint, hypotenuse, (bearing + oppositeFortyFive) / 2, "meters")

            newPolylines.add(LineString.fromLngLats(listOf(newStartPoint, newEndPoint)))
        }

        // extract the new corners from the expanded polylines
        val marginAppliedPolygon = mutableListOf<Point>()
        // The result has two points per original edge, 2n in total, in edge order, and it is not
        // explicitly closed.
        for (newPolyline in newPolylines) {
            marginAppliedPolygon.add(newPolyline.coordinates().first())
            marginAppliedPolygon.add(newPolyline.coordinates().last())
        }

        return marginAppliedPolygon
    }

    fun getObliqueFlightPathPolygon(
        offsetDirectionAngle: Int,
        flightPlan: AreaFlightPlan,
        marginAppliedPolygon: List<Point>,
    ): List<Point> {
        if (!flightPlan.isPayloadDefined) {
            return emptyList()
        }

        // Fewer than three points cannot form an area, so no polygon is produced.
        if (marginAppliedPolygon.size < 3) {
            return emptyList()
        }

        return marginAppliedPolygon.map {
            // The shift is the shoot height times tan(pitch + 90°). A pitch of -90 gives tan 0, so
            // there is no shift. A pitch of -45 shifts by the full height. For example, 100 ft
            // (30.48 m) at -60 shifts about 17.6 m. Every vertex moves by the same distance and
            // bearing, so the shape is translated, not resized.
            val obliqueOffsetLength =
                flightPlan.altitudeInfo.templateGlobalShootHeight.convertFeetToMeters() * tan(
                    Math.toRadians(
                        flightPlan.altitudeInfo.obliqueGimbalPitch + 90.0,
                    ),
                )

            destination(it, obliqueOffsetLength, offsetDirectionAngle.toDouble(), "meters")
        }
    }

    fun getObliqueFlightPathLines(
        offsetDirectionAngle: Int,
        flightPlan: AreaFlightPlan,
        mapPointList: List<Point>,
    ): List<LineString> {
        if (mapPointList.size < 3) {
            return emptyList()
        }

        // The rectangle's first and third points are later used as a diagonal, so at least four
        // points are needed.
        val polygonBoundingBox =
            GeometryUtils.getMinimumBoundingRectangle(mapPointList)

        if (polygonBoundingBox.size < 4) {
            return emptyList()
        }

        // The grid lines run along the oblique offset direction itself, not along the plan's
        // course angle.
        return createGridFromLines(
            courseAngle = offsetDirectionAngle,
            polygonBoundingBox = polygonBoundingBox,
            polygon = mapPointList,
            sideOverlapDistance = flightPlan.getSideOverlap(
                flightPlan.obliqueSideOverlapRatio,
                flightPlan.altitudeInfo.obliqueGsd,
            ),
        )
    }

    fun getOrthoFlightPathPolygon(
        flightPlan: AreaFlightPlan,
        marginAppliedPolygon: List<Point>,
    ): List<Point> {
        if (!flightPlan.isPayloadDefined) {
            return emptyList()
        }

        if (marginAppliedPolygon.size < 3) {
            return emptyList()
        }

        // Only a user-defined aircraft yaw shifts the ortho area. Any other yaw option returns the
        // margin polygon unchanged.
        return if (flightPlan.aircraftRotateType == WaypointAircraftYawOption.DEFINED) {
            marginAppliedPolygon.map {
                val obliqueOffsetLength =
                    flightPlan.altitudeInfo.templateGlobalShootHeight.convertFeetToMeters() * tan(
                        Math.toRadians(
                            flightPlan.definedGimbalPitch + 90.0,
                        ),
                    )

                // The shift goes opposite to the yaw. For example, a yaw of 200 moves points
                // toward 20, and a yaw of 90 moves them toward 270. The length follows the same
                // height times tan(pitch + 90°) rule, using the defined gimbal pitch.
                destination(
                    it,
                    obliqueOffsetLength,
                    if (flightPlan.definedRotateYaw > 180) flightPlan.definedRotateYaw - 180.0 else flightPlan.definedRotateYaw + 180.0,
                    "meters",
                )
            }
        } else {
            marginAppliedPolygon
        }
    }

    fun getOrthoFlightPathLines(
        flightPlan: AreaFlightPlan,
        mapPointList: List<Point>,
    ): List<LineString> {
        if (mapPointList.size < 3) {
            return emptyList()
        }

        val polygonBoundingBox =
            GeometryUtils.getMinimumBoundingRectangle(mapPointList)

        if (polygonBoundingBox.size < 4) {
            return emptyList()
        }

        // Spacing comes from the ortho side overlap ratio and ortho GSD. The oblique variant uses
        // its own ratio and GSD.
        val side = flightPlan.getSideOverlap(
            flightPlan.sideOverlapRatio,
            flightPlan.altitudeInfo.orthoGsd,
        )

        return createGridFromLines(
            courseAngle = flightPlan.courseAngle,
            sideOverlapDistance = side,
            polygon = mapPointList,
            polygonBoundingBox = polygonBoundingBox,
        )
    }

    /**
     * Returns a point one meter beyond the last point, pointing away from the polygon center,
     * followed by the polygon center
     */
    fun getElevationOptimizationPoints(
        lastPoint: FlightPlanMapPointInfo,
        polygonVertexList: List<FlightPlanMapPointInfo>,
    ): List<FlightPlanMapPointInfo> {
        // The centre is the plain coordinate average, not a geodesic centroid. The bearing
        // therefore points from that average through the last point, and the first returned point
        // lies 1 m further out along it.
        val centerPoint = getDjiCenter(polygonVertexList.map { it.toPoint() })
        val bearingFromCenterToList = bearing(centerPoint, lastPoint.toPoint())
        val firstPoint =
            destination(lastPoint.toPoint(), 1.0, bearingFromCenterToList, "meters")

        return listOf(
            FlightPlanMapPointInfo(0, false, false, firstPoint.latitude(), firstPoint.longitude()),
            FlightPlanMapPointInfo(0, false, false, centerPoint.latitude(), centerPoint.longitude()),
        )
    }

    private fun isClockwise(polygon: List<Point>): Boolean {
        var sum = 0.0
        for ((index, point) in polygon.withIndex()) {
            val next = polygon[(index + 1) % polygon.size]
            // Shoelace sum with longitude as x and latitude as y. A negative signed area means
            // clockwise. An empty or degenerate list sums to zero and counts as counter-clockwise.
            sum += point.longitude() * next.latitude() - next.longitude() * point.latitude()
        }
        return sum < 0
    }

    /**
     * A segment is drawn due north from the centre and then turned by the rotation, so it starts
     * at the centre and points along the course. It is only used to obtain its perpendicular.
     */
    private fun createCenterLine(
        centerPoint: Point,
        frontOverlap: Double,
        rotation: Int,
    ): GeometricLine {
        // draw the initial (unrotated) line segment
        val p2 = destination(centerPoint, frontOverlap, 0.0, "meters")

        // rotate the line segment
        val p2Rotated = rotatePointAbout(centerPoint, p2, rotation.toDouble())

        return GeometricLine(pointA = centerPoint, pointB = p2Rotated)
    }

    private fun createGridFromLines(
        courseAngle: Int,
        polygonBoundingBox: List<Point>,
        polygon: List<Point>,
        sideOverlapDistance: Double,
    ): List<LineString> {
        // This is the distance between opposite corners of the bounding rectangle, its diagonal.
        // Every line reaches that far on both sides of its centre, so it crosses the whole area at
        // any course angle.
        val marginSideLengthInMeters =
            calculateDistanceBetweenPoints(polygonBoundingBox.first(), polygonBoundingBox[2])

        // the first flight line passes through the center of the mission area
        val centroid = getDjiCenter(polygon)

        // First we create the middle line which intersects with the centroid
        val middleLine = createLineFromCenter(centroid, courseAngle, marginSideLengthInMeters, 0.0)

        // positive are courseAngle + 90 negative are courseAngle - 90
        val positiveLines = mutableListOf<LineString>()
        val negativeLines = mutableListOf<LineString>()
        // Then we create the other flight lines on each side of the center line
        var i = sideOverlapDistance // this is how far the next line is from the center line
        // Offsets step outward by the spacing until they pass the diagonal. For example, a
        // diagonal of 100 m with 30 m spacing gives offsets 30, 60 and 90 on each side, which
        // makes seven lines including the middle one.
        while (i <= marginSideLengthInMeters) {
            positiveLines.add(
                createLineFromCenter(
                    centroid,
                    courseAngle,
                    marginSideLengthInMeters,
                    i,
                ),
            )
            negativeLines.add(
                createLineFromCenter(
                    centroid,
                    courseAngle,
                    marginSideLengthInMeters,
                    i * -1,
                ),
            )

            i += sideOverlapDistance
        }

        // add the other flight lines to the center line to form a complete "grid"
        val flightPathLines = mutableListOf<LineString>()
        // Reversing the negative side puts every line in order of offset, from farthest negative
        // to farthest positive. This lets the route chaining below join neighbouring lines in
        // sequence.
        flightPathLines.addAll(negativeLines.asReversed())
        flightPathLines.add(middleLine)
        flightPathLines.addAll(positiveLines)

        // creates polylines from the polygon edges
        val marginAppliedPolygonLines = mutableListOf<LineString>()
        // The same closing-segment construction as the margin step, this time on the polygon that
        // was passed in.
        for ((index, point) in polygon.withIndex()) {
            val secondPoint = if (index == polygon.lastIndex) {
                polygon.first()
            } else {
                polygon[index + 1]
            }

            marginAppliedPolygonLines.add(
                LineString.fromLngLats(
                    listOf(
                        point,
                        secondPoint,
                    ),
                ),
            )
        }

        val clippedFlightPathLines = mutableListOf<LineString>()
        // Each grid line is tested against every polygon edge, and the intersection points are
        // collected per line.
        for (flightPathLine in flightPathLines) {
            val intersections = mutableListOf<Point>()
            marginAppliedPolygonLines.forEach { marginAppliedPolygonLine ->
                val intersectionPoints =
                    TurfMisc.lineIntersect(flightPathLine, marginAppliedPolygonLine)
                if (intersectionPoints.isNotEmpty()) {
                    intersections.addAll(intersectionPoints)
                }
            }
            // Each kept line is built from every intersection with the polygon edges. Two points
            // keep their edge order; the more points a concave polygon can give are ordered by
            // distance along the line. A line that misses the polygon is dropped.
            val lineStart = flightPathLine.coordinates().first()
            if (intersections.size > 2) intersections.sortBy { calculateDistanceBetweenPoints(lineStart, it) }
            // A line with no intersections is dropped. The surviving lines therefore keep their
            // offset order, but lines outside the polygon leave no gaps in the list.
            if (intersections.isNotEmpty()) {
                clippedFlightPathLines.add(
                    LineString.fromLngLats(intersections),
                )
            }
        }

        return clippedFlightPathLines
    }

    private fun createLineFromCenter(
        centerPoint: Point,
        courseAngle: Int,
        distanceFromCenter: Double,
        offsetFromCenterMeters: Double,
    ): LineString {
        val lineInfo = createCenterLine(centerPoint, distanceFromCenter, courseAngle)
        // A zero offset skips the perpendicular lookup and uses the centroid directly. A negative
        // offset is passed through unchanged, so the sign alone selects the side.
        val centroidX = if (offsetFromCenterMeters != 0.0) {
            val perpendicularLine = lineInfo.getPerpendicularLine()
            perpendicularLine.getPointOnLineAtDistance(centerPoint, offsetFromCenterMeters)
        } else {
            centerPoint
        }

        val angle = courseAngle.toDouble()

        // Turf's destination with a negative distance goes the opposite way. This gives a
        // north–south segment from -distance to +distance through the shifted centre before it is
        // rotated.
        val halfFrontOverlap = distanceFromCenter * -1
        val p1 = destination(centroidX, halfFrontOverlap, 0.0, "meters")
        val p2 = destination(centroidX, distanceFromCenter, 0.0, "meters")

        // Both ends are rotated about the shifted centre by the course angle, so every line stays
        // parallel to the middle one.
        val p1Rotated = rotatePointAbout(centroidX, p1, angle)
        val p2Rotated = rotatePointAbout(centroidX, p2, angle)

        return LineString.fromLngLats(listOf(p1Rotated, p2Rotated))
    }

    /**
     * The first line keeps its own direction. Each later line is added in whichever direction puts
     * its nearer end next to the current tail, which produces a back-and-forth path. When both
     * ends are equally far, the line is added reversed. An empty input gives an empty list.
     */
    private fun getOriginalShortestFlightPath(originalLines: List<LineString>): List<Point> {
        val polyLines = mutableListOf<Point>()
        for (line in originalLines) {
            val points = line.coordinates()
            if (polyLines.isEmpty()) {
                polyLines.addAll(points)
                continue
            }

            val lastPoint = polyLines.last()

            val distanceToFirstPoint = calculateDistanceBetweenPoints(lastPoint, points.first())
            val distanceToLastPoint = calculateDistanceBetweenPoints(lastPoint, points.last())

            if (distanceToFirstPoint < distanceToLastPoint) {
                polyLines.addAll(points)
            } else {
                polyLines.addAll(points.reversed())
            }
        }

        return polyLines
    }

    private fun getSecondPointShortestFlightPath(originalLines: List<LineString>): List<Point> {
        val polyLines = mutableListOf<Point>()
        for (line in originalLines) {
            val points = line.coordinates()
            if (polyLines.isEmpty()) {
                // The only difference from the original-start chaining is that the first line is
                // reversed. The route therefore begins at that line's other end, and every later
                // line is oriented relative to that start.
                polyLines.addAll(points.reversed())
                continue
            }

            val lastPoint = polyLines.last()

            val distanceToFirstPoint = calculateDistanceBetweenPoints(lastPoint, points.first())
            val distanceToLastPoint = calculateDistanceBetweenPoints(lastPoint, points.last())

            if (distanceToFirstPoint < distanceToLastPoint) {
                polyLines.addAll(points)
            } else {
                polyLines.addAll(points.reversed())
            }
        }

        return polyLines
    }
}
