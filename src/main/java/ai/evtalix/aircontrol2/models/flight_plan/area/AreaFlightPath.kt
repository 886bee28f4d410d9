/*
 * Builds and holds the waypoint route for an area survey: segment1 is the ortho grid and, unless
 * the plan is ortho collection, segments 2 to 5 are oblique passes whose line directions are the
 * course angle plus 0, 90, 180 and 270 degrees. import, load and restartUpdateJob first call
 * getFlightLines, which builds the margin polygon and stores the raw flight lines for each
 * segment. updateFlightPoints or updateStartPoint then turn those stored lines into waypoint
 * lists, using each segment's chosen RouteStartPoint. The summary methods read the finished
 * waypoint lists to sum distance, duration and photo count. A nullable Job is checked between the
 * slow steps, so a cancelled run can stop part way through.
 */
package ai.evtalix.aircontrol2.models.flight_plan.area

import ai.evtalix.aircontrol2.feature.flight_plan.repository.AreaFlightPlanWaypointBuilder
import ai.evtalix.aircontrol2.feature.flight_plan.repository.GeometryUtils
import ai.evtalix.aircontrol2.feature.flight_plan.repository.GrahamScan
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertFeetToMeters
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet
import ai.evtalix.aircontrol2.util.ext.convertMphToMetersPerSecond

import com.dji.wpmzsdk.common.utils.kml.GpsUtils
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon

import kotlinx.coroutines.Job

import kotlin.math.roundToInt

/**
 * Mutable route state. Lines must be generated before waypoints are built, because waypoints are
 * derived from the stored lines and the current start points.
 */
class AreaFlightPath {

    /**
     * Headings for the oblique segments, set only in getFlightLines and reset to 0 by clearAll.
     * For a course of 30 they become -150, -60, 30 and 120.
     */
    var segment2CourseAngle: Int = 0
        private set
    var segment3CourseAngle: Int = 0
        private set
    var segment4CourseAngle: Int = 0
        private set
    var segment5CourseAngle: Int = 0
        private set

    /**
     * Equals orthoFlightAreaPolygon when there are no oblique lines; otherwise it is the hull of
     * all waypoints, built in updateObliqueFlightPolygon.
     */
    var obliqueFlightAreaPolygon: List<FlightPlanMapPointInfo> = emptyList()
        private set
    /**
     * Built from getOrthoFlightPathPolygon. Both summaries use it for mapping area, and segment1
     * uses it for elevation optimization points.
     */
    var orthoFlightAreaPolygon: List<FlightPlanMapPointInfo> = emptyList()
        private set

    /**
     * Waypoint lists for each segment. Every entry is created with index 0 and both flags false,
     * and only the coordinates vary.
     */
    var segment1: List<FlightPlanMapPointInfo> = emptyList()
        private set
    var segment2: List<FlightPlanMapPointInfo> = emptyList()
        private set
    var segment3: List<FlightPlanMapPointInfo> = emptyList()
        private set
    var segment4: List<FlightPlanMapPointInfo> = emptyList()
        private set
    var segment5: List<FlightPlanMapPointInfo> = emptyList()
        private set

    /**
     * Raw line geometry, kept apart from the waypoint lists so that changing a start point can
     * rebuild one segment without regenerating any geometry.
     */
    private var originalSegment1FlightLines: List<LineString> = emptyList()
    private var originalSegment2FlightLines: List<LineString> = emptyList()
    private var originalSegment3FlightLines: List<LineString> = emptyList()
    private var originalSegment4FlightLines: List<LineString> = emptyList()
    private var originalSegment5FlightLines: List<LineString> = emptyList()

    /**
     * Selected start option for each segment. All are reset to ORIGINAL_START by clearAll, and
     * load recovers them by matching each saved segment's first waypoint.
     */
    private var segment1StartPoint: RouteStartPoint = RouteStartPoint.ORIGINAL_START
    private var segment2StartPoint: RouteStartPoint = RouteStartPoint.ORIGINAL_START
    private var segment3StartPoint: RouteStartPoint = RouteStartPoint.ORIGINAL_START
    private var segment4StartPoint: RouteStartPoint = RouteStartPoint.ORIGINAL_START
    private var segment5StartPoint: RouteStartPoint = RouteStartPoint.ORIGINAL_START

