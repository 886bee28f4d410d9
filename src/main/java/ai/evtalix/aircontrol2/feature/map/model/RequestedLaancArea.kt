/*
 * Describes a requested LAANC area as a list of points, with visibility and authorization flags.
 */
package ai.evtalix.aircontrol2.feature.map.model

import com.mapbox.geojson.Point

data class RequestedLaancArea(
    val points: List<Point> = emptyList(),
    val visible: Boolean,
    val isAuthorized: Boolean = false
)
