/*
 * Holds a GeoJSON point feature for a mission address and turns it into a Loc. The geometry's
 * coordinates are stored as [longitude, latitude], so the conversion swaps them into Loc's
 * latitude-then-longitude order and passes the result through trim(5).
 */
package ai.evtalix.aircontrol2.feature.mission.model

import ai.evtalix.aircontrol2.models.Point
import ai.evtalix.aircontrol2.util.common.models.Loc
import ai.evtalix.aircontrol2.util.common.models.trim

/**
 *
 * {
 *           "id": 90,
 *           "type": "Feature",
 *           "geometry": {
 *               "type": "Point",
 *               "coordinates": [longitude, latitude]
 *           },
 *           "properties": {
 *               "job_id": 65569
 *           }
 *       }
 */
data class EvtalixMissionAddress(
    var id: Int = 0,
    var type: String? = "Feature",
    var geometry: Point?,
    var properties: EvtalixMissionProperties? = null
)

/**
 * Returns null when the receiver, its geometry or either coordinate is null; otherwise [-97.5,
 * 35.2] becomes Loc(35.2, -97.5) before trim(5) is applied.
 */
fun EvtalixMissionAddress?.toLoc():Loc?{
        return this?.geometry
            ?.let { geo ->
                geo.coordinates[1]?.let { lat ->
                    geo.coordinates[0]?.let { lon ->
                        Loc(
                            lat.toDouble(),
                            lon.toDouble()
                        ).trim(5)
                    }
                }
            }
}
