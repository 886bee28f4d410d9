/*
 * Saves the updated points as the requested LAANC area in the repository, always with visible set
 * to true.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.map.model.RequestedLaancArea

import com.mapbox.geojson.Point

internal suspend inline fun AirspaceMapFragment.persistRequestedLaancArea(updatedPoints: List<Point>) {
    evtalixLaancRepository.setRequestedArea(RequestedLaancArea(points = updatedPoints, visible = true))
}
