package ai.evtalix.aircontrol2.feature.map

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl

object MissionPolygonLineLayerDsl : (LineLayerDsl) -> Unit {

    /**
     * This applies an empty block, so the layer keeps the library defaults.
     */
    override fun invoke(lineLayer: LineLayerDsl) {
        // Default line styling is used
    }
}
