/*
 * Callable action that sets the shared expansion state to false, then runs the edit callback.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

import androidx.compose.runtime.MutableState

class CollapseAndEdit(
    private val onEdit: () -> Unit,
    private val isVerticallyExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isVerticallyExpanded.value = false
        onEdit()
    }
}