    /**
     * Totals the ortho summary with the four oblique summaries. Each oblique segment adds the hop
     * from the previous segment's last waypoint. Segments 1 to 4 must be non-empty when the plan
     * is not ortho collection, because last() throws on an empty list. Mapping area and GSD come
     * only from the ortho summary.
     */
    fun getFullSummary(flightPlan: AreaFlightPlan): AreaFlightPlanSummary {
        val orthoSummary = getOrthoSummary(flightPlan)
        var flightDistance = orthoSummary.flightDistance
        var durationInSeconds = orthoSummary.estimatedDurationSeconds
        var photoCount = orthoSummary.photoCount
        if (!flightPlan.isOrthoCollection) {
            val segment2Summary = getSegmentSummary(segment1.last(), segment2, flightPlan)
            val segment3Summary = getSegmentSummary(segment2.last(), segment3, flightPlan)
            val segment4Summary = getSegmentSummary(segment3.last(), segment4, flightPlan)
            val segment5Summary = getSegmentSummary(segment4.last(), segment5, flightPlan)

            // Every term is already in feet, because both summary methods convert their distance
            // before returning it.
            flightDistance += segment2Summary.flightDistance + segment3Summary.flightDistance + segment4Summary.flightDistance + segment5Summary.flightDistance
            durationInSeconds += segment2Summary.estimatedDurationSeconds + segment3Summary.estimatedDurationSeconds + segment4Summary.estimatedDurationSeconds + segment5Summary.estimatedDurationSeconds
            photoCount += segment2Summary.photoCount + segment3Summary.photoCount + segment4Summary.photoCount + segment5Summary.photoCount
        }

        // Any selection of more than one lens doubles the count, so 3 lenses also give only twice
        // as many photos. For example, 120 photos become 240.
        val totalPhotoCount = if (flightPlan.selectedLensTypes.size > 1) photoCount * 2 else photoCount


        return AreaFlightPlanSummary(
            flightPlan.altitudeInfo.templateGlobalShootHeight,
            durationInSeconds,
            flightDistance,
            orthoSummary.mappingArea,
            flightPlan.altitudeInfo.orthoGsd,
            totalPhotoCount
        )
    }

    /**
     * Any number other than 2 to 5, including 0, 1 or 6, falls through to segment1.
     */
    fun getMissionPoints(segmentNumber: Int): List<FlightPlanMapPointInfo> {
        return when (segmentNumber) {
            2 -> segment2
            3 -> segment3
            4 -> segment4
            5 -> segment5
            else -> segment1
        }
    }

    fun getOrthoSummary(flightPlan: AreaFlightPlan): AreaFlightPlanSummary {
        // Adds the distance between each pair of consecutive waypoints, in metres. The last
        // element adds 0, so an empty or single-point list sums to 0.
        val photoConnectionLineLengthInMeters = segment1
            .mapIndexed { index, current ->
                if (index == segment1.lastIndex) {
                    return@mapIndexed 0.0
                }
                val next = segment1[index + 1]
                return@mapIndexed GpsUtils.distance(
                    current.latitude,
                    current.longitude,
                    next.latitude,
                    next.longitude
                )
            }.sum()

        val speedInMeters = flightPlan.speed.convertMphToMetersPerSecond()

        // Duration has three parts: the climb to shoot height at a fixed 33.5 mph, a per-waypoint
        // stop estimate times the waypoint count, and travel time at the plan speed. Each part is
        // rounded on its own. For example, 200 ft is 60.96 m, which at about 14.98 m/s rounds to 4
        // s. A speed of 0 makes the travel part Infinity, or NaN when the distance is also 0, and
        // roundToInt throws on NaN.
        val durationInSeconds = (flightPlan.altitudeInfo.templateGlobalShootHeight.convertFeetToMeters() / 33.5.convertMphToMetersPerSecond()).roundToInt() +
        segment1.size * WaypointTravelType.STRAIGHT_ROUTE_WITH_STOPS.waypointDurationEstimate +
        (photoConnectionLineLengthInMeters / speedInMeters).roundToInt()

        // A polygon needs at least 3 vertices to have an area, so anything smaller reports 0.
        val mappingArea =
            if (orthoFlightAreaPolygon.size >= 3) {
                val aoiPolygon = Polygon.fromLngLats(listOf(orthoFlightAreaPolygon.map { it.toPoint() }))
                GeometryUtils.calculateArea(aoiPolygon)
            }
            else {
                0.0
            }

        // Distance mode counts interval steps plus the shot at the start, so 1000 m at 50 m gives
        // 21. Time mode divides the whole estimated duration, including the climb and stops, by
        // the interval, so 300 s at 2 gives 150.
        val photoCount = if (flightPlan.photoMode == WaypointActionType.DISTANCE_INTERVAL_SHOT) {
            (photoConnectionLineLengthInMeters / flightPlan.orthoDistanceInterval).roundToInt() + 1
        }
        else {
            (durationInSeconds / flightPlan.orthoTimeLapseInterval).roundToInt()
        }

        // Returns distance in feet while the area and interval maths above stay in metres.
        return AreaFlightPlanSummary(
            flightPlan.altitudeInfo.templateGlobalShootHeight,
            durationInSeconds,
            photoConnectionLineLengthInMeters.convertMetersToFeet(),
            mappingArea,
            flightPlan.altitudeInfo.orthoGsd,
            photoCount
        )
    }

