package ai.evtalix.aircontrol2.feature.map

import kotlinx.coroutines.flow.FlowCollector

internal val AirspaceMapFragment.mapboxStylePathCollector: FlowCollector<String>
    get() = FlowCollector {
        // Skips a reload when the path equals the style already recorded as current.
        if (it == currentStyle) return@FlowCollector
        // The held style spec still belongs to the previous style, so it is loaded first and the
        // newly chosen style path last, as the style that stays until a new spec arrives.
        val spec = mapViewModel.mapboxStyleSpec.value
        if (spec != null) {
            mapView.getMapboxMap().loadStyleJson(spec) {
                setupUserLocationOnMap()
                reloadLayers()
            }
        }
        mapView.getMapboxMap().loadStyleUri(it) {
            setupUserLocationOnMap()
            reloadLayers()
        }
        // Recorded last, so currentStyle is set only after both loads have been requested.
        currentStyle = it
    }
