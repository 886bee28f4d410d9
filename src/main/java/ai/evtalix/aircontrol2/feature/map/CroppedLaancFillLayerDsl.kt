package ai.evtalix.aircontrol2.feature.map

import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl

object CroppedLaancFillLayerDsl :
    (FillLayerDsl) -> Unit {

    /**
     * This applies an empty block, so the layer keeps the library defaults.
     */
    override fun invoke(fillLayer: FillLayerDsl) {
        // Default fill styling is used
    }
}
