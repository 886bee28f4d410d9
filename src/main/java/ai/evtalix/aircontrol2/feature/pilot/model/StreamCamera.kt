package ai.evtalix.aircontrol2.feature.pilot.model

/**
 * Main camera to stream on mobile.
 */
sealed class StreamCamera {
    data class Single(
        val main: StreamComponent
    ) : StreamCamera()
    /**
     * Carries a second picture-in-picture component alongside the main one.
     */
    data class Duo(
        val main: StreamComponent,
        val pip: StreamComponent,
    ) : StreamCamera()
}
