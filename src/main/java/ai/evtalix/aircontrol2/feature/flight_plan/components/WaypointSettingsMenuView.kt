/*
 * Draws a scrolling settings panel for one waypoint of a waypoint flight plan, with a header to
 * step between waypoints, then sections for speed, altitude, yaw, rotation, travel type, gimbal
 * pitch, actions and coordinates. Values shown come from singleWaypoint and flightPlan, while the
 * text in editable fields comes from screenInfo. Each user change goes out through a handler built
 * from waypointDetailsListener and singleWaypoint, so nothing on screen changes until the caller
 * recomposes with new data. The only local state is which action's text is being edited and
 * whether the action list is expanded; the action list sets the first, and the edit dialog after
 * the column reads and clears it.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.components.actions.ActionGroupListWidget
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.PreviewWaypointDetailsListener
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanDropdownView
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanMenuDivider
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.LatLongChangerWidget
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.MarginBox
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.NumericChangeSixStepRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.WaypointSliderRow
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.RotationDirectionType
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointSettingsScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Stateless apart from the two remembered UI flags below; the caller owns the waypoint and must
 * pass updated flightPlan, singleWaypoint and screenInfo back in for edits to appear.
 */
@Composable
fun WaypointSettingsMenuView(
    flightPlan: WaypointFlightPlan,
    singleWaypoint: SingleFlightPlanWaypoint,
    screenInfo: WaypointSettingsScreenInfo,
    waypointDetailsListener: IWaypointDetailsListener,
    onShowActionMenu: () -> Unit
) {
    // The context is handed only to the dropdown selection handlers built below.
    val context = LocalContext.current
    // Focus manager and keyboard controller are used only by the header arrows, so that no field
    // keeps focus or an open keyboard when the waypoint changes.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // A non-null value means the edit-text dialog is open for that action. EditingActionSet sets
    // it from the action list, and the dialog's buttons reset it to null. It is not keyed on
    // singleWaypoint, so it survives a switch to another waypoint while this composable stays in
    // composition.
    val editingActionState: MutableState<SingleWaypointAction?> = remember { mutableStateOf(null) }
    // Starts expanded; it is only toggled by the collapse icon and the collapsed summary button in
    // the actions section.
    val isActionsExpandedState: MutableState<Boolean> = remember { mutableStateOf(true) }
    // verticalScroll lets the sections extend past the screen, and spacedBy puts 8dp between every
    // child, dividers included.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.black))
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                    top = 4.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Steps to the previous waypoint; what happens at the first waypoint is left entirely
            // to the listener.
            IconButton(
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    waypointDetailsListener.onPreviousWaypoint()
                }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_left_rounded),
                    contentDescription = "Previous Waypoint Icon",
                    tint = Color.Red
                )
            }
            // index is zero-based, so the waypoint at index 0 is shown with the number 1.
            Text(
                text = stringResource(
                    id = R.string.waypoint_d,
                    singleWaypoint.index + 1
                ),
                modifier = Modifier.weight(1F),
                textAlign = TextAlign.Center,
                color = colorResource(R.color.white)
            )
            // Mirror of the previous button; the listener decides what happens past the last
            // waypoint.
            IconButton(
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    waypointDetailsListener.onNextWaypoint()
                }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right_rounded),
                    contentDescription = "Next Waypoint Icon",
                    tint = Color.Green
                )
            }
        }
        FlightPlanMenuDivider()
        // Speed
        MarginBox {
            // When checked the waypoint uses the plan's speed, and the slider row below is
            // disabled through !useGlobalSpeed.
            FollowRouteRow(
                isChecked = singleWaypoint.useGlobalSpeed,
                label = stringResource(id = R.string.speed_mph),
                onCheckChanged = WaypointSpeedFollowRouteToggle(waypointDetailsListener, singleWaypoint)
            )
            // The text box shows screenInfo.speed, the in-progress text, while the slider position
            // comes from the stored singleWaypoint.speed. The end labels are fixed numbers, and
            // String.format uses the default locale, so the decimal separator can be a comma.
            WaypointSliderRow(
                currentTextValue = screenInfo.speed,
                enabled = !singleWaypoint.useGlobalSpeed,
                lowerValue = String.format("%.1f", 2.3),
                sliderValue = singleWaypoint.speed.toFloat(),
                upperValue = String.format("%.1f", 33.5),
                valueRange = FlightPlanConstants.WAYPOINT_SPEED_RANGE_MPH,
                onDone = WaypointSpeedDone(waypointDetailsListener, singleWaypoint),
                onSliderChange = WaypointSpeedChange(waypointDetailsListener, singleWaypoint),
                onTextChange = WaypointSpeedTextChange(waypointDetailsListener, singleWaypoint)
            )
        }
        FlightPlanMenuDivider()
        // Altitude
        MarginBox {
            // In ALT mode the heading is the relative altitude string; any other mode uses that
            // mode's own label resource.
            val altitudeModeLabel = if (flightPlan.altitudeMode == WaypointMissionAltitudeModeOption.ALT) {
                stringResource(R.string.relative_altitude)
            } else {
                stringResource(flightPlan.altitudeMode.labelId)
            }

            // Checking this makes the waypoint follow the plan's altitude and disables the step
            // row beneath.
            FollowRouteRow(
                isChecked = singleWaypoint.useGlobalAltitude,
                label = altitudeModeLabel,
                onCheckChanged = WaypointAltitudeFollowRouteToggle(waypointDetailsListener, singleWaypoint)
            )
            // Steps, finished edits and typed text each go to their own handler; the size of every
            // step except the largest, 100, is decided inside NumericChangeSixStepRow.
            NumericChangeSixStepRow(
                currentValue = screenInfo.relativeAltitude,
                enabled = !singleWaypoint.useGlobalAltitude,
                largestIncrement = 100,
                onStep = WaypointAltitudeStep(waypointDetailsListener, singleWaypoint),
                onDone = WaypointAltitudeDone(waypointDetailsListener, singleWaypoint),
                onChange = WaypointAltitudeTextChange(waypointDetailsListener, singleWaypoint)
            )

            // In ALT mode a fixed allowed-range line is shown. In other modes the line reports
            // this waypoint's ellipsoidHeight instead.
            val ellipseContent = if (flightPlan.altitudeMode == WaypointMissionAltitudeModeOption.ALT) {
                stringResource(
                    R.string.distance_range_ft_f,
                    -4921.2,
                    4921.2
                )
            } else {
                stringResource(
                    R.string.ellipsoidal_height_f,
                    singleWaypoint.ellipsoidHeight
                )
            }
            Text(
                text = ellipseContent,
                color = colorResource(R.color.gray_4),
            )
        }

        FlightPlanMenuDivider()

        // Aircraft Yaw (degrees)
        MarginBox {
            // When checked the waypoint uses the plan's yaw setting, and the dropdown below is
            // disabled.
            FollowRouteRow(
                isChecked = singleWaypoint.useGlobalAircraftYaw,
                label = stringResource(id = R.string.aircraft_yaw_degrees),
                onCheckChanged = WaypointYawFollowRouteToggle(waypointDetailsListener, singleWaypoint)
            )
            // Items and selectedItem are both localized labels, so the current choice is shown by
            // label text rather than by the option value.
            FlightPlanDropdownView(
                enabled = !singleWaypoint.useGlobalAircraftYaw,
                items = WaypointAircraftYawOption.getWaypointDropdownList().map { stringResource(it.labelId) },
                selectedItem = stringResource(singleWaypoint.aircraftYawMode.labelId),
                onItemSelected = WaypointYawOptionSelected(context, waypointDetailsListener, singleWaypoint)
            )
            // The angle slider appears only for the DEFINED yaw mode; it passes no enabled
            // argument, so the follow-route checkbox does not disable it.
            if (singleWaypoint.aircraftYawMode == WaypointAircraftYawOption.DEFINED) {
                // The end labels are the range bounds rounded with roundToInt, so a bound of 12.6f
                // would read "13".
                WaypointSliderRow(
                    currentTextValue = screenInfo.definedYawAngle,
                    lowerValue = FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES.start
                        .roundToInt()
                        .toString(),
                    sliderValue = singleWaypoint.aircraftYaw.toFloat(),
                    upperValue = FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES.endInclusive
                        .roundToInt()
                        .toString(),
                    valueRange = FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES,
                    onDone = WaypointYawDone(waypointDetailsListener, singleWaypoint),
                    onSliderChange = WaypointYawRotationChange(waypointDetailsListener, singleWaypoint),
                    onTextChange = WaypointYawRotationTextChange(waypointDetailsListener, singleWaypoint)
                )
            }
        }

        FlightPlanMenuDivider()

        // Aircraft Rotation
        MarginBox {
            Text(
                text = stringResource(id = R.string.aircraft_rotation),
                color = colorResource(R.color.white)
            )
            // Direction choice is enabled only when yaw mode is DEFINED, and every
            // RotationDirectionType value is offered in declaration order.
            FlightPlanDropdownView(
                enabled = singleWaypoint.aircraftYawMode == WaypointAircraftYawOption.DEFINED,
                items = RotationDirectionType.values().map { stringResource(it.labelId) },
                selectedItem = stringResource(singleWaypoint.aircraftYawRotationDirection.labelId),
                onItemSelected = WaypointYawRotationDirectionSelected(context, waypointDetailsListener, singleWaypoint)
            )
        }

        FlightPlanMenuDivider()

        // Waypoint Type
        MarginBox {
            // When checked the waypoint uses the plan's travel type, and the dropdown below is
            // disabled.
            FollowRouteRow(
                isChecked = singleWaypoint.useGlobalTravelType,
                label = stringResource(id = R.string.waypoint_type),
                onCheckChanged = FollowRouteTravelTypeToggle(waypointDetailsListener, singleWaypoint)
            )
            // Offers only the options returned by getDropdownList, not necessarily every
            // WaypointTravelType value.
            FlightPlanDropdownView(
                enabled = !singleWaypoint.useGlobalTravelType,
                items = WaypointTravelType.getDropdownList().map { stringResource(it.labelId) },
                selectedItem = stringResource(singleWaypoint.waypointTravelType.labelId),
                onItemSelected = WaypointTravelTypeSelect(context, waypointDetailsListener, singleWaypoint)
            )
        }

        FlightPlanMenuDivider()

        // Gimbal
        MarginBox {
            Text(
                text = stringResource(id = R.string.gimbal_angle_degrees),
                color = colorResource(R.color.white)
            )
            // This section has no follow-route checkbox; the slider is editable only when the plan
            // controls the gimbal per waypoint, and it is disabled for any other
            // gimbalControlOption.
            WaypointSliderRow(
                currentTextValue = screenInfo.gimbalPitch,
                enabled = flightPlan.gimbalControlOption == GimbalControlOption.FOR_EACH_WAYPOINT,
                lowerValue = FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES.start
                    .roundToInt()
                    .toString(),
                sliderValue = singleWaypoint.gimbalPitch.toFloat(),
                upperValue = FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES.endInclusive
                    .roundToInt()
                    .toString(),
                valueRange = FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES,
                onDone = GimbalPitchRotationDone(waypointDetailsListener, singleWaypoint),
                onSliderChange = GimbalPitchRotationChange(waypointDetailsListener, singleWaypoint),
                onTextChange = GimbalPitchRotationText(waypointDetailsListener, singleWaypoint)
            )
        }

        FlightPlanMenuDivider()

        // Actions
        MarginBox {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(id = R.string.actions),
                    color = colorResource(R.color.white),
                )
                // The collapse icon shows only while the list is both non-empty and expanded; it
                // is a left chevron rotated 90 degrees to point down.
                if (singleWaypoint.actionList.isNotEmpty() && isActionsExpandedState.value) {
                    // The click lambda is remembered against the state object, so the same
                    // instance is reused across recompositions.
                    Icon(
                        modifier = Modifier
                            .rotate(90F)
                            .clickable(
                                onClick = remember(isActionsExpandedState) {
                                    {
                                        isActionsExpandedState.value = false
                                    }
                                }
                            ),
                        painter = painterResource(id = R.drawable.ic_chevron_left),
                        contentDescription = "Collapse Actions Icon",
                        tint = Color.DarkGray
                    )
                }
            }
            // With no actions there is nothing to expand or collapse, so only the add button
            // shows, whatever isActionsExpandedState holds.
            if (singleWaypoint.actionList.isEmpty()) {
                // No actions show button to add
                ActionGroupOutlineButton(
                    onClick = onShowActionMenu,
                    content = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                modifier = Modifier.padding(end = 8.dp),
                                painter = painterResource(id = R.drawable.ic_add),
                                contentDescription = "Add Action Button Icon"
                            )
                            // The add button's label is the time_lapse string, and its count line
                            // formats the list size together with the literal 2.
                            Text(text = stringResource(id = R.string.time_lapse))
                            Spacer(modifier = Modifier.weight(1F))
                            Text(
                                text = stringResource(
                                    id = R.string.action_total,
                                    singleWaypoint.actionList.size,
                                    2
                                )
                            )
                        }
                    }
                )
            } else {
                // If actions are selected show cards
                if (isActionsExpandedState.value) {
                    // Updates, reorders and deletes go straight to the listener. Text edits
                    // instead open the local dialog through editingActionState, and the remembered
                    // handler keeps one instance per state object.
                    ActionGroupListWidget(
                        actionList = singleWaypoint.actionList,
                        onActionUpdate = ActionUpdate(waypointDetailsListener, singleWaypoint),
                        onEditActionText = remember(editingActionState) { EditingActionSet(editingActionState) },
                        onActionOrderChange = ActionOrderChange(waypointDetailsListener, singleWaypoint),
                        onActionDelete = ActionDeleteListener(waypointDetailsListener, singleWaypoint)
                    )
                    // This add button appears below the expanded list and calls the same
                    // onShowActionMenu as the empty-list button.
                    ActionGroupOutlineButton(
                        onClick = onShowActionMenu,
                        content = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    modifier = Modifier.padding(end = 8.dp),
                                    painter = painterResource(id = R.drawable.ic_add),
                                    contentDescription = "Add Action Button Icon"
                                )
                                Text(text = stringResource(id = R.string.actions))
                            }
                        }
                    )
                } else {
                    // While collapsed, this summary button re-expands the list. The flag is not
                    // reset when the list empties, so actions added after a collapse start out
                    // collapsed.
                    ActionGroupOutlineButton(
                        onClick = remember(isActionsExpandedState) {
                            {
                                isActionsExpandedState.value = true
                            }
                        },
                        content = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = stringResource(id = R.string.actions))
                                Spacer(modifier = Modifier.weight(1F))
                                Text(
                                    text = stringResource(
                                        id = R.string.action_total,
                                        singleWaypoint.actionList.size,
                                        2
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }

        FlightPlanMenuDivider()

        MarginBox {
            // Coordinate editing is delegated whole to this widget, which gets the screen text,
            // the waypoint and the listener.
            LatLongChangerWidget(
                screenInfo = screenInfo,
                singleWaypoint = singleWaypoint,
                waypointDetailsListener = waypointDetailsListener
            )
        }

        FlightPlanMenuDivider()
    }

    // Edit text dialogs
    AnimatedVisibility(visible = editingActionState.value != null) {
        // Seeded once from the action's textData, or an empty string if it is null, each time the
        // dialog content enters composition. Typing then changes only this local copy until OK is
        // pressed.
        val editingText: MutableState<String> = remember {
            mutableStateOf(editingActionState.value?.textData ?: "")
        }
        // Tapping outside or pressing back only clears editingActionState, so any typed text is
        // dropped.
        AlertDialog(
            onDismissRequest = remember(editingActionState) {
                {
                    editingActionState.value = null
                }
            },
            confirmButton = {
                DialogTextAction(
                    text = stringResource(id = android.R.string.ok),
                    onClick = {
                        val textAction = editingActionState.value
                        if (textAction != null) {
                            // The action is read again at click time, and the null check skips the
                            // update if the state was already cleared. updateTextData produces the
                            // action sent with the current singleWaypoint, and the dialog is
                            // closed afterwards in either case.
                            waypointDetailsListener.onActionUpdate(
                                textAction.updateTextData(editingText.value),
                                singleWaypoint
                            )
                        }
                        editingActionState.value = null
                    }
                )
            },
            dismissButton = {
                DialogTextAction(
                    text = stringResource(id = android.R.string.cancel),
                    onClick = {
                        editingActionState.value = null
                    }
                )
            },
            title = { Text(text = "Edit Text") },
            text = {
                OutlinedTextField(
                    value = editingText.value,
                    onValueChange = remember(editingText) { editingText::value::set }
                )
            }
        )
    }
}