    /**
     * Lists the coordinates a segment can start from, each marked when its running index equals
     * the stored start point's indexValue. Reads only the stored lines, so it returns nothing
     * useful until getFlightLines has run.
     */
    fun getPossibleStartPoints(segmentNumber: Int): List<FlightPlanMapPointInfo> {
        val originalFlightLines: List<LineString>
        val startPoint: RouteStartPoint
        when (segmentNumber) {
            2 -> {
                originalFlightLines = originalSegment2FlightLines
                startPoint = segment2StartPoint
            }
            3 -> {
                originalFlightLines = originalSegment3FlightLines
                startPoint = segment3StartPoint
            }
            4 -> {
                originalFlightLines = originalSegment4FlightLines
                startPoint = segment4StartPoint
            }
            5 -> {
                originalFlightLines = originalSegment5FlightLines
                startPoint = segment5StartPoint
            }
            else -> {
                originalFlightLines = originalSegment1FlightLines
                startPoint = segment1StartPoint
            }
        }
        if (originalFlightLines.size > 1) {
            //Start options are the points of the first and the last flight line
            val firstPoints = originalFlightLines.first().coordinates().mapIndexed { index, point ->
                FlightPlanMapPointInfo(
                    index,
                    index == startPoint.indexValue,
                    index == startPoint.indexValue,
                    point.latitude(),
                    point.longitude()
                )
            }
            // Indices continue after the first line's points. If the first and last lines each
            // hold 2 coordinates, the options are numbered 0 to 3.
            val lastPoints = originalFlightLines.last().coordinates().mapIndexed { index, point ->
                FlightPlanMapPointInfo(
                    index + firstPoints.size,
                    index + firstPoints.size == startPoint.indexValue,
                    index + firstPoints.size == startPoint.indexValue,
                    point.latitude(),
                    point.longitude()
                )
            }
            return firstPoints + lastPoints
        }
        else {
            // With a single line there are only its own coordinates. SECOND is treated as
            // ORIGINAL_START here, and with no lines at all the list is empty.
            return originalFlightLines.firstOrNull()?.coordinates()?.mapIndexed { index, point ->
                val adjustedStartPoint = when (startPoint) {
                    RouteStartPoint.SECOND -> RouteStartPoint.ORIGINAL_START
                    RouteStartPoint.SECOND_TO_END -> RouteStartPoint.SECOND_TO_END
                    else -> startPoint
                }
                FlightPlanMapPointInfo(
                    index,
                    index == adjustedStartPoint.indexValue,
                    index == adjustedStartPoint.indexValue,
                    point.latitude(),
                    point.longitude()
                )
            } ?: emptyList()
        }
    }

