/*
 * Holds one lookup table from each supported SDK thermal palette to the PaletteModel that the
 * palette UI uses to show it. Each entry pairs the enum value with a display label, a drawable
 * from the DJI UX SDK and one or two drawables from this app. The enum is the key, so callers look
 * up by the value the camera reports, and labels need not match enum names (RED_HOT shows as
 * "Tint"). A palette that is not listed gets null from a lookup.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker.model.PaletteModel

import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.v5.ux.R as uxsdkR

object ThermalConstants {

    /**
     * Kotlin's lazy builds the map on first read and by default synchronizes, so concurrent first
     * reads still create only one map. The declared type is the read-only Map, so callers cannot
     * add entries through it.
     */
    val paletteMap: Map<CameraThermalPalette, PaletteModel> by lazy {
        // mutableMapOf keeps insertion order, so iterating the map yields the palettes in the
        // order written here, from WHITE_HOT to RAIN. Reordering these entries changes that order
        // for any caller that iterates.
        val map = mutableMapOf(
                CameraThermalPalette.WHITE_HOT to PaletteModel(
                        CameraThermalPalette.WHITE_HOT,
                        "White Hot",
                        uxsdkR.drawable.uxsdk_thermal_palette_wh,
                        R.drawable.thermal_bar_whitehot,
                        R.drawable.thermal_bar_ironred),
                CameraThermalPalette.BLACK_HOT to PaletteModel(
                        CameraThermalPalette.BLACK_HOT,
                        "Black Hot",
                        uxsdkR.drawable.uxsdk_thermal_palette_black_hot,
                        R.drawable.thermal_bar_blackhot,
                        R.drawable.thermal_bar_ironred),
                CameraThermalPalette.RED_HOT to PaletteModel(
                        CameraThermalPalette.RED_HOT,
                        "Tint",
                        uxsdkR.drawable.uxsdk_thermal_palette_ink_green_red,
                        R.drawable.thermal_bar_tint),
                CameraThermalPalette.IRONBOW1 to PaletteModel(
                        CameraThermalPalette.IRONBOW1,
                        "Iron Red",
                        uxsdkR.drawable.uxsdk_thermal_palette_blue_red_yellow,
                        R.drawable.thermal_bar_ironred),
                CameraThermalPalette.COLOR2 to PaletteModel(
                        CameraThermalPalette.COLOR2,
                        "Hot Iron",
                        uxsdkR.drawable.uxsdk_thermal_palette_purple_red_yellow,
                        R.drawable.thermal_bar_hotiron),
                CameraThermalPalette.ICE_FIRE to PaletteModel(
                        CameraThermalPalette.ICE_FIRE,
                        "Arctic",
                        uxsdkR.drawable.uxsdk_thermal_palette_arctic,
                        R.drawable.thermal_bar_arctic),
                CameraThermalPalette.GREEN_HOT to PaletteModel(
                        CameraThermalPalette.GREEN_HOT,
                        "Medical",
                        uxsdkR.drawable.uxsdk_thermal_palette_blue_green_red,
                        R.drawable.thermal_bar_medical),
                CameraThermalPalette.COLOR1 to PaletteModel(
                        CameraThermalPalette.COLOR1,
                        "Fulgurite",
                        uxsdkR.drawable.uxsdk_thermal_palette_bh,
                        R.drawable.thermal_bar_fulgurite),
                CameraThermalPalette.RAINBOW to PaletteModel(
                        CameraThermalPalette.RAINBOW,
                        "Rainbow 1",
                        uxsdkR.drawable.uxsdk_thermal_palette_rainbow1,
                        R.drawable.thermal_bar_rainbow1),
                CameraThermalPalette.RAIN to PaletteModel(
                        CameraThermalPalette.RAIN,
                        "Rainbow 2",
                        uxsdkR.drawable.uxsdk_thermal_palette_rainbow2,
                        R.drawable.thermal_bar_rainbow2)
        )
        // There are ten entries. Only WHITE_HOT and BLACK_HOT pass a fifth constructor argument,
        // thermal_bar_ironred, while the other eight pass four.
        map
    }
}
