/*
 * Shows an editable hover radius for a waypoint action as a numeric step row with a label beneath
 * it. Typed text stays local until editing finishes, while step presses report a rounded value
 * right away; a new intData1 from the caller replaces the local text.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.extra

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.NumericChangeSixStepRow
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Preview(widthDp = 150, heightDp = 84)
@Composable
private fun ContentPreview() {
    HoverActionExtraView(SingleWaypointAction(WaypointActionType.HOVER)) { }
}

@Composable
fun HoverActionExtraView(
    action: SingleWaypointAction,
    onUpdate: (radiusMeters: Int) -> Unit
) {
    val stateField = remember { mutableStateOf("${action.intData1}") }
    // Holds the last value this view knows of, so a recomposition can tell an outside change of
    // intData1 apart from its own edits.
    val savedInitialValue = remember {
        mutableIntStateOf(action.intData1)
    }

    // Re-sync the text when the action's value changes from outside
    if (action.intData1 != savedInitialValue.intValue) {
        savedInitialValue.intValue = action.intData1
        stateField.value = "${action.intData1}"
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        NumericChangeSixStepRow(
            stateField.value,
            largestIncrement = 100,
            onChange = { stateField.value = it },
            onDone = {
                if (stateField.value.isEmpty()) {
                    // An empty entry is thrown away by restoring the action's current value, and
                    // onUpdate is not called.
                    stateField.value = "${action.intData1}"
                } else {
                    // Storing the typed value first keeps the re-sync check from overwriting the
                    // text when the caller passes the same number back.
                    savedInitialValue.intValue = stateField.value.toInt()
                    onUpdate(stateField.value.toInt())
                }
            },
            onStep = { value: Double -> onUpdate(value.roundToInt()) }
        )
        Text(
            stringResource(R.string.hover_range),
            color = colorResource(R.color.gray_4)
        )
    }
}
