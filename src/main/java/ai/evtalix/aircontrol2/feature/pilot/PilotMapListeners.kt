package ai.evtalix.aircontrol2.feature.pilot

import com.mapbox.maps.plugin.attribution.attribution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The listeners PilotMapFragment.setupListeners starts, each in its own coroutine, and the
// refit it runs when the map is expanded.

/** The map's style: its style path and, loaded on top, its style spec. */
internal suspend fun PilotMapFragment.setupListenerMapStyle() = coroutineScope {
    launch { collectMapStyleUri() }
    launch { collectMapStyleSpec() }
}

/** The flight plan's waypoints and route. */
internal suspend fun PilotMapFragment.setupListenerFlightPlanWaypoints() = FlightPlanWaypointsObserver(this).observe()

/** The media surface placed over the map. */
internal suspend fun PilotMapFragment.setupListenerMediaOverlay() = MediaZOverlayObserver(this).observe()

/** The camera moved to the user's first location. */
internal suspend fun PilotMapFragment.setupListenerUserLocation() = UserLocationObserver(this).observe()

/** The home point marker. */
internal suspend fun PilotMapFragment.setupListenerHomePoint() = collectHomePoint()

/** The area flight plan's polygon. */
internal suspend fun PilotMapFragment.setupListenerAreaVertices() = AreaVerticesObserver(this).observe()

/** The drone marker, moved and turned with the drone. */
internal suspend fun PilotMapFragment.setupListenerDroneLocation() = collectDroneLocation()

/** The attribution badge's corner. */
internal suspend fun PilotMapFragment.setupListenerMapAttribution() = withContext(Dispatchers.Main) {
    mapView.attribution.updateSettings(AttributionPositionSetter)
}

/** The expanded map is fitted to the flight plan (Mapbox is driven from the main thread). */
internal suspend fun updateMapExpanded(fragment: PilotMapFragment) = withContext(Dispatchers.Main) {
    fragment.fitCameraToFlightPlan()
}
