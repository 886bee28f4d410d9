/*
 * Holds one thermal palette option: the SDK palette value used for matching, a display name, and
 * drawable ids for its preview and bars.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker.model

import androidx.annotation.DrawableRes

import dji.sdk.keyvalue.value.camera.CameraThermalPalette

class PaletteModel(
    val cameraThermalPalette: CameraThermalPalette,
    val name: String,
    @DrawableRes val image: Int,
    @DrawableRes val paletteBar: Int,
    @DrawableRes val isothermEnabledBar: Int? = null
) {

}