    /**
     * Same calculation as getOrthoSummary but with the oblique speed and intervals. Distance also
     * includes the hop from lastSegmentPoint to this path's first waypoint, but that hop is not
     * added to duration or photo count. GSD is reported as 0.0.
     */
    fun getSegmentSummary(lastSegmentPoint: FlightPlanMapPointInfo?, obliquePath: List<FlightPlanMapPointInfo>, flightPlan: AreaFlightPlan): AreaFlightPlanSummary {
        val photoConnectionLineLengthInMeters = obliquePath
            .mapIndexed { index, current ->
                if (index == obliquePath.lastIndex) {
                    return@mapIndexed 0.0
                }
                val next = obliquePath[index + 1]
                return@mapIndexed GpsUtils.distance(
                    current.latitude,
                    current.longitude,
                    next.latitude,
                    next.longitude
                )
            }.sum()

        val speedInMeters = flightPlan.obliqueSpeed.convertMphToMetersPerSecond()

        val durationInSeconds = (flightPlan.altitudeInfo.templateGlobalShootHeight.convertFeetToMeters() / 33.5.convertMphToMetersPerSecond()).roundToInt() +
                obliquePath.size * WaypointTravelType.STRAIGHT_ROUTE_WITH_STOPS.waypointDurationEstimate +
                (photoConnectionLineLengthInMeters / speedInMeters).roundToInt()

        val photoCount = if (flightPlan.photoMode == WaypointActionType.DISTANCE_INTERVAL_SHOT) {
            (photoConnectionLineLengthInMeters / flightPlan.obliqueDistanceInterval).roundToInt() + 1
        }
        else {
            (durationInSeconds / flightPlan.obliqueTimeLapseInterval).roundToInt()
        }

        // Uses the ortho polygon, not the oblique one, so every segment reports the same area.
        // getFullSummary discards this value.
        val mappingArea =
            if (orthoFlightAreaPolygon.size >= 3) {
                val aoiPolygon = Polygon.fromLngLats(listOf(orthoFlightAreaPolygon.map { it.toPoint() }))
                GeometryUtils.calculateArea(aoiPolygon)
            }
            else {
                0.0
            }

        // obliquePath.first() throws when the path is empty, so a non-null lastSegmentPoint
        // requires at least one waypoint.
        val connectionDistance = if (lastSegmentPoint != null) {
            GpsUtils.distance(
                lastSegmentPoint.latitude,
                lastSegmentPoint.longitude,
                obliquePath.first().latitude,
                obliquePath.first().longitude
            )
        } else {
            0.0
        }

        return AreaFlightPlanSummary(
            flightPlan.altitudeInfo.templateGlobalShootHeight,
            durationInSeconds,
            (photoConnectionLineLengthInMeters + connectionDistance).convertMetersToFeet(),
            mappingArea,
            0.0,
            photoCount
        )
    }

    /**
     * Includes any elevation optimization points appended to segment1.
     */
    fun getTotalWaypointCount(): Int {
        return segment1.size + segment2.size + segment3.size + segment4.size + segment5.size
    }

    /**
     * Regenerates lines from the given vertices without a Job, then rebuilds every segment with
     * the current start points. If getFlightLines returns false because of smart oblique, the
     * waypoints are rebuilt from the lines already stored.
     */
    fun import(flightPlan: AreaFlightPlan, vertexList: List<FlightPlanMapPointInfo>) {
        getFlightLines(flightPlan, null, vertexList)
        updateFlightPoints(flightPlan)
    }

    /**
     * Restores saved waypoints instead of building them. The lines are still regenerated first so
     * that start options and later updateStartPoint calls have geometry to use. An empty list
     * leaves all state untouched.
     */
    fun load(
        flightPlan: AreaFlightPlan,
        job: Job?,
        pathSegmentList: List<List<FlightPlanMapPointInfo>>,
        vertexList: List<FlightPlanMapPointInfo>
    ) {
        if (pathSegmentList.isEmpty()) return
        getFlightLines(flightPlan, job, vertexList)
        segment1 = pathSegmentList.first()
        // Missing entries become empty lists, so a saved plan with only an ortho segment loads
        // cleanly.
        segment2 = pathSegmentList.getOrNull(1) ?: emptyList()
        segment3 = pathSegmentList.getOrNull(2) ?: emptyList()
        segment4 = pathSegmentList.getOrNull(3) ?: emptyList()
        segment5 = pathSegmentList.getOrNull(4) ?: emptyList()

        // Must run after the segments are assigned and after getFlightLines, because matching
        // compares the saved first waypoint with the freshly generated start options.
        segment1StartPoint = getStartPoint(1)
        segment2StartPoint = getStartPoint(2)
        segment3StartPoint = getStartPoint(3)
        segment4StartPoint = getStartPoint(4)
        segment5StartPoint = getStartPoint(5)
    }

