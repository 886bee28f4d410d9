/*
 * Builds a scrollable Compose side menu for editing an area flight plan: the route name, payload,
 * collection type, ground sample distances, oblique gimbal pitch, altitude, safe takeoff altitude,
 * speed, course angle and completion action. Each control reads its text from
 * AreaFlightPlanScreenInfo and its typed value or flags from AreaFlightPlan. Each edit is sent out
 * through IAreaFlightPlanDetailsViewListener, mostly as onFieldChange, onFieldStep and onFieldDone
 * calls keyed by MultiInputFieldType. Apart from scroll state and animation state, the menu keeps
 * nothing itself, so a change shows only once the caller passes new screen info or a new plan. The
 * plan's isOrthoCollection flag picks which oblique and elevation controls are shown.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.PreviewAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FieldLabelRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanLabeledDropdownView
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanMenuDivider
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.InfoSwitchRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.LabeledSliderButtonRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.MissionCompletionActionTypeWidget
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.NumericChangeFourStepRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.NumericChangeSixStepRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.PayloadRow
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.SafeTakeoffAltitudeRow
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlanScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Top-level menu that stacks the section cards in a fixed order inside one scrolling black column.
 * It only forwards user input to the listener and never changes areaScreenInfo or areaFlightPlan
 * directly. Each card uses the same gray_24 rounded background and 8 dp padding, so a new section
 * should copy that modifier chain to match.
 */
