/*
 * Passes each emitted home point to handleHomepointUpdate, suspending while collecting.
 */
package ai.evtalix.aircontrol2.feature.pilot

internal suspend fun PilotMapFragment.collectHomePoint() {
    viewModel.djiManager.logManager.homePoint.collect { homePoint ->
        handleHomepointUpdate(homePoint)
    }
}
