/*
 * Passes a MissionCompletionOption, already chosen by the caller, straight to the listener's
 * onCompletionActionChange. Unlike the label-based selectors, it does no text matching.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption

internal class CompletionActionChange(
    private val routeSettingsListener: IWaypointRouteSettingsListener): (MissionCompletionOption) -> Unit {
    override fun invoke(it: MissionCompletionOption) {
        routeSettingsListener.onCompletionActionChange(it)
    }
}
