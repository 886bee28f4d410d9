/*
 * Sets the shared waypoint-type dialog state to false, which closes the dialog. It pairs with
 * ShowWaypointTypeDialog, which sets the state to true.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.compose.runtime.MutableState

internal class HideWaypointTypeDialog(
    private val showWaypointTypeDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showWaypointTypeDialog.value = false
    }
}
