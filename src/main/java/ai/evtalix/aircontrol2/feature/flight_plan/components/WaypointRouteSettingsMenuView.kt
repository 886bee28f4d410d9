/*
 * Draws the route-settings side menu of a waypoint flight plan as one scrollable black column of
 * sections split by dividers. Each control shows a value from the flight plan, or for typed
 * numeric fields from the screen-info strings, and hands every edit to callbacks built around the
 * route-settings listener. Apart from scroll position, the only local state is two remembered
 * booleans. They gate the waypoint-type info dialog and the climb-to-start dialog, which are
 * declared after the column so they draw over it.
 */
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
 * Reads flightPlan for switch, slider and selected-option values, and screenInfo for the text
 * shown in editable numeric fields. Neither model is passed to any callback, only
 * routeSettingsListener (plus context or dialog flags), so this function never writes the models
 * itself and shows new values only when recomposed with updated inputs.
 */
@Composable
fun WaypointRouteSettingsMenuView(
    flightPlan : WaypointFlightPlan,
    routeSettingsListener : IWaypointRouteSettingsListener,
    screenInfo : GlobalWaypointScreenInfo
) {

    // Captured once here for the three dropdown handlers, whose items are localized label strings
    // rather than option values.
    val context = LocalContext.current
    // remember keeps each flag across recompositions, but both reset to false if this composable
    // leaves the composition; each one drives one of the AnimatedVisibility blocks after the
    // column.
    val showClimbToStartDialog = remember { mutableStateOf(false) }
    val showWaypointTypeDialog = remember { mutableStateOf(false) }

    // fillMaxHeight together with verticalScroll lets the sections run past the screen height and
    // scroll, with 8 dp between every child, dividers included.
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
            // Shows the altitude as screenInfo text rather than a number, so what the user types
            // stays visible until one of the three callbacks is handled.
            SafeTakeoffAltitudeRow(
                currentValue = screenInfo.safeTakeoffAltitude,
                onDone = SafeTakeoffAltitudeDone(routeSettingsListener),
                onStep = SafeTakeoffAltitudeStep(routeSettingsListener),
                onTextChange = SafeTakeoffAltitudeChange(routeSettingsListener)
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
                // The toggle handler also gets showClimbToStartDialog; apart from the dialog's own
                // buttons and dismiss handler, it is the only receiver of that flag, so the
                // confirmation dialog can only be opened from here.
                FlightPlanSwitch(
                    checked = flightPlan.climbToStartEnabled,
                    onCheckedChange = ClimbToStartToggle(routeSettingsListener, showClimbToStartDialog)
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
            // The text field shows screenInfo.speed while the thumb sits at flightPlan.speed as a
            // Float within WAYPOINT_SPEED_RANGE_MPH. The end labels use String.format with the
            // default locale, so 2.3 shows as "2.3" in most locales but "2,3" where a comma is the
            // decimal separator.
            WaypointSliderRow(
                currentTextValue = screenInfo.speed,
                lowerValue = String.format("%.1f", 2.3),
                sliderValue = flightPlan.speed.toFloat(),
                upperValue = String.format("%.1f", 33.5),
                valueRange = FlightPlanConstants.WAYPOINT_SPEED_RANGE_MPH,
                onTextChange = SpeedTextChange(routeSettingsListener),
                onSliderChange = SpeedChange(routeSettingsListener),
                onDone = SpeedDone(routeSettingsListener)
            )

        }

        FlightPlanMenuDivider()
        MarginBox {
            // In ALT mode the mode's own label is replaced by the relative-altitude string; every
            // other mode shows its labelId text.
            val label = if(flightPlan.altitudeMode == WaypointMissionAltitudeModeOption.ALT)
                stringResource(R.string.relative_altitude)
            else
                stringResource(flightPlan.altitudeMode.labelId)
            Text(
                label,
                color = colorResource(R.color.white),
            )
            // Takes screenInfo.relativeAltitude as shown text; the row receives largestIncrement
            // 100 and reports steps, edits and completion separately.
            NumericChangeSixStepRow(
                currentValue = screenInfo.relativeAltitude,
                largestIncrement = 100,
                onStep = AltitudeStep(routeSettingsListener),
                onDone = AltitudeDone(routeSettingsListener),
                onChange = AltitudeTextChange(routeSettingsListener)
            )
            // ALT mode shows a fixed range string built from -4921.2 and 4921.2. Every other mode
            // shows flightPlan.relativeEllipsoidHeight through the ellipsoidal-height format
            // instead.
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

            // The choice is matched back to an option by comparing localized text (AircraftYawTypeChange).
            val dropdownList = WaypointAircraftYawOption.getGlobalDropdownList().map { option -> stringResource(option.labelId) }
            // The selected item is the localized label of flightPlan.aircraftYaw. Its choices come
            // from getGlobalDropdownList, while the gimbal and travel-type lists use
            // getDropdownList.
            FlightPlanLabeledDropdownView(
                label = stringResource(R.string.aircraft_yaw),
                selectedItem = stringResource(flightPlan.aircraftYaw.labelId),
                items = dropdownList,
                onItemSelected = AircraftYawTypeChange(context, routeSettingsListener)
            )
        }

        FlightPlanMenuDivider()
        MarginBox {
            // Gimbal Control dropdown
            val dropdownList = GimbalControlOption.getDropdownList().map { option -> stringResource(option.labelId) }
            // As with yaw, the current option is shown and offered as localized text, and
            // GimbalControlChange gets context alongside the listener.
            FlightPlanLabeledDropdownView(
                label = stringResource(R.string.gimbal_control),
                selectedItem = stringResource(flightPlan.gimbalControlOption.labelId),
                items = dropdownList,
                onItemSelected = GimbalControlChange(context, routeSettingsListener)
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
                // The info icon is the only control that opens the waypoint-type dialog; it sets
                // the flag through ShowWaypointTypeDialog.
                Icon(
                    modifier = Modifier.clickable(
                        onClick = ShowWaypointTypeDialog(showWaypointTypeDialog)
                    ),
                    imageVector = Icons.Filled.Info,
                    tint = colorResource(R.color.white),
                    contentDescription = "Waypoint Type Info Icon"
                )
            }

            val typeDropdownList = WaypointTravelType.getDropdownList().map { option -> stringResource(option.labelId) }
            // An unlabeled dropdown is used because the label and info icon are drawn in the row
            // above it.
            FlightPlanDropdownView(
                items = typeDropdownList,
                selectedItem = stringResource(flightPlan.waypointTravelType.labelId),
                onItemSelected = WaypointTravelTypeChange(context, routeSettingsListener)
            )
        }


        // Mission Completion Action Type dropdown
        FlightPlanMenuDivider()
        MarginBox {
            // Unlike the other dropdowns, this widget takes the option value itself and its
            // handler gets no context.
            MissionCompletionActionTypeWidget (
                selectedItem = flightPlan.missionCompletionOption,
                onItemSelected = CompletionActionChange(routeSettingsListener)
            )

        }

        // divider at bottom
        FlightPlanMenuDivider()
    }

    // Uses the default enter and exit animations. usePlatformDefaultWidth = false frees the dialog
    // from the platform's default width limit, and dismissing outside it clears the flag through
    // HideWaypointTypeDialog.
    AnimatedVisibility(
        visible = showWaypointTypeDialog.value,
        content = {
            AlertDialog(
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                ),
                onDismissRequest = HideWaypointTypeDialog(showWaypointTypeDialog),
                confirmButton = {
                    WaypointTypeDialogConfirm()
                },
                text = {
                    WaypointTypeDialogText()
                }
            )
        }
    )

    // Enters with the default animation but exits by shrinking and fading on a high-stiffness
    // spring. Only the dismiss button is given routeSettingsListener; the confirm button and the
    // outside-dismiss handler get just the flag, so the dismiss button is the only control in this
    // dialog that can notify the listener.
    AnimatedVisibility(
        visible = showClimbToStartDialog.value,
        exit = shrinkOut() + fadeOut(
            animationSpec = spring(
                stiffness = Spring.StiffnessHigh
            )
        ),
        content = {
            AlertDialog(
                onDismissRequest = HideClimbToStartDialog(showClimbToStartDialog),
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
 * Renders the menu with default-constructed models and a preview listener so the layout can be
 * inspected without real flight data.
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
