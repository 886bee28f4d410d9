/*
 * Ignores the given Offset and does nothing, serving as a no-op position callback.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.ui.geometry.Offset

private object LabelOffsetNoOp : (Offset) -> Unit {
    override fun invoke(offset: Offset) = Unit
}
