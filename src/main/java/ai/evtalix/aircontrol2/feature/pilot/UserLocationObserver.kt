package ai.evtalix.aircontrol2.feature.pilot

/**
 * Observes user location updates from the MapViewModel.
 */
internal class UserLocationObserver(private val fragment: PilotMapFragment) {

    /**
     * Suspends for as long as the flow keeps emitting, so the caller's coroutine scope decides
     * when observation stops.
     */
    suspend fun observe() {
        fragment.mapViewModel.userLocation
            .collect(LocationCameraCollector(fragment))
    }
}
