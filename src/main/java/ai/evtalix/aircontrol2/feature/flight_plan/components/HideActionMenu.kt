/*
 * Writes false into the shared MutableState that ShowActionMenu sets to true; composables reading
 * that state then recompose.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.compose.runtime.MutableState

class HideActionMenu(
    private val showActionMenu: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Close the action menu
        showActionMenu.value = false
    }

}
