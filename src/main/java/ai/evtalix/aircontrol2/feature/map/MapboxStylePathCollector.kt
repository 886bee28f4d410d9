package ai.evtalix.aircontrol2.feature.map

import kotlinx.coroutines.flow.FlowCollector

internal val AirspaceMapFragment.mapboxStylePathCollector: FlowCollector<String>
    get() = FlowCollector {
        // Skips a reload when the path equals the style already recorded as current.
        if (it == currentStyle) return@FlowCollector
        mapView.getMapboxMap().loadStyleUri(it)
        // Re-apply the current style spec on top of the newly loaded style
        val spec = mapViewModel.mapboxStyleSpec.value
        if (spec != null) {
            mapView.getMapboxMap().loadStyleJson(spec) {
                setupUserLocationOnMap()
                reloadLayers()
            }
        }
        // Recorded last, so currentStyle is set only after both loads have been requested.
        currentStyle = it
    }