@Composable
fun AreaFlightPlanDetailsMenu(
    areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener,
    areaScreenInfo: AreaFlightPlanScreenInfo,
    areaFlightPlan: AreaFlightPlan
) {
    // The software keyboard controller can be null when no keyboard is available, which is why the
    // Done action below calls hide with a safe call.
    val focusManager = LocalSoftwareKeyboardController.current

    // verticalScroll is applied after fillMaxHeight and padding, so the whole stack of cards
    // scrolls as one unit inside the padded black area. rememberScrollState keeps the scroll
    // position across recompositions.
    Column(
        modifier = Modifier
            .background(color = colorResource(R.color.black))
            .fillMaxHeight()
            .padding(8.dp)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.gray_24), shape = defaultRoundedCorner)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.mapping_route),
                color = colorResource(R.color.white)
            )
            // The field shows the value held in screen info, not local state, so a typed character
            // appears only after the listener's onNameUpdate leads the caller to pass a new
            // areaScreenInfo with the updated name.
            val name = areaScreenInfo.name
            // Typing forwards every keystroke through onNameUpdate, and pressing the IME Done key
            // calls onNameDone and then hides the keyboard. Commit work on the name therefore
            // belongs in onNameDone, not in onNameUpdate.
            OutlinedTextField(
                value = name,
                onValueChange = {
                    areaFlightPlanDetailsViewListener.onNameUpdate(name = it)
                },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        areaFlightPlanDetailsViewListener.onNameDone()
                        focusManager?.hide()
                    }
                ),
                shape = RoundedCornerShape(5.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = colorResource(R.color.blue),
                    unfocusedTextColor = colorResource(R.color.blue),
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = colorResource(R.color.blue),
                    focusedBorderColor = colorResource(R.color.white),
                    unfocusedBorderColor = colorResource(R.color.white)
                ),
            )
        }

        // The payload row gets the whole plan to render its summary and only reports the tap,
        // leaving navigation to the listener.
        PayloadRow(areaFlightPlan = areaFlightPlan, onClick = {
            areaFlightPlanDetailsViewListener.onViewPayload()
        })

        // Collection card: the toggle, the ortho GSD input that is always visible, and the
        // oblique-only group whose visibility follows the plan's collection type.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.gray_24), shape = defaultRoundedCorner)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Selecting a collection type only notifies the listener. The highlight and the
            // oblique group below change only when the caller passes a plan with a new
            // isOrthoCollection value.
            CollectionTypeToggle(plan = areaFlightPlan, listener = areaFlightPlanDetailsViewListener)
            FlightPlanMenuDivider()
            FieldLabelRow(
                nameLabel = stringResource(R.string.ortho_gsd),
                rangeLabel = stringResource(R.string.cm_pixel)
            )
            // Same wiring as the other numeric rows: onChange carries raw text, onStep carries a
            // signed Double increment, and onDone marks the end of editing, all tagged ORTHO_GSD
            // so the listener can tell the fields apart. largestIncrement 1 sets the biggest step
            // the four-step row offers.
            NumericChangeFourStepRow(
                currentValue = areaScreenInfo.orthoGsd,
                largestIncrement = 1,
                onChange = { value: String ->
                    areaFlightPlanDetailsViewListener.onFieldChange(
                        fieldType = MultiInputFieldType.ORTHO_GSD, value = value
                    )
                },
                onDone = {
                    areaFlightPlanDetailsViewListener.onFieldDone(fieldType = MultiInputFieldType.ORTHO_GSD)
                },
                onStep = { step: Double ->
                    areaFlightPlanDetailsViewListener.onFieldStep(
                        fieldType = MultiInputFieldType.ORTHO_GSD, incrementValue = step
                    )
                })
            // Oblique-only settings are hidden while ortho collection is selected
            val showObliqueControls = !areaFlightPlan.isOrthoCollection
            // AnimatedVisibility animates the group in and out instead of removing it abruptly.
            // Its children are composed only while it is visible or still animating.
            AnimatedVisibility(visible = showObliqueControls) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    FlightPlanMenuDivider()
                    FieldLabelRow(
                        nameLabel = stringResource(R.string.oblique_gsd),
                        rangeLabel = stringResource(R.string.cm_pixel)
                    )
                    // The oblique GSD row mirrors the ortho one but reports OBLIQUE_GSD, so both
                    // GSD values are edited independently through the same listener methods.
                    NumericChangeFourStepRow(
                        currentValue = areaScreenInfo.obliqueGsd,
                        largestIncrement = 1,
                        onChange = { value: String ->
                            areaFlightPlanDetailsViewListener.onFieldChange(
                                fieldType = MultiInputFieldType.OBLIQUE_GSD, value = value
                            )
                        },
                        onDone = {
                            areaFlightPlanDetailsViewListener.onFieldDone(fieldType = MultiInputFieldType.OBLIQUE_GSD)
                        },
                        onStep = { step: Double ->
                            areaFlightPlanDetailsViewListener.onFieldStep(
                                fieldType = MultiInputFieldType.OBLIQUE_GSD, incrementValue = step
                            )
                        })
                    FlightPlanMenuDivider()
                    // The slider position comes from the plan's typed gimbal pitch and the text
                    // box from the formatted screen-info string. Slider moves send a Float and
                    // typed text sends a String, both as OBLIQUE_GIMBAL_PITCH. The label literals
                    // -85 and -40 are only display text, while the slider's real bounds come from
                    // OBLIQUE_GIMBAL_PITCH_RANGE, so changing one does not change the other.
                    LabeledSliderButtonRow(
                        currentSliderValue = areaFlightPlan.altitudeInfo.obliqueGimbalPitch,
                        currentTextValue = areaScreenInfo.obliqueGimbalPitch,
                        rangeLabel = stringResource(
                            R.string.degree_range_d,
                            -85,
                            -40
                        ),
                        titleLabel = stringResource(R.string.gimbal_pitch_oblique),
                        valueRange = FlightPlanConstants.OBLIQUE_GIMBAL_PITCH_RANGE,
                        onDone = {
                            areaFlightPlanDetailsViewListener.onFieldDone(
                                fieldType = MultiInputFieldType.OBLIQUE_GIMBAL_PITCH
                            )
                        },
                        onSliderChange = { value: Float ->
                            areaFlightPlanDetailsViewListener.onFieldChange(
                                fieldType = MultiInputFieldType.OBLIQUE_GIMBAL_PITCH, value = value
                            )
                        },
                        onTextChange = { value: String ->
                            areaFlightPlanDetailsViewListener.onFieldChange(
                                fieldType = MultiInputFieldType.OBLIQUE_GIMBAL_PITCH, value = value
                            )
                        }
                    )
                }
            }
        }

        // Altitude mode, route altitude and, for ortho plans, the elevation optimization switch
        // are split into their own composable below.
        AltitudeSectionView(
            listener = areaFlightPlanDetailsViewListener,
            info = areaScreenInfo,
            plan = areaFlightPlan
        )

        // Box is used only to give the single safe takeoff row the same card styling as the other
        // sections.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.gray_24), shape = defaultRoundedCorner)
                .padding(8.dp)
        ) {
            // Typed text, step buttons and Done are all sent as SAFE_TAKEOFF_ALTITUDE, matching
            // the numeric rows above.
            SafeTakeoffAltitudeRow(
                currentValue = areaScreenInfo.safeTakeoffAltitude,
                onDone = {
                    areaFlightPlanDetailsViewListener.onFieldDone(
                        fieldType = MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE
                    )
                },
                onStep = { step: Double ->
                    areaFlightPlanDetailsViewListener.onFieldStep(
                        fieldType = MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE, incrementValue = step
                    )
                },
                onTextChange = { value: String ->
                    areaFlightPlanDetailsViewListener.onFieldChange(
                        fieldType = MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE, value = value
                    )
                }
            )
        }

        // Speed, course angle and mission completion action live in their own card, built below.
        GeneralFlightSection(
            listener = areaFlightPlanDetailsViewListener,
            info = areaScreenInfo,
            plan = areaFlightPlan
        )

        // Advanced settings are not edited in this menu. The row only reports the tap so the
        // listener can open another view.
        AdvancedSettingsRow(
            onClick = {
                areaFlightPlanDetailsViewListener.onViewAdvancedSettings()
            }
        )
    }
}

