/*
 * Builds string ids for per-index map sources and layers of cropped LAANC areas by adding an index
 * to a fixed prefix.
 */
package ai.evtalix.aircontrol2.feature.map.model

/**
 * Constants used for map layer management
 */
object MapLayerConstants {
    // Layer prefixes
    const val CROPPED_LAANC_SOURCE = "croppedLaancSource"
    const val CROPPED_LAANC_FILL_LAYER = "croppedLaancFillLayer"
    const val CROPPED_LAANC_LINE_LAYER = "croppedLaancLineLayer"

    const val CROPPED_MISSION_SOURCE = "croppedLaancSource"
    const val CROPPED_MISSION_FILL_LAYER = "croppedLaancFillLayer"
    const val CROPPED_MISSION_LINE_LAYER = "croppedLaancLineLayer"

    /**
     * Each id is the prefix, a hyphen and the index, so index 2 gives croppedLaancSource-2.
     * Distinct indexes keep the ids distinct.
     */
    fun getLaancSource(index: Int) = "$CROPPED_LAANC_SOURCE-$index"
    fun getLaancFill(index: Int) = "$CROPPED_LAANC_FILL_LAYER-$index"
    fun getLaancLine(index: Int) = "$CROPPED_LAANC_LINE_LAYER-$index"
}
