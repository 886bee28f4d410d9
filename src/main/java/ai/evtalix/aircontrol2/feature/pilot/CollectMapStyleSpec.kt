package ai.evtalix.aircontrol2.feature.pilot

import com.mapbox.maps.plugin.locationcomponent.location

/**
 * Observes changes to the map view model's Mapbox style spec.
 */
internal suspend fun PilotMapFragment.collectMapStyleSpec() {
  mapViewModel.mapboxStyleSpec.collect { spec ->
    spec?.let {
      // Location is enabled only after the style JSON finishes loading; a null spec is skipped.
      mapView.getMapboxMap().loadStyleJson(spec) {
        // Enable the location component once the style is loaded
        val locationComponent = mapView.location
        locationComponent.updateSettings { enabled = true }
      }
    }
  }
}
