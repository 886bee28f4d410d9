/*
 * Immutable model pairing a DJI thermal display mode and picture-in-picture position with a
 * linked-zoom flag.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_zoom.model

import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition

data class ThermalZoomData(
    val displayMode: ThermalDisplayMode,
    val pipPosition: ThermalPIPPosition,
    val isLinkZoomEnabled: Boolean
)
