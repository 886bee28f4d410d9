/*
 * Renders the advanced settings panel of an area flight plan in Compose. Values are read from the
 * AreaFlightPlan and AreaFlightPlanScreenInfo, and edits are reported back through
 * IAreaFlightPlanDetailsViewListener, so the panel only changes when the caller passes new plan
 * and screen info. The main view lays out a header, the target surface and margin steppers, the
 * photo mode dropdown and the route start point row, and hands overlap ratios, custom camera angle
 * and oblique speed to private section composables. Flags on the plan decide which sections
 * appear. The only local state is whether the custom camera angle dialog is open.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.PreviewAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FieldLabelRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanLabeledDropdownView
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanMenuDivider
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanSwitch
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.LabeledSliderButtonRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.NumericChangeSixStepRow
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlanScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Advanced settings menu view for an area flight plan.
 *
 * Allows the user to configure advanced settings for an area flight plan.
 */
@Composable
fun AreaAdvancedSettingsMenuView(
    areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener,
    areaScreenInfo: AreaFlightPlanScreenInfo,
    areaFlightPlan: AreaFlightPlan,
) {
    // Captured during composition because the dropdown callbacks run outside composition, where
    // stringResource cannot be called; context.getString is used there instead.
    val context = LocalContext.current
    // Held with remember, so it lasts only while this composable stays in composition. Only the
    // custom camera toggle can open the dialog, and the dialog's buttons and dismissal close it.
    val isCustomCameraAngleDialogShown = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.black))
            .fillMaxHeight()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A Box lets the back button sit at the start while the title stays centred across the
        // full width.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Tapping this returns to the details view via onViewDetails.
            IconButton(
                onClick = { areaFlightPlanDetailsViewListener.onViewDetails() },
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
            }
            Text(
                text = stringResource(id = R.string.advanced_settings),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.white),
                fontWeight = FontWeight.Bold
            )
        }

        FlightPlanMenuDivider()

        // The inner column takes the remaining height and scrolls, so the header above stays fixed
        // while the settings move.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The altitude mode chooses both the label and the range text shown next to it. ASL
            // uses the route target surface wording; any other mode uses the takeoff point
            // wording.
            val targetSurfaceLabel = if (areaFlightPlan.altitudeInfo.altitudeMode == WaypointMissionAltitudeModeOption.ASL) {
                stringResource(id = R.string.flight_route_target_surface)
            } else {
                stringResource(id = R.string.target_surface_takeoff_point)
            }
            // The two modes differ only in the lower bound shown, 39.4 for ASL and -656.2
            // otherwise, with 4921.2 as the upper bound in both. These numbers only format the
            // range text and are not passed to the stepper below.
            val targetSurfaceDistanceRange = if (areaFlightPlan.altitudeInfo.altitudeMode == WaypointMissionAltitudeModeOption.ASL) {
                stringResource(id = R.string.distance_range_ft_f, 39.4, 4921.2)
            } else {
                stringResource(id = R.string.distance_range_ft_f, -656.2, 4921.2)
            }
            FieldLabelRow(targetSurfaceLabel, targetSurfaceDistanceRange)
            // Typed values go to onFieldChange, committing goes to onFieldDone, and each step
            // button passes its direction to onFieldStep as incrementValue. All three are keyed by
            // SURFACE_TO_TAKEOFF_POINT, so the listener decides the resulting value.
            NumericChangeSixStepRow(
                currentValue = areaScreenInfo.targetSurfaceToTakeoffPoint,
                largestIncrement = 100,
                onChange = { value ->
                    areaFlightPlanDetailsViewListener.onFieldChange(
                        MultiInputFieldType.SURFACE_TO_TAKEOFF_POINT,
                        value
                    )
                },
                onDone = {
                    areaFlightPlanDetailsViewListener.onFieldDone(MultiInputFieldType.SURFACE_TO_TAKEOFF_POINT)
                },
                onStep = { direction ->
                    areaFlightPlanDetailsViewListener.onFieldStep(
                        fieldType = MultiInputFieldType.SURFACE_TO_TAKEOFF_POINT,
                        incrementValue = direction
                    )
                }
            )

            FlightPlanMenuDivider()

            // Placed between the target surface and margin rows, so the overlap rows appear in
            // that position in the scroll.
            OverlapRatioSection(
                areaFlightPlanDetailsViewListener = areaFlightPlanDetailsViewListener,
                areaScreenInfo = areaScreenInfo,
                areaFlightPlan = areaFlightPlan
            )

            // The displayed range is 0 to 328. Like the target surface row, the bounds are text
            // only, and the stepper reports changes under MultiInputFieldType.MARGIN.
            FieldLabelRow(
                nameLabel = stringResource(id = R.string.margin),
                rangeLabel = stringResource(id = R.string.distance_range_ft_d, 0, 328)
            )
            NumericChangeSixStepRow(
                currentValue = areaScreenInfo.margin,
                largestIncrement = 100,
                onChange = { value ->
                    areaFlightPlanDetailsViewListener.onFieldChange(
                        MultiInputFieldType.MARGIN,
                        value
                    )
                },
                onDone = {
                    areaFlightPlanDetailsViewListener.onFieldDone(MultiInputFieldType.MARGIN)
                },
                onStep = { direction ->
                    areaFlightPlanDetailsViewListener.onFieldStep(
                        fieldType = MultiInputFieldType.MARGIN,
                        incrementValue = direction
                    )
                }
            )

            FlightPlanMenuDivider()

            // stringResource can be called inside map because map is inline, so the lambda runs in
            // the composable scope.
            val photoModeDropdownList = WaypointActionType.getAreaAdvancedSettingsList().map { stringResource(id = it.labelId) }
            // The dropdown works with localized label strings, not enum values. The current
            // selection is shown by turning photoMode into its label, and a picked label is turned
            // back into an action type by comparing it with each candidate label.
            FlightPlanLabeledDropdownView(
                items = photoModeDropdownList,
                label = stringResource(id = R.string.photo_mode),
                selectedItem = stringResource(id = areaFlightPlan.photoMode.labelId),
                onItemSelected = { dropdownLabel ->
                    if (dropdownLabel == context.getString(WaypointActionType.DISTANCE_INTERVAL_SHOT.labelId)) {
                        // For example, if the user picks the label of DISTANCE_INTERVAL_SHOT, the
                        // first comparison matches and only that mode is sent. A label that
                        // matches neither shot type causes no listener call.
                        areaFlightPlanDetailsViewListener.onPhotoModeChange(WaypointActionType.DISTANCE_INTERVAL_SHOT)
                    } else if (dropdownLabel == context.getString(WaypointActionType.TIMED_INTERVAL_SHOT.labelId)) {
                        areaFlightPlanDetailsViewListener.onPhotoModeChange(WaypointActionType.TIMED_INTERVAL_SHOT)
                    }
                }
            )

            FlightPlanMenuDivider()

            // The custom camera angle section is composed only for ortho collection plans.
            // Otherwise its rows, and any route to open the dialog, are absent.
            if (areaFlightPlan.isOrthoCollection) {
                // The toggle first reports the new value to the listener and then mirrors it into
                // the dialog state. Switching on opens the dialog, and switching off also closes
                // it.
                CustomCameraAngleSection(
                    listener = areaFlightPlanDetailsViewListener,
                    info = areaScreenInfo,
                    plan = areaFlightPlan,
                    onCustomCameraToggle = { checked ->
                        areaFlightPlanDetailsViewListener.onFieldToggle(ToggleFieldType.CUSTOM_CAMERA_ANGLE, checked)
                        isCustomCameraAngleDialogShown.value = checked
                    }
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.route_start_point),
                    color = colorResource(id = R.color.white)
                )
                // The "set" text is a plain clickable Text, not a button, so the whole label is
                // the tap target.
                Text(
                    text = stringResource(id = R.string.set),
                    modifier = Modifier.clickable {
                        areaFlightPlanDetailsViewListener.onRouteStartPoint()
                    },
                    color = colorResource(id = R.color.blue)
                )
            }

            FlightPlanMenuDivider()

            // The same flag also shows the oblique overlap rows inside OverlapRatioSection, so the
            // oblique overlap and oblique speed settings appear and disappear together.
            if (areaFlightPlan.isShowingMoreObliqueAdvancedSettings) {
                ObliqueSpeedSection(
                    listener = areaFlightPlanDetailsViewListener,
                    info = areaScreenInfo,
                    plan = areaFlightPlan
                )
            }
        }
    }

    // Composed outside the Column so the dialog does not depend on scroll position. Its visibility
    // follows the remembered flag only.
    AnimatedVisibility(isCustomCameraAngleDialogShown.value) {
        // Tapping outside and Cancel both report CUSTOM_CAMERA_ANGLE as false and close the
        // dialog, which undoes the toggle. OK only closes the dialog and leaves the setting on.
        AlertDialog(
            onDismissRequest = {
                areaFlightPlanDetailsViewListener.onFieldToggle(
                    ToggleFieldType.CUSTOM_CAMERA_ANGLE,
                    false
                )
                isCustomCameraAngleDialogShown.value = false
            },
            confirmButton = {
                TextButton(onClick = { isCustomCameraAngleDialogShown.value = false }) {
                    Text(
                        text = stringResource(id = R.string.ok),
                    )
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    areaFlightPlanDetailsViewListener.onFieldToggle(
                        ToggleFieldType.CUSTOM_CAMERA_ANGLE,
                        false
                    )
                    isCustomCameraAngleDialogShown.value = false
                }) {
                    Text(
                        text = stringResource(id = R.string.cancel)
                    )
                }
            },
            text = {
                Text(
                    text = stringResource(id = R.string.custom_camera_angle_description)
                )
            }
        )
    }

}

