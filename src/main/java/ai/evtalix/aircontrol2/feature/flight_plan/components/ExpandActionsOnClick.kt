/*
 * Click handler that opens the actions section by writing true into the shared expanded state.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.compose.runtime.MutableState

private class ExpandActionsOnClick(private val isActionsExpandedDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isActionsExpandedDelegate.value = true
    }
}
