/*
 * Renders one waypoint's actions as a column of swipeable, draggable cards and sends each card's
 * edits, deletes and reorders to the caller's callbacks. ActionGroupListWidget turns a vertical
 * drag into a target index. ActionExtra picks the settings view for each action type, and
 * ActionSlider maps a numeric range onto a slider whose value is written back to intData1. Nothing
 * is changed here: every change leaves through a callback, so the caller must pass an updated
 * actionList before the cards show it.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions

import ai.evtalix.aircontrol2.feature.flight_plan.components.actions.extra.ActionSliderExtra
import ai.evtalix.aircontrol2.feature.flight_plan.components.actions.extra.ActionTextExtra
import ai.evtalix.aircontrol2.feature.flight_plan.components.actions.extra.FixedAngleShotActionExtraView
import ai.evtalix.aircontrol2.feature.flight_plan.components.actions.extra.HoverActionExtraView
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The action cards of one waypoint, in list order. Each card edits its action through
 * onActionUpdate, swiping it open deletes it, and dragging its handle moves it up or down by as
 * many rows as it was dragged, reported as onActionOrderChange(fromIndex, toIndex).
 */
@Composable
fun ActionGroupListWidget(
    actionList: List<SingleWaypointAction>,
    onActionUpdate: (SingleWaypointAction) -> Unit,
    onEditActionText: (SingleWaypointAction) -> Unit,
    onActionOrderChange: (fromIndex: Int, toIndex: Int) -> Unit,
    onActionDelete: (SingleWaypointAction) -> Unit,
) {
    // All rows share this value, and each row's size change overwrites it. The floor of 1 keeps
    // the division in onDragEnd from dividing by zero before any row has been measured.
    val rowHeight = remember { mutableIntStateOf(1) }
    // Vertical drag in pixels since the current drag started. It is reset on start, cancel and
    // end, so one drag never carries over into the next.
    val dragDistance = remember { mutableFloatStateOf(0f) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // index is the card's position in actionList, and it is the fromIndex reported when the
        // card is dropped.
        actionList.forEachIndexed { index, action ->
            Box(modifier = Modifier.onSizeChanged { rowHeight.intValue = maxOf(it.height, 1) }) {
                // On drop the drag is converted to whole rows and rounded. With rows 100 px high,
                // dragging the card at index 1 down 160 px gives 1 + round(1.6) = 3, which is then
                // clamped to the last index. A 40 px drag rounds to 0 rows, so no reorder is
                // reported.
                BaseWaypointActionWidget(
                    actionType = action.type,
                    onDelete = { onActionDelete(action) },
                    onDrag = { change, offset ->
                        change.consume()
                        dragDistance.floatValue += offset.y
                    },
                    onDragCancel = { dragDistance.floatValue = 0f },
                    onDragEnd = {
                        val toIndex = (index + (dragDistance.floatValue / rowHeight.intValue).roundToInt())
                            .coerceIn(0, actionList.lastIndex)
                        dragDistance.floatValue = 0f
                        if (toIndex != index) onActionOrderChange(index, toIndex)
                    },
                    onDragStart = { dragDistance.floatValue = 0f },
                    additionalContent = { ActionExtra(action, onActionUpdate, onEditActionText) }
                )
            }
        }
    }
}

/**
 * The settings an action type has below its title; types without settings show nothing.
 */
@Composable
private fun ActionExtra(
    action: SingleWaypointAction,
    onActionUpdate: (SingleWaypointAction) -> Unit,
    onEditActionText: (SingleWaypointAction) -> Unit,
) {
    // Action types without settings reach the else branch and show nothing, so a new type needs
    // its own branch here before it can show settings.
    when (action.type) {
        // The value from the hover view replaces intData1, and the updated action is reported.
        WaypointActionType.HOVER ->
            HoverActionExtraView(action) { onActionUpdate(action.updateIntData(intData1 = it)) }
        // This view gets onActionUpdate directly and builds its updated actions itself. Text
        // editing is still routed through the caller.
        WaypointActionType.FIXED_ANGLE_SHOT ->
            FixedAngleShotActionExtraView(
                action = action,
                onEditActionText = { onEditActionText(action) },
                onExpanded = {},
                onUpdate = onActionUpdate
            )
        // A null textData is shown as empty text. Tapping it asks the caller to edit the text;
        // nothing is edited in place.
        WaypointActionType.CREATE_FOLDER ->
            ActionTextExtra(text = action.textData ?: "", onClick = { onEditActionText(action) })
        WaypointActionType.AIRCRAFT_ROTATE ->
            ActionSlider(action, FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES, onActionUpdate)
        WaypointActionType.GIMBAL_PITCH_ROTATION ->
            ActionSlider(action, FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES, onActionUpdate)
        WaypointActionType.CAMERA_ZOOM ->
            ActionSlider(action, FlightPlanConstants.MAVIC_3_SERIES_ZOOM_RANGE_X, onActionUpdate)
        else -> Unit
    }
}

/**
 * A slider over range that starts at intData1. Its end labels are the range ends rounded to whole
 * numbers, so a range of -90.4 to 35.6 shows "-90" and "36". Each move reports the action with
 * intData1 replaced by the slider value.
 */
@Composable
private fun ActionSlider(
    action: SingleWaypointAction,
    range: ClosedFloatingPointRange<Float>,
    onActionUpdate: (SingleWaypointAction) -> Unit,
) {
    ActionSliderExtra(
        initialValue = action.intData1,
        lowerValue = range.start.roundToInt().toString(),
        upperValue = range.endInclusive.roundToInt().toString(),
        valueRange = range,
        onUpdate = { onActionUpdate(action.updateIntData(intData1 = it)) }
    )
}
