package ai.evtalix.aircontrol2.models.flight_plan

import com.mapbox.geojson.Point

/**
 * Class used to store data for map pin coordinates
 */
class FlightPlanMapPointInfo(
    val id: Int,
    val isDraggable: Boolean,
    val isSelected: Boolean,
    val latitude: Double,
    val longitude: Double
) {
    /**
     * Returns copy of the point with updated isDraggable and isSelected state
     */
    fun copy(
        isDraggable: Boolean = this.isDraggable,
        isSelected: Boolean = this.isSelected
    ): FlightPlanMapPointInfo =
        FlightPlanMapPointInfo(
            id,
            isDraggable,
            isSelected,
            latitude,
            longitude
        )

    /**
     * Mapbox Point takes longitude first; the offset shifts only longitude, in degrees.
     */
    fun toPoint(
        horizontalOffset: Double = 0.0
    ) = Point.fromLngLat(
        longitude + horizontalOffset,
        latitude
    )
}
