package ai.evtalix.aircontrol2.feature.pilot

/**
 * Observes changes to the map view model's Mapbox style path.
 */
internal suspend fun PilotMapFragment.collectMapStyleUri() {
    mapViewModel.mapboxStylePath.collect { url ->
        mapView.getMapboxMap().loadStyleUri(url)

        // After each style URI load, a current style spec, if any, is loaded on top of it.
        val mapboxStyleSpec = mapViewModel.mapboxStyleSpec.value

        mapboxStyleSpec?.let {
            mapView.getMapboxMap().loadStyleJson(it) {
            }
        }
    }
}
