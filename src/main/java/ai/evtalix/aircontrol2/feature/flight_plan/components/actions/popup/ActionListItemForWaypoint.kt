/*
 * Draws one action row of a lazy list for the selected waypoint, with a bordered, centred label.
 * HOVER is shown grey and cannot be clicked unless the waypoint's travel type has stops. Every
 * other action stays white and clickable. A click passes the row's action to onActionSelected.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class ActionListItemForWaypoint(
    private val items: List<WaypointActionType>,
    private val selectedWaypoint: SingleFlightPlanWaypoint,
    private val onActionSelected: (WaypointActionType) -> Unit
) {
    /**
     * The LazyItemScope context means this can only be called from inside a lazy list item.
     */
    context (lazyItemScope: LazyItemScope)
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within items; the lookup is not checked here.
        val action = items[index]
        // Hover is only offered when the waypoint's travel type has stops
        val itemIsEnabled =
            action != WaypointActionType.HOVER || selectedWaypoint.waypointTravelType.hasStops()
        // The same colour is used for both the border and the text, so a disabled row turns grey
        // all over. The enabled flag on clickable is what actually blocks the tap.
        val actionBorderColor =
            if (itemIsEnabled) colorResource(id = R.color.white) else Color.DarkGray
        // Modifier order matters here. The outer padding spaces rows apart, the border comes next,
        // and the inner padding keeps the text off the border. Because clickable comes after the
        // inner padding, the tap area is the inside of the bordered box. The remembered lambda
        // stays the same across recompositions until onActionSelected or the action changes.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .border(
                    width = 1.dp,
                    color = actionBorderColor,
                    shape = defaultRoundedCorner
                )
                .padding(4.dp)
                .clickable(
                    enabled = itemIsEnabled,
                    onClick = remember(onActionSelected, action) { { onActionSelected(action) } }
                ),
            text = stringResource(id = action.labelId),
            color = actionBorderColor,
            textAlign = TextAlign.Center,
        )
    }
}
