/*
 * Copies each emitted grid mode onto the fragment's grid overlay widget; a mode emitted while that
 * widget is null is dropped.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.ui.widgets.dji.grid.GridOverlayWidget
import kotlinx.coroutines.flow.FlowCollector

class GridModeCollector(private val fragment: PilotFragment) : FlowCollector<GridOverlayWidget.Mode> {
    override suspend fun emit(value: GridOverlayWidget.Mode) {
        fragment.gridOverlayWidget?.mode = value
    }
}
