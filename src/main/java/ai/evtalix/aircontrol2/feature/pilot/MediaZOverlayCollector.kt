package ai.evtalix.aircontrol2.feature.pilot

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the media overlay flag to the map surface view via
 * SurfaceView.setZOrderMediaOverlay().
 */
internal class MediaZOverlayCollector(private val fragment: PilotMapFragment) :
    FlowCollector<Boolean> {

    /**
     * Called once per emitted flag; the latest value decides the surface view's media overlay
     * ordering.
     */
    override suspend fun emit(value: Boolean) {
        fragment.mapSurfaceView.setZOrderMediaOverlay(value)
    }
}
