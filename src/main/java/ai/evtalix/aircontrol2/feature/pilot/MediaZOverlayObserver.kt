package ai.evtalix.aircontrol2.feature.pilot

/**
 * Observes whether the media surface should be placed as a media overlay
 * and applies it to the map surface view.
 */
internal class MediaZOverlayObserver(private val fragment: PilotMapFragment) {

    /**
     * Suspends until the collecting coroutine is cancelled; each emitted flag is applied in order.
     */
    suspend fun observe() {
        fragment.viewModel.mediaZOverlay
            .collect(MediaZOverlayCollector(fragment))
    }
}
