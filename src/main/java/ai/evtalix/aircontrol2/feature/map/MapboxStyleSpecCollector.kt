/*
 * Loads each non-null style spec as JSON, then restores user location and layers once the style
 * loads.
 */
package ai.evtalix.aircontrol2.feature.map

import kotlinx.coroutines.flow.FlowCollector

internal val AirspaceMapFragment.mapboxStyleSpecCollector: FlowCollector<String?>
    get() = FlowCollector {
        if (it == null) return@FlowCollector
        mapView.getMapboxMap().loadStyleJson(it) {
            setupUserLocationOnMap()
            reloadLayers()
        }
    }
