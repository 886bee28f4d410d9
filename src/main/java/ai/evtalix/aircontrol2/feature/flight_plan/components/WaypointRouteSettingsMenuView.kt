package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.PreviewWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanDropdownView
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanLabeledDropdownView
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanMenuDivider
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanSwitch
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.MarginBox
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.MissionCompletionActionTypeWidget
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.NumericChangeSixStepRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.SafeTakeoffAltitudeRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.WaypointSliderRow
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.GlobalWaypointScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * Route settings menu for a waypoint flight plan. It renders the values from flightPlan and
 * screenInfo and forwards every edit to routeSettingsListener. It never changes the plan itself,
 * so a control only moves once the caller recomposes with updated values.
 */
@Composable
fun WaypointRouteSettingsMenuView(
    flightPlan : WaypointFlightPlan,
    routeSettingsListener : IWaypointRouteSettingsListener,
    screenInfo : GlobalWaypointScreenInfo
) {

    val context = LocalContext.current
    // These flags use remember, so they survive recomposition but not a configuration change. An
    // open dialog closes on rotation.
    val showClimbToStartDialog = remember { mutableStateOf(false) }
    val showWaypointTypeDialog = remember { mutableStateOf(false) }

    // fillMaxHeight plus verticalScroll lets the menu scroll when its rows are taller than the
    // screen.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.black))
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            text = stringResource(R.string.route),
            color = colorResource(R.color.white),
            textAlign = TextAlign.Center
        )
        FlightPlanMenuDivider()
        MarginBox {
            SafeTakeoffAltitudeRow(
                safeTakeoffAltitude = screenInfo.safeTakeoffAltitude,
                onMinusClicked = {
                    routeSettingsListener.onSafeTakeoffAltitudeMinusClicked()
                },
                onPlusClicked = {
                    properties -> routeSettingsListener.onSafeTakeoffAltitudePlusClicked(properties)
                },
                onTextChange = {
                    text -> routeSettingsListener.onSafeTakeoffAltitudeChanged(text)
                }
            )
        }
        FlightPlanMenuDivider()
        MarginBox {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text (
                    text = stringResource(R.string.climb_to_start),
                    color = colorResource(R.color.white)
                )
                FlightPlanSwitch(
                    checked = flightPlan.climbToStartEnabled,
                    listener = {
                        switchValue: Boolean ->
                        routeSettingsListener.onClimbToStartChanged(switchValue)
                        // Turning climb-to-start on shows the explanatory dialog
                        if (switchValue) {
                            // Only the off-to-on change opens the dialog. Switching off calls the
                            // listener alone.
                            showClimbToStartDialog.value = true
                        }
                    }
                )
            }
            Text(
                text = stringResource(R.string.climb_to_start_message),
                color = colorResource(R.color.gray_4)
            )
        }

        FlightPlanMenuDivider()
        MarginBox {
            Text(
                stringResource(R.string.speed_mph),
                color = colorResource(R.color.white),
            )
            // The end labels are formatted with String.format's default locale, for example "2.3"
            // or "2,3". The slider's real bounds come from WAYPOINT_SPEED_RANGE_MPH, not from
            // these strings.
            WaypointSliderRow(
                label = screenInfo.speed,
                minimumValue = String.format("%.1f", 2.3),
                sliderValue = flightPlan.speed.toFloat(),
                maximumValue = String.format("%.1f", 33.5),
                valueRange = FlightPlanConstants.WAYPOINT_SPEED_RANGE_MPH,
                onTextChange = {
                    routeSettingsListener.onSpeedChanged()
                },
                onValueChange = {
                    value ->
                    routeSettingsListener.onSpeedSliderChanged(value)
                },
                onValueChangeFinished = {
                    value ->
                    routeSettingsListener.onSpeedSliderChangeFinished(value)
                }
            )

        }

        FlightPlanMenuDivider()
        MarginBox {
            // ALT mode shows the relative-altitude title. Every other mode shows its own label.
            val label = if(flightPlan.altitudeMode == WaypointMissionAltitudeModeOption.ALT)
                stringResource(R.string.relative_altitude)
            else
                stringResource(flightPlan.altitudeMode.labelId)
            Text(
                label,
                color = colorResource(R.color.white),
            )
            NumericChangeSixStepRow(
                text = screenInfo.relativeAltitude,
                padding = 100,
                onMinusClicked = {
                    properties -> routeSettingsListener.onRelativeAltitudeMinusClicked(properties)
                },
                onPlusClicked = {
                    routeSettingsListener.onRelativeAltitudePlusClicked()
                },
                onTextChanged = {
                    text -> routeSettingsListener.onRelativeAltitudeChanged(text)
                }
            )
            // In ALT mode the hint shows a fixed range of -4921.2 to 4921.2 ft. Other modes show
            // the plan's relativeEllipsoidHeight instead.
            val altitudeSummary : String = if(flightPlan.altitudeMode == WaypointMissionAltitudeModeOption.ALT)
                stringResource(R.string.distance_range_ft_f,
                    -4921.2,
                    4921.2)
            else
                stringResource(R.string.ellipsoidal_height_f, flightPlan.relativeEllipsoidHeight)
            Text(
                text = altitudeSummary,
                color = colorResource(R.color.gray_4)
            )
        }

        FlightPlanMenuDivider()
        MarginBox {

            // The choice is matched back to an option by comparing localized text, so these labels
            // must equal the strings checked below. Only LOCKED and AUTO are handled. Any other
            // entry in globalDropdownList is silently ignored.
            val dropdownList = WaypointAircraftYawOption.globalDropdownList.map { option -> stringResource(option.labelId) }
            FlightPlanLabeledDropdownView(
                label = stringResource(R.string.aircraft_yaw),
                selected = stringResource(flightPlan.aircraftYaw.labelId),
                dropdownList = dropdownList,
                listener = {
                    s : String ->
                    when (s) {
                        // getString resolves against the same configuration as stringResource
                        // above, so the comparison holds across languages.
                        context.getString(R.string.lock_yaw) ->
                            routeSettingsListener.onAircraftYawChanged(WaypointAircraftYawOption.LOCKED)
                        context.getString(R.string.auto) ->
                            routeSettingsListener.onAircraftYawChanged(WaypointAircraftYawOption.AUTO)

                    }
                }
            )
        }

        FlightPlanMenuDivider()
        MarginBox {
            // Gimbal Control dropdown
            val dropdownList = GimbalControlOption.dropdownList.map { option -> stringResource(option.labelId) }
            // As with yaw, the choice is mapped by localized text. An entry with no matching
            // branch does nothing.
            FlightPlanLabeledDropdownView(
                label = stringResource(R.string.gimbal_control),
                selected = stringResource(flightPlan.gimbalControlOption.labelId),
                dropdownList = dropdownList,
                listener = {
                        s : String ->
                    when (s) {
                        context.getString(R.string.lock_gimbal) ->
                            routeSettingsListener.onGimbalControlOptionChanged(GimbalControlOption.LOCKED_GIMBAL)
                        context.getString(R.string.free_gimbal) ->
                            routeSettingsListener.onGimbalControlOptionChanged(GimbalControlOption.FREE_GIMBAL)
                    }
                }
            )
        }

        // Waypoint type dropdown
        FlightPlanMenuDivider()
        MarginBox {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.waypoint_type),
                    color = colorResource(R.color.white)
                )
                // Tapping the info icon only opens the explanation dialog. It does not change the
                // plan.
                Icon(
                    modifier = Modifier.clickable(
                        onClick = {
                            showWaypointTypeDialog.value = true
                        }
                    ),
                    imageVector = Icons.Filled.Info,
                    tint = colorResource(R.color.white),
                    contentDescription = "Waypoint Type Info Icon"
                )
            }

            val typeDropdownList = WaypointTravelType.dropdownList.map { option -> stringResource(option.labelId) }
            // "Prioritize shortest distance" maps to STRAIGHT_LINE. If a label and its enum are
            // renamed separately, selection quietly stops working.
            FlightPlanDropdownView(
                dropdownList = typeDropdownList,
                label = stringResource(flightPlan.waypointTravelType.labelId),
                listener = {
                    label ->
                    when (label) {
                        context.getString(R.string.predict_curve) ->
                            routeSettingsListener.onWaypointTypeChanged(WaypointTravelType.PREDICT_CURVE)
                        context.getString(R.string.prioritize_shortest_distance) ->
                            routeSettingsListener.onWaypointTypeChanged(WaypointTravelType.STRAIGHT_LINE)
                    }
                }
            )
        }


        // Mission Completion Action Type dropdown
        FlightPlanMenuDivider()
        MarginBox {
            MissionCompletionActionTypeWidget (
                actionType = flightPlan.missionCompletionOption,
                onValueChanged = {
                    value -> routeSettingsListener.onMissionCompletionOptionChanged(value)
                }
            )

        }

        // divider at bottom
        FlightPlanMenuDivider()
    }

    // Shown after the column because AlertDialog opens in its own window. It takes no space in the
    // menu.
    AnimatedVisibility(
        visible = showWaypointTypeDialog.value,
        content = {
            AlertDialog(
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                ),
                onDismissRequest = { showWaypointTypeDialog.value = false },
                confirmButton = {
                    WaypointTypeDialogConfirm()
                },
                text = {
                    WaypointTypeDialogText()
                }
            )
        }
    )

    // On close, the dialog shrinks and fades out using a high-stiffness spring.
    AnimatedVisibility(
        visible = showClimbToStartDialog.value,
        exit = shrinkOut() + fadeOut(
            animationSpec = spring(
                stiffness = Spring.StiffnessHigh
            )
        ),
        content = {
            AlertDialog(
                onDismissRequest = { showClimbToStartDialog.value = false },
                confirmButton = { ClimbToStartConfirmButton(showDialog = showClimbToStartDialog) },
                dismissButton = {
                    ClimbToStartDismissButton(
                        listener = routeSettingsListener,
                        showDialog = showClimbToStartDialog
                    )
                },
                text = { ClimbToStartDialogText() }
            )
        }
    )
}

/**
 * Uses a default WaypointFlightPlan and GlobalWaypointScreenInfo with a preview listener, so the
 * preview needs no running flight plan.
 */
@Preview
@Composable
private fun ContentPreview() {
    val previewFlightPlan = WaypointFlightPlan()
    val screenInfo = GlobalWaypointScreenInfo()

    WaypointRouteSettingsMenuView(
        flightPlan = previewFlightPlan,
        routeSettingsListener = PreviewWaypointRouteSettingsListener(),
        screenInfo =  screenInfo
    )
}
