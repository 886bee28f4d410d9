/*
 * Content lambda for an animated-visibility block that renders MenuView, passing through the
 * flight plan, waypoint list, selected waypoint, screen info, menu state and three listeners
 * captured at construction. It adds one callback of its own, a ShowActionMenu that sets the shared
 * showActionMenu state to true, which ContentView1_14 and ContentView1_16 reset to false through
 * HideActionMenu. That callback is cached in the composer's remembered slot inside a replaceable
 * group, so the same instance reaches MenuView on each recomposition until a different state
 * holder is passed.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointPayloadSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMenuState
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.GlobalWaypointScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointSettingsScreenInfo
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function3

class ContentView1_13(
    private val flightPlan: WaypointFlightPlan,
    private val globalWaypointScreenInfo: GlobalWaypointScreenInfo,
    private val menuState: FlightPlanMenuState,
    private val payloadViewListener: IWaypointPayloadSettingsListener,
    private val routeSettingsListener: IWaypointRouteSettingsListener,
    private val selectedWaypoint: SingleFlightPlanWaypoint,
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val waypointList: List<SingleFlightPlanWaypoint>,
    private val waypointScreenInfo: WaypointSettingsScreenInfo,
    private val showActionMenu: MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        unused: Int
    ) {
        // Remember the click callback while the menu state stays the same
        composer.startReplaceableGroup(359748210)
        // changed compares the state holder object with the one recorded at the previous
        // composition, so flipping its Boolean value alone does not count as a change.
        val changed = composer.changed(showActionMenu)
        var onSelectedWaypointClick = composer.rememberedValue()
        // Composer.Empty means nothing is stored in this slot yet, so the first composition always
        // builds the callback.
        if (changed || onSelectedWaypointClick == Composer.Empty) {
            onSelectedWaypointClick = ShowActionMenu(showActionMenu)
            composer.updateRememberedValue(onSelectedWaypointClick)
        }
        // Each startReplaceableGroup needs this matching end call before other content is
        // composed, otherwise the composer's group structure is left unbalanced.
        composer.endReplaceableGroup()
        // The cast holds because this slot only ever stores a ShowActionMenu.
        MenuView(
            flightPlan,
            globalWaypointScreenInfo,
            menuState,
            payloadViewListener,
            routeSettingsListener,
            selectedWaypoint,
            waypointDetailsListener,
            waypointList,
            waypointScreenInfo,
            onSelectedWaypointClick = onSelectedWaypointClick as () -> Unit,
            composer,
            android.R.string.httpErrorUnsupportedScheme
        )
    }

}
