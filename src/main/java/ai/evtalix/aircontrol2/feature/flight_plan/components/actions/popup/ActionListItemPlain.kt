/*
 * Draws one action row of a lazy list with a white border and centred white text, and has no
 * enabled or disabled state. Tapping anywhere inside the bordered box passes that row's action to
 * onActionSelected.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup

import ai.evtalix.aircontrol2.R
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class ActionListItemPlain(
    private val items: List<WaypointActionType>,
    private val onActionSelected: (WaypointActionType) -> Unit
) {
    /**
     * The unnamed LazyItemScope context only limits where this can be called, inside a lazy list
     * item.
     */
    context (_: LazyItemScope)
    @Composable
    operator fun invoke(index: Int) {
        val action = items[index]
        // This is used for the text colour. The border looks up the same white resource on its
        // own.
        val actionBorderColor = colorResource(id = R.color.white)
        // The outer padding, then the border, then the inner padding give each row a gap, then a
        // frame, then inset text. The remembered click lambda is rebuilt only when
        // onActionSelected or the action changes.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.white),
                    shape = defaultRoundedCorner
                )
                .padding(4.dp)
                .clickable(
                    onClick = remember(onActionSelected, action) { { onActionSelected(action) } }
                ),
            text = stringResource(id = action.labelId),
            color = actionBorderColor,
            textAlign = TextAlign.Center,
        )
    }
}
