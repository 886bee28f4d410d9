/*
 * Carries polygon drawing data: point rings, closed points, a color and a clear flag.
 */
package ai.evtalix.aircontrol2.feature.mission.model

import com.mapbox.geojson.Point

data class PolygonEvent(
    val points: List<List<Point>>,
    val closedPoints: List<Point>,
    val color: Int,
    val clearPoints: Boolean,
)
