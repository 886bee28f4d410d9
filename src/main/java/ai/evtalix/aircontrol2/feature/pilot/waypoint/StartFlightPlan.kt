/*
 * Forwards the selected waypoint ids unchanged to the view model's startFlightPlan.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

import ai.evtalix.aircontrol2.feature.pilot.PilotViewModel

/**
 * JvmSuppressWildcards drops the Java wildcard from the Set's element type.
 */
class StartFlightPlan(private val viewModel: PilotViewModel) : (Set<@JvmSuppressWildcards Int>) -> Unit {
    override fun invoke(selectedWaypointIds: Set<Int>) {
        viewModel.startFlightPlan(selectedWaypointIds)
    }
}
