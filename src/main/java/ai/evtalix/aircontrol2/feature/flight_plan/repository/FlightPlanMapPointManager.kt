package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Class used to handle the creation/deletion/etc of map point markers in the map view.
 */
class FlightPlanMapPointManager : IFlightPlanMapManager {

    /**
     * Single source of truth for the points; every change replaces the whole list, so collectors
     * of mapPointList see each edit as a new value.
     */
    private val _mapPointList = MutableStateFlow<List<FlightPlanMapPointInfo>>(emptyList())
    override val mapPointList: StateFlow<List<FlightPlanMapPointInfo>> = _mapPointList.asStateFlow()

    override fun clearMapPoints() {
        _mapPointList.value = emptyList()
    }

    override fun onMapClick(point: Point) {
        // Unmark every existing point as last/selected, then append the clicked point
        // as the new last, selected point.
        val clone = mapPointList.value.map { it.copy(isDraggable = false, isSelected = false) }
        // The new id equals the count of existing points, so ids stay equal to list positions only
        // while earlier edits keep them dense, as onPointDelete does.
        _mapPointList.value = clone + FlightPlanMapPointInfo(
            id = clone.size,
            isDraggable = true,
            isSelected = true,
            point.latitude(),
            point.longitude()
        )
    }

    /**
     * Matches on id, not position; an index with no matching id leaves every point unselected and
     * clears isDraggable on all of them.
     */
    override fun onPointSelected(index: Int) {
        val newList = mapPointList.value.map { item ->
            // ensure only the selected one will have isSelected set to true
            item.copy(isDraggable = false, isSelected = item.id == index)
        }
        _mapPointList.value = newList
    }

    override fun onPointSelected(pointAnnotation: PointAnnotation) {
        val data = pointAnnotation.data?.asJsonObject
        // Annotations without a JSON "pointId" entry are ignored rather than treated as an error.
        val selectedIndex = data?.get("pointId")?.asInt ?: return

        onPointSelected(selectedIndex)
    }

    override fun loadMapPoints(mapPointList: List<FlightPlanMapPointInfo>) {
        _mapPointList.value = mapPointList
    }

    /**
     * Ids are renumbered to 0..n-1 after removal, e.g. deleting index 1 from ids [0,1,2] yields
     * ids [0,1], and the new last point becomes selected. An index outside the list throws from
     * removeAt.
     */
    override fun onPointDelete(index: Int) {
        // clone the current points, filter out the deleted one, and then
        // ensure that the "isDraggable" property is updated for each indexed value
        val newPointList = _mapPointList.value.toMutableList()
        newPointList.removeAt(index)

        // Other points keep only latitude and longitude; every flag is rebuilt from position.
        _mapPointList.value = newPointList.mapIndexed { i, point ->
            FlightPlanMapPointInfo(
                id = i,
                isDraggable = newPointList.isNotEmpty() && newPointList.lastIndex == i,
                isSelected = newPointList.isNotEmpty() && newPointList.lastIndex == i,
                latitude = point.latitude,
                longitude = point.longitude
            )
        }
    }

    override fun onPointDelete(pointAnnotation: PointAnnotation) {
        val data = pointAnnotation.data?.asJsonObject
        val index = data?.get("pointId")?.asInt ?: return

        onPointDelete(index)
    }

    override fun onPointDrag(pointAnnotation: PointAnnotation) {
        // Only an explicit false stops here; a null isDraggable still lets the drag through.
        if (pointAnnotation.isDraggable == false) {
            return
        }

        val data = pointAnnotation.data?.asJsonObject
        val index = data?.get("pointId")?.asInt ?: return

        val dragPoint = FlightPlanMapPointInfo(
            id = index,
            isDraggable = true,
            isSelected = true,
            latitude = pointAnnotation.point.latitude(),
            longitude = pointAnnotation.point.longitude()
        )

        // Looks up the list position by id, so it still works if ids and positions differ; an
        // unknown id gives -1 and the assignment below throws.
        val listIndex = _mapPointList.value.indexOfFirst { it.id == index }
        val newList = _mapPointList.value.toMutableList().also {
            it[listIndex] = dragPoint
        }
        _mapPointList.value = newList
    }

    /**
     * Unlike onPointDrag, index is used directly as the list position and as the id, so it relies
     * on ids matching positions.
     */
    override fun onPointLocationChange(index: Int, latitude: Double, longitude: Double) {
        val changedPoint = FlightPlanMapPointInfo(
            id = index,
            isDraggable = true,
            isSelected = true,
            latitude = latitude,
            longitude = longitude
        )

        val newList = _mapPointList.value.toMutableList().also {
            it[index] = changedPoint
        }
        _mapPointList.value = newList
    }
}
