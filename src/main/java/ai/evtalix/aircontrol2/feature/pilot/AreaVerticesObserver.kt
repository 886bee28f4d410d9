package ai.evtalix.aircontrol2.feature.pilot

/**
 * Observes changes to the area survey polygon vertices and redraws polygon + boundary line.
 */
internal class AreaVerticesObserver(private val fragment: PilotMapFragment) {

    suspend fun observe() {
        fragment.viewModel.areaFlightPlanVertices
            .collect(AreaVerticesCollector(fragment))
    }
}
