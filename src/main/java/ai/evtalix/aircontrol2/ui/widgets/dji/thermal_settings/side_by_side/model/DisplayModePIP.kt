/*
 * Pairs a thermal display mode with a picture-in-picture position, so both travel as one value.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.side_by_side.model

import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition

data class DisplayModePIP(val displayMode: ThermalDisplayMode,
                          val pipPosition: ThermalPIPPosition)
