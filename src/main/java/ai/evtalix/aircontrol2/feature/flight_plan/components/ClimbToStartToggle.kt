/*
 * Relays the climb-to-start toggle state to the listener and copies it into the shared Compose
 * state that controls the climb-to-start dialog.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType

import androidx.compose.runtime.MutableState

internal class ClimbToStartToggle(
    private val routeSettingsListener: IWaypointRouteSettingsListener,
    private val showClimbToStartDialog: MutableState<Boolean>): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        routeSettingsListener.onFieldToggle(ToggleFieldType.CLIMB_TO_START_POINT, it)
        // Turning the toggle on also opens the dialog, and turning it off closes it.
        showClimbToStartDialog.value = it
    }
}
