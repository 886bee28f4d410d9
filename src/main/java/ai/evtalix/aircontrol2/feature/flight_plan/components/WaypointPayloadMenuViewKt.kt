/*
 * Renders a scrollable black side menu where the user edits a waypoint plan's payload settings:
 * the waypoint name, the camera model and the altitude mode. The view keeps no copy of plan data.
 * It draws everything from flightPlan and screenInfo and sends each edit to the listener, so a
 * change shows on screen only after the caller passes updated objects back in. Apart from scroll
 * position, its only local state is a flag that opens a confirmation dialog before the altitude
 * mode switches between ALT and ASL. A preview composes the menu with default plan objects and a
 * preview listener.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointPayloadSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.PreviewWaypointPayloadSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanLabeledDropdownView
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanMenuDivider
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.GlobalWaypointScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * Stateless with respect to the plan: name, camera and altitude values come from the parameters on
 * every recomposition, and user actions reach the caller only through the listener callbacks.
 */
@Composable
fun WaypointPayloadMenuView(
    flightPlan: WaypointFlightPlan,
    screenInfo: GlobalWaypointScreenInfo,
    payloadViewListener: IWaypointPayloadSettingsListener
) {
    // The dropdown callback runs outside composition, where stringResource cannot be called, so
    // the context is used there to resolve the MAVIC_3T label for the string comparison.
    val context = LocalContext.current
    // This can be null when no software keyboard controller is available, so the Done action hides
    // the keyboard through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Kept with remember, so the flag survives recomposition but is lost on a configuration
    // change, such as rotation, which closes an open dialog.
    var showChangeAltitudeDialog by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(colorResource(R.color.black))
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.waypoint),
            color = colorResource(R.color.white),
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        // Controlled field: the displayed text is screenInfo.name, so typed characters appear only
        // if onNameUpdate leads the caller to supply a new screenInfo. Pressing Done calls
        // onNameDone before it hides the keyboard.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            value = screenInfo.name,
            onValueChange = { payloadViewListener.onNameUpdate(it) },
            shape = RoundedCornerShape(5.dp),
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = colorResource(R.color.blue),
                focusedBorderColor = colorResource(R.color.white),
                focusedContainerColor = Color.Transparent,
                focusedTextColor = colorResource(R.color.blue),
                unfocusedBorderColor = colorResource(R.color.white),
                unfocusedContainerColor = Color.Transparent,
                unfocusedTextColor = colorResource(R.color.blue)
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = true,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                payloadViewListener.onNameDone()
                keyboardController?.hide()
            })
        )
        FlightPlanMenuDivider()
        // The menu and the current selection both use localized display names, so the match
        // depends on the strings resolved through fullNameId. Any selected name other than the
        // MAVIC_3T label resolves to MAVIC_3E.
        FlightPlanLabeledDropdownView(
            modifier = Modifier.padding(horizontal = 8.dp),
            items = WaypointMissionCameraModelOption.Companion.getSupportedCameraOptions().map { stringResource(it.fullNameId) },
            label = stringResource(R.string.select_aircraft),
            selectedItem = stringResource(flightPlan.selectedCameraModel.fullNameId),
            onItemSelected = {
                // The dropdown reports the display name; map it back to a camera model
                payloadViewListener.onCameraSelected(
                    if (it == context.getString(WaypointMissionCameraModelOption.MAVIC_3T.fullNameId))
                        WaypointMissionCameraModelOption.MAVIC_3T
                    else
                        WaypointMissionCameraModelOption.MAVIC_3E
                )
            }
        )
        FlightPlanMenuDivider()
        Text(
            text = stringResource(R.string.altitude_mode),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = colorResource(R.color.white),
            textAlign = TextAlign.Center
        )
        // Shows the current mode's label inside a white rounded border. The 4dp vertical padding
        // comes after the border, so it sits inside the outline. Tapping this label does not
        // change the mode; it only raises the dialog flag.
        Text(
            text = stringResource(flightPlan.altitudeMode.labelId),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .border(
                    1.dp,
                    colorResource(R.color.white),
                    defaultRoundedCorner
                )
                .padding(vertical = 4.dp)
                .clickable {
                    // Setting the flag recomposes this view, and AnimatedVisibility below then
                    // composes the confirmation dialog.
                    showChangeAltitudeDialog = true
                },
            color = colorResource(R.color.white),
            textAlign = TextAlign.Center
        )
        // Only ALT gets the ALT description. Any other mode value falls through to the ASL text.
        Text(
            text = if (flightPlan.altitudeMode == WaypointMissionAltitudeModeOption.ALT) {
                stringResource(R.string.alt_description)
            } else {
                stringResource(R.string.asl_description)
            },
            modifier = Modifier.padding(horizontal = 8.dp),
            color = colorResource(R.color.gray_button)
        )
    }

    // Only the exit transition is customized. The fade uses a high-stiffness spring so it ends
    // quickly, and shrinkOut keeps its default spec. Enter uses the AnimatedVisibility default.
    AnimatedVisibility(
        visible = showChangeAltitudeDialog,
        exit = shrinkOut() + fadeOut(
            animationSpec = spring(
                stiffness = Spring.StiffnessHigh
            )
        )
    ) {
        // Tapping outside and Cancel both just clear the flag and leave the plan untouched. With
        // usePlatformDefaultWidth set to false, the dialog is not limited to the platform's
        // default dialog width.
        AlertDialog(
            onDismissRequest = { showChangeAltitudeDialog = false },
            confirmButton = {
                Button(
                    onClick = {
                        showChangeAltitudeDialog = false
                        payloadViewListener.onAltitudeModeChange(
                            if (flightPlan.altitudeMode == WaypointMissionAltitudeModeOption.ALT) {
                                // The new mode is the opposite of the current one: ALT becomes
                                // ASL, and every other value becomes ALT. The flag is cleared
                                // before the listener is called, so the dialog closes whether or
                                // not the caller updates flightPlan.
                                WaypointMissionAltitudeModeOption.ASL
                            } else {
                                WaypointMissionAltitudeModeOption.ALT
                            }
                        )
                    },
                    colors = ButtonDefaults.buttonColors(Color.Transparent)
                ) {
                    // Confirming sends the new mode through onAltitudeModeChange. The label shown
                    // above changes only once the caller passes a plan whose altitudeMode has been
                    // updated.
                    Text(stringResource(R.string.okay))
                }
            },
            dismissButton = {
                Button(
                    onClick = { showChangeAltitudeDialog = false },
                    colors = ButtonDefaults.buttonColors(Color.Transparent)
                ) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = {
                Text(stringResource(R.string.change_altitude_mode))
            },
            text = {
                Text(
                    if (flightPlan.altitudeMode == WaypointMissionAltitudeModeOption.ALT) {
                        // The message names the mode being switched to, using the same ALT test as
                        // the confirm button, so the text matches the action Okay will take.
                        stringResource(R.string.change_to_asl_message)
                    } else {
                        stringResource(R.string.change_to_alt_message)
                    }
                )
            },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        )
    }
}

/**
 * Design-time preview only: it is private and receives no parameters.
 */
@Preview
@Composable
private fun ContentPreview() {
    // Default-constructed objects give the preview a plan and a screen info without real mission
    // data. The preview listener receives every callback this menu fires.
    val flightPlan = WaypointFlightPlan()
    val listener = PreviewWaypointPayloadSettingsListener()

    WaypointPayloadMenuView(
        flightPlan = flightPlan,
        screenInfo = GlobalWaypointScreenInfo(),
        payloadViewListener = listener
    )
}