/**
 * Custom camera angle section.
 */
@Composable
private fun CustomCameraAngleSection(
    listener: IAreaFlightPlanDetailsViewListener,
    info: AreaFlightPlanScreenInfo,
    plan: AreaFlightPlan,
    onCustomCameraToggle: (Boolean) -> Unit
) {
    // Used for the same reason as in the main view: the option handlers are built here with a
    // context they can use outside composition.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.custom_camera_angle),
                color = colorResource(id = R.color.white)
            )
            // The switch shows plan.hasCustomCameraAngle rather than local state, so it flips only
            // once the listener updates the plan.
            FlightPlanSwitch(plan.hasCustomCameraAngle, onCustomCameraToggle)
        }

        FlightPlanMenuDivider()

        // Yaw and pitch options appear only while the plan has a custom camera angle. Each
        // option's own slider is further gated on that option being DEFINED.
        AnimatedVisibility(plan.hasCustomCameraAngle) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The yaw dropdown offers only the subset from
                // getAreaAdvancedSettingsDropdownList. The pitch dropdown below offers every
                // value.
                val aircraftRotateList = WaypointAircraftYawOption.getAreaAdvancedSettingsDropdownList().map { stringResource(id = it.labelId) }
                FlightPlanLabeledDropdownView(
                    items = aircraftRotateList,
                    label = stringResource(id = R.string.aircraft_rotate),
                    selectedItem = stringResource(id = plan.aircraftRotateType.labelId),
                    onItemSelected = AircraftYawOptionChangeHandler(context, listener)
                )

                // The yaw slider appears only when the rotate type is DEFINED. Choosing any other
                // yaw option hides it, with animation.
                AnimatedVisibility(plan.aircraftRotateType == WaypointAircraftYawOption.DEFINED) {
                    CustomCameraAngleYawSlider(
                        areaFlightPlan = plan,
                        areaScreenInfo = info,
                        areaFlightPlanDetailsViewListener = listener,
                    )
                }

                FlightPlanMenuDivider()

                // Every pitch rotate option is offered. A selection is resolved from its label by
                // GimbalPitchOptionChangeHandler.
                val gimbalPitchList = WaypointPitchRotateTypeOption.values().map { stringResource(id = it.labelId) }
                FlightPlanLabeledDropdownView(
                    items = gimbalPitchList,
                    label = stringResource(id = R.string.gimbal_pitch_rotation),
                    selectedItem = stringResource(id = plan.gimbalPitchRotationType.labelId),
                    onItemSelected = GimbalPitchOptionChangeHandler(context, listener)
                )

                AnimatedVisibility(plan.gimbalPitchRotationType == WaypointPitchRotateTypeOption.DEFINED) {
                    // CustomCameraAngleSliderRow is built from plan, info and listener, and its
                    // Content is composed in that object's scope through with.
                    with(CustomCameraAngleSliderRow(plan, info, listener)) { Content() }
                }

                FlightPlanMenuDivider()
            }
        }
    }
}