    /**
     * Recomputes the route after the plan or the vertices change. It stops silently when line
     * generation is skipped, yields no ortho lines, or the Job is cancelled, and in those cases it
     * keeps the previous waypoints.
     */
    fun restartUpdateJob(
        areaFlightPlan: AreaFlightPlan,
        job: Job?,
        vertexList: List<FlightPlanMapPointInfo>
    ) {
        // A polygon needs at least 3 vertices, and a payload must be defined; otherwise every
        // segment, start point and stored line is reset.
        if (!areaFlightPlan.isPayloadDefined || vertexList.size < 3) {
            clearAll()
            return
        }
        if (!getFlightLines(areaFlightPlan, job, vertexList)) return
        // With no ortho lines the previous waypoints are kept rather than being replaced by empty
        // ones.
        if (originalSegment1FlightLines.isEmpty()) return
        if (job?.isActive == false) return

        updateFlightPoints(areaFlightPlan)
    }

    /**
     * Rebuilds only the named segment from its stored lines. Other segments and
     * obliqueFlightAreaPolygon are not recomputed. Any number other than 2 to 5 updates segment1.
     */
    fun updateStartPoint(flightPlan: AreaFlightPlan, segmentNumber: Int, startPoint: RouteStartPoint) {
        when (segmentNumber) {
            2 -> {
                segment2StartPoint = startPoint
                val points = AreaFlightPlanWaypointBuilder.getFlightPathPoints(
                    originalSegment2FlightLines,
                    segment2StartPoint
                )
                segment2 = points.map {
                    FlightPlanMapPointInfo(
                        0,
                        false,
                        false,
                        it.latitude(),
                        it.longitude()
                    )
                }
            }
            3 -> {
                segment3StartPoint = startPoint
                val points = AreaFlightPlanWaypointBuilder.getFlightPathPoints(
                    originalSegment3FlightLines,
                    segment3StartPoint
                )
                segment3 = points.map {
                    FlightPlanMapPointInfo(
                        0,
                        false,
                        false,
                        it.latitude(),
                        it.longitude()
                    )
                }
            }
            4 -> {
                segment4StartPoint = startPoint
                val points = AreaFlightPlanWaypointBuilder.getFlightPathPoints(
                    originalSegment4FlightLines,
                    segment4StartPoint
                )
                segment4 = points.map {
                    FlightPlanMapPointInfo(
                        0,
                        false,
                        false,
                        it.latitude(),
                        it.longitude()
                    )
                }
            }
            5 -> {
                segment5StartPoint = startPoint
                val points = AreaFlightPlanWaypointBuilder.getFlightPathPoints(
                    originalSegment5FlightLines,
                    segment5StartPoint
                )
                segment5 = points.map {
                    FlightPlanMapPointInfo(
                        0,
                        false,
                        false,
                        it.latitude(),
                        it.longitude()
                    )
                }
            }
            else -> {
                segment1StartPoint = startPoint
                var points = AreaFlightPlanWaypointBuilder.getFlightPathPoints(
                    originalSegment1FlightLines,
                    segment1StartPoint
                ).map {
                    FlightPlanMapPointInfo(
                        0,
                        false,
                        false,
                        it.latitude(),
                        it.longitude()
                    )
                }

                // Mirrors updateFlightPoints. points.last() throws if the builder returns no
                // points.
                if (flightPlan.isOrthoCollection && flightPlan.hasElevationOptimization) {
                    val lastPoint = points.last()
                    val elevationOptimization = AreaFlightPlanWaypointBuilder.getElevationOptimizationPoints(lastPoint, orthoFlightAreaPolygon)
                    points = points + elevationOptimization
                }

                segment1 = points
            }
        }
    }

    /**
     * Resets segments, course angles, start points and stored lines. Both area polygons keep their
     * last computed shapes.
     */
    private fun clearAll() {
        segment1 = emptyList()
        segment1StartPoint = RouteStartPoint.ORIGINAL_START
        segment2 = emptyList()
        segment2CourseAngle = 0
        segment2StartPoint = RouteStartPoint.ORIGINAL_START
        segment3 = emptyList()
        segment3CourseAngle = 0
        segment3StartPoint = RouteStartPoint.ORIGINAL_START
        segment4 = emptyList()
        segment4CourseAngle = 0
        segment4StartPoint = RouteStartPoint.ORIGINAL_START
        segment5 = emptyList()
        segment5CourseAngle = 0
        segment5StartPoint = RouteStartPoint.ORIGINAL_START

        originalSegment1FlightLines = emptyList()
        originalSegment2FlightLines = emptyList()
        originalSegment3FlightLines = emptyList()
        originalSegment4FlightLines = emptyList()
        originalSegment5FlightLines = emptyList()
    }

