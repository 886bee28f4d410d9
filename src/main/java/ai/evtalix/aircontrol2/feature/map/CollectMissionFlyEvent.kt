/*
 * Suspends while passing mission fly events to a MissionFlyEventCollector that starts flight
 * sessions.
 */
package ai.evtalix.aircontrol2.feature.map

suspend fun AirspaceMapFragment.collectMissionFlyEvent() {
    viewModel.missionFlyEvent.collect(
        MissionFlyEventCollector(this)
    )
}
