/*
 * Builds the add-action popup as a lazy list with two keyed sections, one under a header and one
 * after a divider. Each section's rows come from its own row factory. Every selection goes through
 * one wrapper that reports the type and then dismisses, so no row has to close the menu itself.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * The list of actions that can be added to a waypoint: the aircraft actions (hover only where the
 * waypoint stops), a divider, then the payload actions. Picking one reports it through onAction and
 * closes the menu through onDismiss.
 */
@Composable
fun ActionListMenu(
    modifier: Modifier = Modifier,
    waypoint: SingleFlightPlanWaypoint,
    onAction: (WaypointActionType) -> Unit,
    onDismiss: () -> Unit,
) {
    val aircraftActions = WaypointActionType.getAircraftActionList()
    val payloadActions = WaypointActionType.getPayloadActionList()
    // Reports first and dismisses second, so the chosen type reaches the caller before the menu
    // closes.
    val onSelected: (WaypointActionType) -> Unit = {
        onAction(it)
        onDismiss()
    }
    LazyColumn(
        modifier = modifier
            .width(200.dp)
            .background(colorResource(R.color.black)),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        item(content = ComposableSingletonsActionListMenu.aircraftActionHeader)
        // Only the aircraft row factory gets the waypoint, so only those rows can depend on it.
        // Payload rows are built from the type list alone.
        val aircraftRow = ActionListItemForWaypoint(aircraftActions, waypoint, onSelected)
        // Each key carries a section prefix, so a type present in both lists still gets two
        // distinct keys. LazyColumn does not allow repeated keys.
        items(
            count = aircraftActions.size,
            key = ActionListItemKeyLookup({ "aircraft_${it.name}" }, aircraftActions)::invoke,
            contentType = ActionListItemContentTypeLookup(ActionListItemNoContentType::invoke, aircraftActions)::invoke
        ) { index -> aircraftRow(index) }
        // The divider separates the two sections and is given no key.
        item(content = ComposableSingletonsActionListMenu.divider)
        val payloadRow = ActionListItemPlain(payloadActions, onSelected)
        items(
            count = payloadActions.size,
            key = ActionListItemKeyLookup({ "payload_${it.name}" }, payloadActions)::invoke,
            contentType = ActionListItemContentTypeLookup(ActionListItemNoContentType::invoke, payloadActions)::invoke
        ) { index -> payloadRow(index) }
    }
}
