/*
 * Closes the climb-to-start dialog by clearing the shared Compose state that ClimbToStartToggle
 * sets.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.compose.runtime.MutableState

internal class HideClimbToStartDialog(
    private val showClimbToStartDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showClimbToStartDialog.value = false
    }
}
