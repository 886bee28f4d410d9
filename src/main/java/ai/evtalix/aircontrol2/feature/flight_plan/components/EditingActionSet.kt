/*
 * Records the given action in shared Compose state, replacing any earlier one, so readers of that
 * state see which action is being edited.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import androidx.compose.runtime.MutableState

internal class EditingActionSet(
    private val editingActionTextDelegate: MutableState<SingleWaypointAction?>
) : (SingleWaypointAction) -> Unit {
    override fun invoke(it: SingleWaypointAction) {
        editingActionTextDelegate.value = it
    }
}
