package ai.evtalix.aircontrol2.feature.map

import com.mapbox.maps.plugin.locationcomponent.location

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// The collectors AirspaceMapFragment starts in setupMapCollectors and
// setupLaancFeatureEventListener. Each one hands a view model flow to its collector in this
// package and suspends for as long as that flow keeps emitting.

internal val AirspaceMapFragment.apkUpgradeVersionCollector: FlowCollector<String?>
    get() = NavVersionCollector(this)

internal suspend fun AirspaceMapFragment.laancFeatureCollector() = collectLaancFeatureEvents()

internal suspend fun AirspaceMapFragment.setupLaancEventsObserver() = collectMapStyle()

internal suspend fun AirspaceMapFragment.setupLaancFeaturesObserver() = collectRequestedLaancArea()

internal suspend fun AirspaceMapFragment.setupLaancSourceObserver() = collectCroppedLaanc()

internal suspend fun AirspaceMapFragment.setupCameraObserver() = collectCameraLocation()

/**
 * The style path and the style spec chosen in the map settings both reload the map.
 */
internal suspend fun AirspaceMapFragment.setupPreferenceUpdatesObserver() = coroutineScope {
    launch { collectMapboxStylePath() }
    launch { collectMapboxStyleSpec() }
}

internal suspend fun AirspaceMapFragment.setupFlightTeamsObserver() = collectAuthenticated()

/**
 * The location component is turned on once the device location is known.
 */
internal suspend fun AirspaceMapFragment.setupLocationObserver() {
    mapViewModel.userLocation.collect { location ->
        if (location != null) mapView.location.updateSettings(EnableUserLocation)
    }
}

internal suspend fun AirspaceMapFragment.setupMarkerEventObserver() = collectAirspaceMarker()

internal suspend fun AirspaceMapFragment.setupMarkerUpdatesObserver() = collectTabState()

internal suspend fun AirspaceMapFragment.setupAltitudeChangeObserver() = observeAdvisoryState()

internal suspend fun AirspaceMapFragment.setupMapAttributionAboutObserver() = collectApkUpgradeVersion()

internal suspend fun AirspaceMapFragment.downloadRegionCollector() = collectLoadState()

internal suspend fun AirspaceMapFragment.downloadExceptionCollector() = observeAppIndicator()

internal suspend fun AirspaceMapFragment.queryWaypointCollector() = collectMissionFlyButton()

internal suspend fun AirspaceMapFragment.setupMissionPolygonObserver() = collectPortraitFlyContainer()

internal suspend fun AirspaceMapFragment.setupFlightSessionObserver() = collectMissionFlyEvent()
