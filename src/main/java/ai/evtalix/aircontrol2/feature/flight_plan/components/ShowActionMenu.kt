/*
 * Writes true into the shared MutableState that HideActionMenu resets to false; composables
 * reading that state then recompose.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.compose.runtime.MutableState

class ShowActionMenu(
    private val showActionMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Open the action menu
        showActionMenu.value = true
    }
}
