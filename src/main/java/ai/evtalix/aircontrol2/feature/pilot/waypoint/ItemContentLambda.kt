/*
 * Renders one row of a lazy flight plan list: it fetches the entity at the given index, marks it
 * selected when its id matches the selection, and hands the drone coordinates and a selection
 * callback to FlightPlanCard.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanEntity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemContentLambda(
    private val items: List<FlightPlanEntity>,
    private val droneLatitude: Double,
    private val droneLongitude: Double,
    private val selectedFlightPlanEntity: FlightPlanEntity?,
    private val onFlightPlanSelected: (flightPlanEntity: FlightPlanEntity) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // Rows are compared by id, so a null selection selects no row.
        val isSelected = selectedFlightPlanEntity?.id == item.id
        FlightPlanCard(
            droneLatitude,
            droneLongitude,
            item,
            isSelected,
        ) {
            onFlightPlanSelected(item)
        }
    }
}
