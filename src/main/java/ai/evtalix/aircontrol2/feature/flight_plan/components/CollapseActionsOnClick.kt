/*
 * Click handler that closes the actions section by writing false into the shared expanded state.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.compose.runtime.MutableState

private class CollapseActionsOnClick(private val isActionsExpandedDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isActionsExpandedDelegate.value = false
    }
}
