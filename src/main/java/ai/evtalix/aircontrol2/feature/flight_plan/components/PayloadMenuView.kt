/*
 * Shows a menu where the user picks a drone, then a camera, then one or more lenses for an area
 * flight plan, with a start button at the bottom. PayloadMenuView only reads the AreaFlightPlan it
 * is given. Each choice goes to the IPayloadViewListener, so the next step appears only after the
 * caller updates the plan and the view recomposes. Each step's section is gated on the previous
 * value being set, checked against UNKNOWN. ContentPreview renders it with a sample plan and a
 * preview listener.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IPayloadViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.PreviewPayloadViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanLabeledDropdownView
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanMenuDivider
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionDroneTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionLensTypeOption

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Draws the payload menu from the plan's current drone, camera and lens selections. Each user
 * action becomes one listener call, and nothing is stored locally.
 */
@Composable
fun PayloadMenuView(
    areaFlightPlan: AreaFlightPlan,
    payloadViewListener: IPayloadViewListener
) {
    // The outer column fills the full height so the weighted Spacer below can push the start
    // button to the bottom edge.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.black))
            .fillMaxHeight()
    ) {
        // Only this inner column scrolls, so the start button, placed outside it, stays visible
        // however long the selection list grows.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 4.dp,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The prompt string shows until both a camera and at least one lens are set. For
                // example, with a camera chosen but no lens, the prompt still shows instead of
                // payloadHeader.
                Text(
                    text = if (areaFlightPlan.selectedCameraModel == WaypointMissionCameraModelOption.UNKNOWN
                        || areaFlightPlan.selectedLensTypes.isEmpty()
                    ) stringResource(id = R.string.select_payload_for_task) else areaFlightPlan.payloadHeader,
                    color = colorResource(R.color.white),
                    fontWeight = FontWeight.Bold
                )
                // Lens names are joined with "+", so two selected lenses appear as one badge with
                // a plus between their names.
                if (areaFlightPlan.selectedLensTypes.isNotEmpty()) {
                    Text(
                        text = areaFlightPlan.selectedLensTypes.joinToString(separator = "+"),
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = colorResource(R.color.blue),
                                shape = RoundedCornerShape(2.dp)
                            )
                            .padding(4.dp),
                        color = colorResource(R.color.blue)
                    )
                }
            }
            FlightPlanMenuDivider()
            // An UNKNOWN drone is passed as null, so the dropdown shows no item as selected
            // instead of showing UNKNOWN.
            FlightPlanLabeledDropdownView(
                items = WaypointMissionDroneTypeOption.selectableDroneTypes,
                label = stringResource(id = R.string.select_aircraft_model),
                selectedItem = if (areaFlightPlan.selectedDroneType != WaypointMissionDroneTypeOption.UNKNOWN)
                    areaFlightPlan.selectedDroneType else null,
            ) {
                // The chosen drone is only forwarded here. The camera section below appears once
                // the plan reports a non-UNKNOWN drone.
                payloadViewListener.onDroneSelected(it)
            }
            FlightPlanMenuDivider()
            // Camera options depend on the selected drone, so this dropdown is hidden until a
            // drone is known.
            if (areaFlightPlan.selectedDroneType != WaypointMissionDroneTypeOption.UNKNOWN) {
                FlightPlanLabeledDropdownView(
                    items = WaypointMissionCameraModelOption.getCameraOptions(
                        areaFlightPlan.selectedDroneType
                    ),
                    label = stringResource(id = R.string.select_camera_model),
                    selectedItem = if (areaFlightPlan.selectedCameraModel != WaypointMissionCameraModelOption.UNKNOWN)
                        areaFlightPlan.selectedCameraModel else null,
                ) {
                    payloadViewListener.onCameraSelected(it)
                }
                FlightPlanMenuDivider()
            }
            // The lens section is gated on the camera alone, not on the drone. It shows whenever
            // the plan holds a non-UNKNOWN camera.
            if (areaFlightPlan.selectedCameraModel != WaypointMissionCameraModelOption.UNKNOWN) {
                Text(
                    text = stringResource(id = R.string.select_lens),
                    color = colorResource(R.color.white),
                )
                // The lens list is derived from the selected camera and is also used below to
                // decide whether taps are enabled.
                val lenses =
                    WaypointMissionLensTypeOption.getSelectableLensType(areaFlightPlan.selectedCameraModel)
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    items(lenses) { lens ->
                        val isSelected = areaFlightPlan.selectedLensTypes.contains(lens)
                        Text(
                            text = lens.toString(),
                            modifier = Modifier
                                .border(
                                    border = if (isSelected) BorderStroke(
                                        1.dp,
                                        colorResource(R.color.blue)
                                    ) else BorderStroke(
                                        1.dp,
                                        colorResource(R.color.gray_button)
                                    ),
                                    shape = RoundedCornerShape(2.dp)
                                )
                                .padding(12.dp)
                                // A single available lens cannot be toggled
                                .clickable(enabled = lenses.size > 1) {
                                    // The listener decides how the plan's lens set changes; this
                                    // view just reports which lens was tapped.
                                    payloadViewListener.onLensSelected(lens)
                                },
                            color = if (isSelected) colorResource(R.color.blue) else colorResource(
                                R.color.white
                            )
                        )
                    }
                }
                FlightPlanMenuDivider()
            }
        }
        // The weight takes up all leftover height in the outer column, which pins the button to
        // the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The button is enabled only when the plan reports isPayloadDefined. While disabled it
        // uses a gray color from the DJI UX SDK resources.
        Button(
            onClick = {
                payloadViewListener.onApprovePayload()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = areaFlightPlan.isPayloadDefined,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.blue),
                disabledContainerColor = colorResource(dji.v5.ux.R.color.uxsdk_gray_100)
            )
        ) {
            Text(text = stringResource(id = R.string.start))
        }
    }
}

/**
 * Renders the menu in the IDE preview, using the plan's sample ortho data and a listener for
 * previews.
 */
@Preview
@Composable
private fun ContentPreview() {
    PayloadMenuView(AreaFlightPlan.orthoPreview, PreviewPayloadViewListener())
}
