/*
 * Declares how flight-plan points on a Mapbox map are edited: map taps, drags, selection, deletion
 * and coordinate edits go in, and the point list comes out as a StateFlow.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import kotlinx.coroutines.flow.StateFlow

interface IFlightPlanMapManager {
    val mapPointList: StateFlow<List<FlightPlanMapPointInfo>>

    fun clearMapPoints()

    fun onMapClick(point: Point)

    fun onPointDrag(pointAnnotation: PointAnnotation)

    fun onPointSelected(pointAnnotation: PointAnnotation)

    fun onPointLocationChange(index: Int, latitude: Double, longitude: Double)

    fun onPointDelete(pointAnnotation: PointAnnotation)

    /**
     * Points can be named either by their map annotation or by their list index.
     */
    fun onPointDelete(index: Int)

    fun onPointSelected(index: Int)

    fun loadMapPoints(mapPointList: List<FlightPlanMapPointInfo>)
}