    /**
     * Two builder steps: first a polygon offset toward courseAngle from the margin polygon, then
     * flight lines laid inside that polygon.
     */
    private fun generateObliqueFlightLines(
        flightPlan: AreaFlightPlan,
        marginAppliedPolygon: List<Point>,
        courseAngle: Int
    ): List<LineString> {
        val obliqueFlightPolygon = AreaFlightPlanWaypointBuilder.getObliqueFlightPathPolygon(
            offsetDirectionAngle = courseAngle,
            flightPlan = flightPlan,
            marginAppliedPolygon = marginAppliedPolygon
        )
        return AreaFlightPlanWaypointBuilder.getObliqueFlightPathLines(
            offsetDirectionAngle = courseAngle,
            flightPlan = flightPlan,
            mapPointList = obliqueFlightPolygon
        )
    }

    /**
     * Stores two things as side effects, the ortho area polygon and segment1's lines, both built
     * from the same builder polygon.
     */
    private fun generateOrthoFlightLines(
        flightPlan: AreaFlightPlan,
        marginAppliedPolygon: List<Point>
    ) {
        val orthoFlightPolygon = AreaFlightPlanWaypointBuilder.getOrthoFlightPathPolygon(
            flightPlan = flightPlan,
            marginAppliedPolygon = marginAppliedPolygon
        )
        orthoFlightAreaPolygon = orthoFlightPolygon.map {
            FlightPlanMapPointInfo(
                0,
                false,
                false,
                it.latitude(),
                it.longitude()
            )
        }
        originalSegment1FlightLines = AreaFlightPlanWaypointBuilder.getOrthoFlightPathLines(
            flightPlan = flightPlan,
            mapPointList = orthoFlightPolygon
        )
    }

    /**
     * Returns false when the plan uses smart oblique, before any state changes, or when the Job is
     * no longer active between steps. In the second case the ortho lines, and possibly some
     * oblique lines, are already replaced. A null Job never stops the run.
     */
    private fun getFlightLines(flightPlan: AreaFlightPlan, repeatFlightPlanPointsRecalculationJob: Job?, vertices: List<FlightPlanMapPointInfo>): Boolean {
        if (flightPlan.hasSmartOblique) return false
        // The margin polygon is computed once and shared by the ortho pass and all four oblique
        // passes.
        val marginAppliedPolygon = AreaFlightPlanWaypointBuilder.getMarginAppliedPolygon(flightPlan, vertices)
        generateOrthoFlightLines(flightPlan, marginAppliedPolygon)
        if (repeatFlightPlanPointsRecalculationJob?.isActive == false) return false

        if (!flightPlan.isOrthoCollection) {
            val course = flightPlan.courseAngle
            originalSegment2FlightLines = generateObliqueFlightLines(flightPlan, marginAppliedPolygon, course)
            if (repeatFlightPlanPointsRecalculationJob?.isActive == false) return false

            // Line directions for segments 3 to 5 are the course plus 90, 180 and 270, wrapped.
            // Course 0 gives 90, 180 and 270, and course 300 gives 30, 120 and 210.
            originalSegment3FlightLines = generateObliqueFlightLines(flightPlan, marginAppliedPolygon, if (course > 270) course - 270 else course + 90)
            if (repeatFlightPlanPointsRecalculationJob?.isActive == false) return false

            originalSegment4FlightLines = generateObliqueFlightLines(flightPlan, marginAppliedPolygon, if (course > 180) course - 180 else course + 180)
            if (repeatFlightPlanPointsRecalculationJob?.isActive == false) return false

            originalSegment5FlightLines = generateObliqueFlightLines(flightPlan, marginAppliedPolygon, if (course > 90) course - 90 else course + 270)

            // These headings use a different formula from the line directions above. For a course
            // of 30 they are -150, -60, 30 and 120.
            segment2CourseAngle = if (course > 0) course - 180 else course + 180
            segment3CourseAngle = if (course > -90) course - 90 else course + 270
            segment4CourseAngle = course
            segment5CourseAngle = if (course > 90) course - 270 else course + 90
        } else {
            // Ortho collection empties the oblique lines and waypoints, so the counts and the
            // oblique polygon leave them out.
            originalSegment2FlightLines = emptyList()
            originalSegment3FlightLines = emptyList()
            originalSegment4FlightLines = emptyList()
            originalSegment5FlightLines = emptyList()
            segment2 = emptyList()
            segment3 = emptyList()
            segment4 = emptyList()
            segment5 = emptyList()
        }

        return true
    }

