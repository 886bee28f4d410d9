/*
 * Content lambda that renders ActionListMenu for the selected waypoint. Choosing an action goes
 * through AddActionToWaypoint to the details listener's onAddAction, while dismissing goes through
 * a remembered HideActionMenu that sets showActionMenu to false.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup.ActionListMenu
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function3

class ContentView1_16(
    private val selectedWaypoint: SingleFlightPlanWaypoint,
    private val showActionMenu: MutableState<Boolean>,
    private val waypointDetailsListener: IWaypointDetailsListener
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        unused: Int
    ) {
        // Built fresh on each invocation rather than remembered, so ActionListMenu receives a new
        // onAction instance every time this content runs.
        val onAction = AddActionToWaypoint(
            waypointDetailsListener,
            selectedWaypoint
        )
        // Remember the dismiss callback while the menu state stays the same
        composer.startReplaceableGroup(359748837)
        // Reuses the cached HideActionMenu unless a different showActionMenu holder arrives,
        // keeping onDismiss the same instance across recompositions.
        val changed = composer.changed(showActionMenu)
        var onDismiss = composer.rememberedValue()
        if (changed || onDismiss == Composer.Empty) {
            onDismiss = HideActionMenu(showActionMenu)
            composer.updateRememberedValue(onDismiss)
        }
        composer.endReplaceableGroup()
        // The cast holds because this slot only ever stores a HideActionMenu.
        ActionListMenu(
            waypoint = selectedWaypoint,
            onAction = onAction,
            onDismiss = onDismiss as () -> Unit,
            composer,
            8
        )
    }

}
