/*
 * Opens the waypoint type dialog by setting the shared Compose visibility state to true.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.compose.runtime.MutableState

internal class ShowWaypointTypeDialog(
    private val showWaypointTypeDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showWaypointTypeDialog.value = true
    }
}