    /**
     * Recovers a start option by exact latitude and longitude equality with the segment's first
     * waypoint. An empty segment or no match gives index -1, which is passed straight to
     * fromIndex.
     */
    private fun getStartPoint(segmentNumber: Int): RouteStartPoint {
        val currentPoints = getMissionPoints(segmentNumber)
        val possiblePoints = getPossibleStartPoints(segmentNumber)
        val index = possiblePoints.indexOfFirst {
            it.latitude == currentPoints.firstOrNull()?.latitude && it.longitude == currentPoints.firstOrNull()?.longitude
        }

        return RouteStartPoint.fromIndex(index)
    }

    /**
     * Rebuilds segment1, then the oblique segments in order. Segments 4 and 5 are built whenever
     * segment 3 has lines, so all three are expected to come from the same getFlightLines run.
     */
    private fun updateFlightPoints(flightPlan: AreaFlightPlan) {
        val points1 = AreaFlightPlanWaypointBuilder.getFlightPathPoints(originalSegment1FlightLines, segment1StartPoint)
        var waypoints = points1.map {
            FlightPlanMapPointInfo(
                0,
                false,
                false,
                it.latitude(),
                it.longitude()
            )
        }
        // Elevation optimization points are added only to segment1 and only in ortho collection.
        // They are built from the last grid waypoint and the ortho polygon.
        if (flightPlan.isOrthoCollection && flightPlan.hasElevationOptimization) {
            val lastPoint = waypoints.last()
            val elevationOptimization = AreaFlightPlanWaypointBuilder.getElevationOptimizationPoints(lastPoint, orthoFlightAreaPolygon)
            waypoints = waypoints + elevationOptimization
        }
        segment1 = waypoints

        // No oblique lines means the covered area is the ortho polygon itself. Segments 2 to 5
        // keep their current values, which are already cleared in ortho collection.
        if (originalSegment2FlightLines.isEmpty()) {
            obliqueFlightAreaPolygon = orthoFlightAreaPolygon
            return
        }

        val points2 = AreaFlightPlanWaypointBuilder.getFlightPathPoints(originalSegment2FlightLines, segment2StartPoint)
        segment2 = points2.map {
            FlightPlanMapPointInfo(
                0,
                false,
                false,
                it.latitude(),
                it.longitude()
            )
        }
        // With only segment 2 present, the hull is taken over segments 1 and 2 plus whatever
        // segments 3 to 5 still hold.
        if (originalSegment3FlightLines.isEmpty()) {
            updateObliqueFlightPolygon()
            return
        }

        val points3 = AreaFlightPlanWaypointBuilder.getFlightPathPoints(originalSegment3FlightLines, segment3StartPoint)
        segment3 = points3.map {
            FlightPlanMapPointInfo(
                0,
                false,
                false,
                it.latitude(),
                it.longitude()
            )
        }

        val points4 = AreaFlightPlanWaypointBuilder.getFlightPathPoints(originalSegment4FlightLines, segment4StartPoint)
        segment4 = points4.map {
            FlightPlanMapPointInfo(
                0,
                false,
                false,
                it.latitude(),
                it.longitude()
            )
        }

        val points5 = AreaFlightPlanWaypointBuilder.getFlightPathPoints(originalSegment5FlightLines, segment5StartPoint)
        segment5 = points5.map {
            FlightPlanMapPointInfo(
                0,
                false,
                false,
                it.latitude(),
                it.longitude()
            )
        }
        updateObliqueFlightPolygon()
    }

    /**
     * Takes the polygon returned by GrahamScan.getConvexHull for every waypoint of all five
     * segments and stores it as plain map points.
     */
    private fun updateObliqueFlightPolygon() {
        val allPoints = (segment1 + segment2 + segment3 + segment4 + segment5).map { it.toPoint() }
        val convexHulls = GrahamScan.getConvexHull(allPoints)

        obliqueFlightAreaPolygon = convexHulls.map {
            FlightPlanMapPointInfo(
                0,
                false,
                false,
                it.latitude(),
                it.longitude()
            )
        }
    }
}