/**
 * Oblique speed section.
 *
 * Allows the user to set the oblique speed of the flight plan.
 *
 * @param listener The listener to handle oblique speed change events.
 * @param info The screen info for the area flight plan.
 * @param plan The area flight plan.
 */
@Composable private fun ObliqueSpeedSection(
    listener: IAreaFlightPlanDetailsViewListener,
    info: AreaFlightPlanScreenInfo,
    plan: AreaFlightPlan
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.set_oblique_route_speed_separately),
                color = colorResource(id = R.color.white)
            )
            // Like the camera switch, this reads its checked state from the plan and forwards the
            // new value as SEPARATE_OBLIQUE_ROUTE_SPEED, so the slider below appears only after
            // the plan reflects the change.
            FlightPlanSwitch(plan.hasSeparateObliqueSpeed) { value ->
                listener.onFieldToggle(ToggleFieldType.SEPARATE_OBLIQUE_ROUTE_SPEED, value)
            }
        }

        FlightPlanMenuDivider()


        AnimatedVisibility(plan.hasSeparateObliqueSpeed) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The plan supplies the speed range. Its start and endInclusive feed both the
                // range label and the slider bounds, so the two always match.
                val range = plan.getObliqueSpeedRange()
                // The slider position comes from plan.obliqueSpeed, while the text field shows
                // info.obliqueSpeed. Done, slider and text events each go to a separate handler
                // built around the listener.
                LabeledSliderButtonRow(
                    currentSliderValue = plan.obliqueSpeed,
                    currentTextValue = info.obliqueSpeed,
                    rangeLabel = stringResource(id = R.string.speed_range_mph_f, range.start, range.endInclusive),
                    titleLabel = stringResource(id = R.string.speed_oblique),
                    valueRange = range.start.toDouble()..range.endInclusive.toDouble(),
                    onDone = ObliqueSpeedDone(listener),
                    onSliderChange = ObliqueSpeedChange(listener),
                    onTextChange = ObliqueSpeedInput(listener)
                )

                FlightPlanMenuDivider()
            }
        }
    }
}

