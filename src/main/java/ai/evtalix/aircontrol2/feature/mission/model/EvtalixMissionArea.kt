package ai.evtalix.aircontrol2.feature.mission.model

import ai.evtalix.aircontrol2.models.Polygon
import ai.evtalix.aircontrol2.util.common.models.Loc

import com.google.gson.Gson
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.turf.TurfMeasurement

/**
 * {
 *       "id": 102,
 *       "rel": "empty",
 *       "type": "Feature",
 *       "geometry": {
 *           "type": "Polygon",
 *           "coordinates": [
 *               [
 *                   [longitude, latitude],
 *                   ...
 *               ]
 *           ]
 *       },
 *       "properties": {
 *           "stroke": "#555555",
 *           "stroke-width": 2,
 *           "stroke-opacity": 1,
 *           "fill": "#555555",
 *           "fill-opacity": 0.5
 *       }
 *   }
 */
data class EvtalixMissionArea(
    var id: Int = 0,
    var rel: String?,
    var type: String? = "Feature",
    var geometry: Polygon?,
    var properties: EvtalixMissionProperties
)

fun EvtalixMissionArea?.toLoc(): Loc {
    val points: MutableList<Point> = mutableListOf()
    val coordinates = this?.geometry?.coordinates ?: emptyList()
    /**
     * All rings are flattened into one list of points, so any inner rings count toward the bounds
     * as outer points do.
     */
    for (item in coordinates) {
        for (e in item) {
            val lon = e[0]
            val lat = e[1]
            val pnt = Point.fromLngLat(lon, lat)
            points.add(pnt)
        }
    }

    val poly = com.mapbox.geojson.Polygon.fromLngLats(mutableListOf(points))
    /**
     * The polygon carries no bbox of its own, so its bounds are measured; an empty point list has
     * none, and then the function falls through to the fallback below.
     */
    val bounds = if (points.isEmpty()) null else TurfMeasurement.bbox(poly).let { BoundingBox.fromLngLats(it[0], it[1], it[2], it[3]) }
    val ne = bounds?.northeast()
    val sw = bounds?.southwest()
    if (ne != null) {
        if (sw != null) {
            val latLonBounds = CoordinateBounds(sw, ne)
            val center = latLonBounds.center()
            val lat = center.latitude()
            val lon = center.longitude()
            return Loc(lat, lon)
        }
    }
    /**
     * Fallback when no bounds are available. This also covers a null area or missing geometry,
     * since those give an empty point list.
     */
    return Loc(0.0, 0.0)
}

fun EvtalixMissionArea.toFeature():Feature{
    // Feature.fromJson only works if Gson's field names match the GeoJSON keys "type", "geometry"
    // and "properties".
    val gson = Gson()
    val json = gson.toJson(this)
    return Feature.fromJson(json)
}