/**
 * A full-width tappable row with a label on the left and a chevron on the right. clickable is
 * applied after padding, so the tap area covers the padded content box but not the background
 * edge.
 */
@Composable
private fun AdvancedSettingsRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.gray_24), defaultRoundedCorner)
            .padding(8.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.advanced_settings),
            color = colorResource(R.color.white)
        )
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = "Advanced Settings Icon",
            tint = colorResource(R.color.white)
        )
    }
}

/**
 * Card for altitude settings. The range label and the elevation switch change with the plan's
 * altitude mode and collection flags.
 */
@Composable
private fun AltitudeSectionView(
    listener: IAreaFlightPlanDetailsViewListener,
    info: AreaFlightPlanScreenInfo,
    plan: AreaFlightPlan
) {
    // The context is read here because the dropdown callback runs outside composition, where
    // stringResource cannot be called, so context.getString is used to compare labels there.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.gray_24), shape = defaultRoundedCorner)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The dropdown works only with display strings: the items are the localized labels of
        // getDropdownList, and the selected item is the label of the plan's current mode.
        FlightPlanLabeledDropdownView(
            items = WaypointMissionAltitudeModeOption.getDropdownList().map {
                stringResource(it.labelId)
            },
            label = stringResource(R.string.altitude_mode),
            selectedItem = stringResource(plan.altitudeInfo.altitudeMode.labelId),
            // The dropdown reports the selected label, so map it back to its option
            onItemSelected = { label ->
                when (label) {
                    // Labels are matched in AGL, ALT, ASL order, so if two options ever shared the
                    // same text the first branch would win. A label matching none of them does
                    // nothing, since the when has no else branch.
                    context.getString(WaypointMissionAltitudeModeOption.AGL.labelId) -> listener.onAltitudeModeChange(
                        WaypointMissionAltitudeModeOption.AGL
                    )

                    context.getString(WaypointMissionAltitudeModeOption.ALT.labelId) -> listener.onAltitudeModeChange(
                        WaypointMissionAltitudeModeOption.ALT
                    )

                    context.getString(WaypointMissionAltitudeModeOption.ASL.labelId) -> listener.onAltitudeModeChange(
                        WaypointMissionAltitudeModeOption.ASL
                    )
                }
            }
        )
        // In ASL mode the range label shows the plan's ellipsoid height instead of a fixed
        // distance range.
        val rangeString = if (plan.altitudeInfo.altitudeMode.equals(
                WaypointMissionAltitudeModeOption.ASL
            )
        ) {
            stringResource(R.string.ellipsoidal_height_f, plan.altitudeInfo.ellipsoidHeight)
        } else {
            // The limits are rounded for display only: 39.4 becomes 39 and 4921.2 becomes 4921,
            // filling the two integer slots of distance_range_ft_d. They do not limit the numeric
            // row below.
            stringResource(
                R.string.distance_range_ft_d,
                39.4.roundToInt(),
                4921.2.roundToInt()
            )
        }
        FieldLabelRow(
            nameLabel = stringResource(R.string.route_altitude),
            rangeLabel = rangeString
        )
        // Six-step row with a largest increment of 100, sending ALTITUDE changes, steps and Done
        // to the listener in the same way as the GSD rows.
        NumericChangeSixStepRow(
            currentValue = info.routeAltitude,
            largestIncrement = 100,
            onChange = { value: String ->
                listener.onFieldChange(
                    fieldType = MultiInputFieldType.ALTITUDE, value = value
                )
            },
            onDone = {
                listener.onFieldDone(
                    fieldType = MultiInputFieldType.ALTITUDE
                )
            },
            onStep = { step: Double ->
                listener.onFieldStep(
                    fieldType = MultiInputFieldType.ALTITUDE, incrementValue = step
                )
            })
        // The switch shows only for ortho collection without a custom camera angle. For example,
        // an ortho plan with hasCustomCameraAngle true hides it, and so does any oblique plan.
        val showElevationOptimization =
            plan.isOrthoCollection && !plan.hasCustomCameraAngle
        AnimatedVisibility(visible = showElevationOptimization) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                FlightPlanMenuDivider()
                // The switch reflects plan.hasElevationOptimization. Its change handler is built
                // by AltitudeElevationOptimizationToggle from the same listener, so flipping it
                // does not update the plan directly.
                InfoSwitchRow(
                    info = stringResource(R.string.elevation_optimization_info),
                    checked = plan.hasElevationOptimization,
                    label = stringResource(R.string.elevation_optimization),
                    checkedChange = AltitudeElevationOptimizationToggle(listener)
                )
            }
        }
    }
}