/**
 * The modifier order puts clickable after padding, so the 6dp strips above and below the content
 * sit inside the border but do not respond to taps.
 */
@Composable
private fun ActionGroupOutlineButton(onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = colorResource(id = R.color.white))
            .padding(vertical = 6.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}

/**
 * Label on the left, with a checkbox on the right and a tappable "follow route" text, both driving
 * one callback.
 */
@Composable
private fun FollowRouteRow(
    isChecked: Boolean,
    label: String,
    onCheckChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = label,
            color = colorResource(R.color.white)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The single positional argument of CheckboxDefaults.colors is the checked color; the
            // other colors keep their defaults.
            Checkbox(
                checked = isChecked,
                onCheckedChange = onCheckChanged,
                colors = CheckboxDefaults.colors(colorResource(R.color.blue))
            )
            // Tapping the text sends the opposite of isChecked. The lambda is keyed on isChecked
            // and the callback so it never captures an old value; if isChecked is false, a tap
            // sends true.
            Text(
                modifier = Modifier.clickable(
                    onClick = remember(
                        key1 = onCheckChanged,
                        key2 = isChecked
                    ) { { onCheckChanged.invoke(!isChecked) } }
                ),
                text = stringResource(id = R.string.follow_route),
                color = colorResource(R.color.white)
            )
        }
    }
}

/**
 * The 1000dp height gives room to see the whole column in the preview.
 */
@Preview(
    heightDp = 1000,
    showBackground = true
)
@Composable
private fun ContentPreview() {
    // One HOVER action is added so the preview takes the non-empty, expanded action-list branch,
    // and PreviewWaypointDetailsListener supplies the callbacks.
    WaypointSettingsMenuView(
        flightPlan = WaypointFlightPlan(),
        singleWaypoint = SingleFlightPlanWaypoint().updateActions(
            listOf(
                SingleWaypointAction(WaypointActionType.HOVER)
            )
        ),
        screenInfo = WaypointSettingsScreenInfo(),
        waypointDetailsListener = PreviewWaypointDetailsListener(),
        onShowActionMenu = {}
    )
}