/**
 * Overlap ratio section.
 *
 * Lets the user set the side and frontal overlap ratios, and the oblique ones when shown.
 */
@Composable private fun OverlapRatioSection(
    areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener,
    areaScreenInfo: AreaFlightPlanScreenInfo,
    areaFlightPlan: AreaFlightPlan
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Side and frontal overlap rows are always shown and both display a 10 to 90 percent
        // range. That range is label text only, passed to percentage_range_d.
        FieldLabelRow(nameLabel = stringResource(id = R.string.side_overlap), rangeLabel = stringResource(id = R.string.percentage_range_d, 10, 90))
        // Each overlap row follows the same pattern: onChange, onDone and onStep are all keyed by
        // one MultiInputFieldType, so the listener can tell which ratio is being edited.
        NumericChangeSixStepRow(
            currentValue = areaScreenInfo.sideOverlapRatio,
            largestIncrement = 100,
            onChange = { value -> areaFlightPlanDetailsViewListener.onFieldChange(MultiInputFieldType.SIDE_OVERLAP_RATIO, value) },
            onDone = { areaFlightPlanDetailsViewListener.onFieldDone(MultiInputFieldType.SIDE_OVERLAP_RATIO) },
            onStep = { direction -> areaFlightPlanDetailsViewListener.onFieldStep(MultiInputFieldType.SIDE_OVERLAP_RATIO, direction) }
        )

        FlightPlanMenuDivider()

        FieldLabelRow(nameLabel = stringResource(id = R.string.frontal_overlap), rangeLabel = stringResource(id = R.string.percentage_range_d, 10, 90))
        NumericChangeSixStepRow(
            currentValue = areaScreenInfo.frontalOverlapRatio,
            largestIncrement = 100,
            onChange = { value -> areaFlightPlanDetailsViewListener.onFieldChange(MultiInputFieldType.FRONTAL_OVERLAP_RATIO, value) },
            onDone = { areaFlightPlanDetailsViewListener.onFieldDone(MultiInputFieldType.FRONTAL_OVERLAP_RATIO) },
            onStep = { direction ->
                areaFlightPlanDetailsViewListener.onFieldStep(MultiInputFieldType.FRONTAL_OVERLAP_RATIO, direction)
            }
        )

        FlightPlanMenuDivider()

        // The oblique side and frontal rows are added only when the plan shows more oblique
        // settings, and they use their own OBLIQUE_ field types so that they change separately
        // from the nadir ratios.
        if (areaFlightPlan.isShowingMoreObliqueAdvancedSettings) {
            FieldLabelRow(nameLabel = stringResource(id = R.string.side_overlap_oblique), rangeLabel = stringResource(id = R.string.percentage_range_d, 10, 90))
            NumericChangeSixStepRow(
                currentValue = areaScreenInfo.obliqueSideOverlapRatio,
                largestIncrement = 100,
                onChange = { value ->
                    areaFlightPlanDetailsViewListener.onFieldChange(
                        MultiInputFieldType.OBLIQUE_SIDE_OVERLAP_RATIO,
                        value
                    )
                },
                onDone = {
                    areaFlightPlanDetailsViewListener.onFieldDone(MultiInputFieldType.OBLIQUE_SIDE_OVERLAP_RATIO)
                },
                onStep = { direction ->
                    areaFlightPlanDetailsViewListener.onFieldStep(MultiInputFieldType.OBLIQUE_SIDE_OVERLAP_RATIO, direction)
                }
            )

            FlightPlanMenuDivider()

            // This is the last oblique row. The divider after it keeps the spacing matched with
            // the non-oblique block when this branch is shown.
            FieldLabelRow(nameLabel = stringResource(id = R.string.frontal_overlap_oblique), rangeLabel = stringResource(id = R.string.percentage_range_d, 10, 90))
            NumericChangeSixStepRow(
                currentValue = areaScreenInfo.obliqueFrontalOverlapRatio,
                largestIncrement = 100,
                onChange = { value ->
                    areaFlightPlanDetailsViewListener.onFieldChange(
                        MultiInputFieldType.OBLIQUE_FRONTAL_OVERLAP_RATIO,
                        value
                    )
                },
                onDone = {
                    areaFlightPlanDetailsViewListener.onFieldDone(MultiInputFieldType.OBLIQUE_FRONTAL_OVERLAP_RATIO)
                },
                onStep = { direction ->
                    areaFlightPlanDetailsViewListener.onFieldStep(MultiInputFieldType.OBLIQUE_FRONTAL_OVERLAP_RATIO, direction)
                }
            )

            FlightPlanMenuDivider()
        }
    }
}

/**
 * The design preview builds the full menu from a preview listener, the preview screen info and the
 * oblique preview plan, so no real listener or plan data is needed.
 */
@Composable
@Preview(showBackground = true, name = "Area Advanced Settings - Preview")
private fun ContentPreview() {
    AreaAdvancedSettingsMenuView(
        areaFlightPlanDetailsViewListener = PreviewAreaFlightPlanDetailsViewListener(),
        areaScreenInfo = AreaFlightPlanScreenInfo.preview,
        areaFlightPlan = AreaFlightPlan.obliquePreview
    )
}