/**
 * Two-segment toggle between ortho and oblique collection. It draws the active segment inverted
 * and reports taps only, without tracking selection itself.
 */
@Composable
private fun CollectionTypeToggle(
    plan: AreaFlightPlan,
    listener: IAreaFlightPlanDetailsViewListener,
) {
    // These are color resource ids, not colors. They are resolved with colorResource only where
    // each segment is drawn.
    val textBackgroundSelected = R.color.white
    val textColorSelected = R.color.black
    val textBackgroundUnselected = R.color.black
    val textColorUnselected = R.color.white
    // Destructuring an Array of four ids picks the segment colors in order: text and background
    // for ortho, then text and background for oblique. When isOrthoCollection is true, ortho gets
    // black text on white and oblique white text on black. Otherwise the pairs swap.
    val (orthoTextColor, orthoTextBackground, obliqueTextColor, obliqueTextBackground) = if (plan.isOrthoCollection) {
        arrayOf(
            textColorSelected,
            textBackgroundSelected,
            textColorUnselected,
            textBackgroundUnselected
        )
    } else {
        arrayOf(
            textColorUnselected,
            textBackgroundUnselected,
            textColorSelected,
            textBackgroundSelected
        )
    }
    // The outer border draws the rounded outline. Each segment rounds only its outer corners so
    // that its fill stays inside that outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(R.color.white), defaultRoundedCorner),
    ) {
        // weight(1f) on both segments splits the row evenly. clickable comes after the background
        // and padding, so the whole padded segment reacts to taps. Tapping the segment that is
        // already selected still calls the listener.
        Text(
            text = stringResource(R.string.ortho_collection),
            modifier = Modifier
                .weight(1f)
                .background(
                    color = colorResource(orthoTextBackground),
                    shape = RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp)
                )
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .clickable { listener.onCollectionTypeToggle(isOrthoCollection = true) },
            color = colorResource(orthoTextColor),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // A white vertical rule separates the two equal-width segments inside the border.
        VerticalDivider(color = colorResource(R.color.white))
        // Mirror of the ortho segment, with the rounding on the end corners and isOrthoCollection
        // set to false.
        Text(
            text = stringResource(R.string.oblique_collection),
            modifier = Modifier
                .weight(1f)
                .background(
                    color = colorResource(obliqueTextBackground),
                    shape = RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp)
                )
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .clickable { listener.onCollectionTypeToggle(isOrthoCollection = false) },
            color = colorResource(obliqueTextColor),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Card for flight-wide settings: speed, course angle and what the drone does when the mission
 * ends.
 */
@Composable
private fun GeneralFlightSection(
    listener: IAreaFlightPlanDetailsViewListener, info: AreaFlightPlanScreenInfo, plan: AreaFlightPlan
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.gray_24), shape = defaultRoundedCorner)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The speed range is read once, and both the label and the slider bounds come from it, so
        // they cannot drift apart. Its ends are converted to Double to build the slider's value
        // range.
        val speedRange = plan.getOrthoSpeedRange()
        // As with gimbal pitch, the slider is driven by the plan's typed speed and the text box by
        // the screen-info string, and both report SPEED through onFieldChange with different value
        // types.
        LabeledSliderButtonRow(
            currentSliderValue = plan.speed,
            currentTextValue = info.speed,
            rangeLabel = stringResource(R.string.speed_range_mph_f, speedRange.start, speedRange.endInclusive),
            titleLabel = stringResource(R.string.speed),
            valueRange = speedRange.start.toDouble()..speedRange.endInclusive.toDouble(),
            onDone = {
                listener.onFieldDone(fieldType = MultiInputFieldType.SPEED)
            },
            onSliderChange = { value: Float ->
                listener.onFieldChange(fieldType = MultiInputFieldType.SPEED, value = value)
            },
            onTextChange = { value: String ->
                listener.onFieldChange(fieldType = MultiInputFieldType.SPEED, value = value)
            }
        )
        FlightPlanMenuDivider()
        // Course angle covers 0 through 359, with the label built from the same two numbers as
        // valueRange. Slider and text input both report COURSE_ANGLE.
        LabeledSliderButtonRow(
            currentSliderValue = plan.courseAngle,
            currentTextValue = info.courseAngle,
            rangeLabel = stringResource(
                R.string.degree_range_d, 0, 359
            ),
            titleLabel = stringResource(R.string.course_angle),
            valueRange = 0..359,
            onDone = {
                listener.onFieldDone(fieldType = MultiInputFieldType.COURSE_ANGLE)
            },
            onSliderChange = { value: Float ->
                listener.onFieldChange(fieldType = MultiInputFieldType.COURSE_ANGLE, value = value)
            },
            onTextChange = { value: String ->
                listener.onFieldChange(fieldType = MultiInputFieldType.COURSE_ANGLE, value = value)
            }
        )
        FlightPlanMenuDivider()
        // The widget gets the plan's current completion action and passes each new choice straight
        // to onCompletionActionChange, with no Done step like the numeric fields have.
        MissionCompletionActionTypeWidget(selectedItem = plan.completionActionType,
            onItemSelected = { newAction -> listener.onCompletionActionChange(newAction) })
    }
}

/**
 * Renders the full menu with the preview listener, preview screen info and
 * AreaFlightPlan.orthoPreview. Which collection-dependent sections appear depends on that plan's
 * flags.
 */
@Composable
private fun ContentPreview() {
    AreaFlightPlanDetailsMenu(
        areaFlightPlanDetailsViewListener = PreviewAreaFlightPlanDetailsViewListener(),
        areaScreenInfo = AreaFlightPlanScreenInfo.preview,
        areaFlightPlan = AreaFlightPlan.orthoPreview
    )
}
