package ai.evtalix.aircontrol2.feature.flight_plan.repository

import com.mapbox.geojson.Point

/**
 * Convex hull of map points on the flat lon/lat plane, counter-clockwise from the lowest point and
 * closed (the first point repeated at the end), as GeometryUtils' calipers walk it.
 */
object GrahamScan {

    fun getConvexHull(points: List<Point>): List<Point> {
        val sorted = points.distinctBy { it.longitude() to it.latitude() }
            .sortedWith(compareBy<Point> { it.latitude() }.thenBy { it.longitude() })
        if (sorted.size < 3) return sorted
        val lowest = sorted.first()
        // Sorted by polar angle around the lowest point, nearer points first on equal angles.
        val byAngle = sorted.drop(1).sortedWith(
            compareBy<Point> { Math.atan2(it.latitude() - lowest.latitude(), it.longitude() - lowest.longitude()) }
                .thenBy { distanceSquared(lowest, it) }
        )
        val hull = mutableListOf(lowest)
        for (point in byAngle) {
            while (hull.size >= 2 && cross(hull[hull.size - 2], hull[hull.size - 1], point) <= 0) {
                hull.removeAt(hull.size - 1)
            }
            hull.add(point)
        }
        hull.add(lowest)
        return hull
    }

    private fun cross(o: Point, a: Point, b: Point): Double =
        (a.longitude() - o.longitude()) * (b.latitude() - o.latitude()) -
            (a.latitude() - o.latitude()) * (b.longitude() - o.longitude())

    private fun distanceSquared(a: Point, b: Point): Double {
        val dx = a.longitude() - b.longitude()
        val dy = a.latitude() - b.latitude()
        return dx * dx + dy * dy
    }
}
