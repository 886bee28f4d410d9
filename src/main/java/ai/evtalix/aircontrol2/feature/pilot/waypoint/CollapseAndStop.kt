/*
 * Callable action that collapses the passed expansion state to false before invoking the stop
 * callback.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

import androidx.compose.runtime.MutableState

class CollapseAndStop(
    private val onStop: () -> Unit,
    private val isVerticallyExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isVerticallyExpanded.value = false
        onStop()
    }
}
