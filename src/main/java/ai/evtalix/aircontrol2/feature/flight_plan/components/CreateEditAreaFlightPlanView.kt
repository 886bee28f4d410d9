/*
 * Lays out the screen for creating or editing an area flight plan on top of the map, with floating
 * buttons, a summary, an optional segment picker and a sliding side menu. The public composable
 * reads the view model's state flows and passes plain values plus the view model itself, as three
 * listener interfaces, into a private ContentView. ContentView only arranges widgets in a
 * ConstraintLayout and routes user actions back through those listeners. It owns just one piece of
 * local state, the flag for the delete-all confirmation dialog. A preview drives ContentView with
 * preview listeners and fixed values.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.area.CreateEditAreaFlightPlanViewModel
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IPayloadViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.PreviewAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.PreviewPayloadViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.area.IAreaFlightPlanMapListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.area.PreviewAreaFlightPlanMapListener
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.AreaFlightPlanMapControlsWidget
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.AreaFlightPlanSummaryWidget
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanSegmentWidget
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.SetStartPointWidget
import ai.evtalix.aircontrol2.feature.map.MapViewModel
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMenuState
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlanScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlanSummary
import ai.evtalix.aircontrol2.services.map.model.CameraHorizontalOffsetType
import ai.evtalix.aircontrol2.ui.compose.ChangeLayersButton
import ai.evtalix.aircontrol2.ui.compose.MyLocationButton

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Each collectAsState below subscribes to one view model flow, so a new value recomposes this
 * function and ContentView receives the current snapshot.
 */
@Composable
fun CreateEditAreaFlightPlanView(
    isMenuExpanded: Boolean,
    mapViewModel: MapViewModel,
    viewModel: CreateEditAreaFlightPlanViewModel
) {
    val areaInfo by viewModel.areaScreenInfo.collectAsState()
    val areaFlightPlan by viewModel.areaFlightPlan.collectAsState()
    val menuState by viewModel.menuState.collectAsState()
    val hasStartedEdit by viewModel.hasStartedEdit.collectAsState()
    val isSettingStartPoint by viewModel.isSettingStartPoint.collectAsState()
    val selectedSegmentNumber by viewModel.selectedSegmentNumber.collectAsState()
    val mapPointList by viewModel.mapPointList.collectAsState()
    val summary by viewModel.summary.collectAsState()

    // The same view model object is passed as the details listener, the map listener and the
    // payload listener, so it must implement all three interfaces. Only the my-location and
    // segment callbacks are wrapped in lambdas. The my-location lambda calls the map view model
    // with no horizontal camera offset.
    ContentView(
        listener = viewModel,
        info = areaInfo,
        viewModel = areaFlightPlan,
        flightPlanMapListener = viewModel,
        hasStartedEdit = hasStartedEdit,
        isMenuExpanded = isMenuExpanded,
        isSettingStartPoint = isSettingStartPoint,
        menuState = menuState,
        payloadViewListener = viewModel,
        selectedSegmentNumber = selectedSegmentNumber,
        summary = summary,
        vertexList = mapPointList,
        onMyLocation = {
            mapViewModel.onMyLocation(CameraHorizontalOffsetType.NONE, usePoint = true)
        },
        onSegmentSelected = {
            viewModel.onSegmentSelected(segmentNumber = it)
        }
    )
}

/**
 * Takes every input as a parameter rather than reading a view model, so the preview below can
 * render it with fixed values.
 */
@Composable
private fun ContentView(
    listener: IAreaFlightPlanDetailsViewListener,
    info: AreaFlightPlanScreenInfo,
    viewModel: AreaFlightPlan,
    flightPlanMapListener: IAreaFlightPlanMapListener,
    hasStartedEdit: Boolean,
    isMenuExpanded: Boolean,
    isSettingStartPoint: Boolean,
    menuState: FlightPlanMenuState,
    payloadViewListener: IPayloadViewListener,
    selectedSegmentNumber: Int,
    summary: AreaFlightPlanSummary,
    vertexList: List<FlightPlanMapPointInfo>,
    onMyLocation: () -> Unit,
    onSegmentSelected: (Int) -> Unit,
) {
    // Held with remember, so it survives recomposition but resets to false whenever this
    // composable leaves the composition.
    var isShowDeleteAllVerticesConfirmationDialog by remember {
        mutableStateOf(false)
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // All seven references are created on every composition, including those whose widgets are
        // skipped by the conditions below.
        val (layersRef, mapControlsRef, menuRef, myLocationRef, segmentRef, startPointRef, summaryRef) = createRefs()

        AreaFlightPlanSummaryWidget(
            modifier = Modifier
                .constrainAs(summaryRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(16.dp),
            summary = summary)

        // The map controls appear only once editing has started and at least one vertex exists.
        // With an empty vertex list the delete buttons are therefore hidden.
        if (hasStartedEdit && vertexList.isNotEmpty()) {
            // Delete removes only the selected point straight away, while delete-all just raises
            // the dialog flag. Nothing is removed until the user confirms.
            AreaFlightPlanMapControlsWidget(
                modifier = Modifier
                    .constrainAs(mapControlsRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
                    .padding(start = 16.dp),
                onDelete = {
                    flightPlanMapListener.onDeleteSelectedPoint()
                },
                onDeleteAll = {
                    isShowDeleteAllVerticesConfirmationDialog = true
                }
            )
        }

        ChangeLayersButton(
            modifier = Modifier
                .constrainAs(layersRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(
                    top = dimensionResource(id = R.dimen.spacing_25),
                    end = dimensionResource(id = R.dimen.spacing_14)
                ),
            onClick = flightPlanMapListener::onChangeLayers
        )

        MyLocationButton(
            modifier = Modifier
                .constrainAs(myLocationRef) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .padding(dimensionResource(id = R.dimen.spacing_14)),
            onClick = onMyLocation
        )

        // All three conditions must hold. An ortho-collection plan, a plan without a defined
        // payload, or an active start-point selection each hides the segment picker.
        if (!viewModel.isOrthoCollection && viewModel.isPayloadDefined && !isSettingStartPoint) {
            FlightPlanSegmentWidget(
                modifier = Modifier
                    .constrainAs(segmentRef) {
                        centerVerticallyTo(parent)
                        // While the menu is expanded, the picker's end is tied to the menu's start
                        // edge, so it sits beside the menu instead of underneath it. When the menu
                        // is collapsed it moves to the screen edge.
                        end.linkTo(if (isMenuExpanded) menuRef.start else parent.end)
                    }
                    .padding(horizontal = 8.dp),
                areaFlightPlan = viewModel,
                selectedSegmentNumber = selectedSegmentNumber,
                onSegmentSelected = onSegmentSelected,
            )
        }

        // The modifier is built first and handed to AnimatedVisibility through run as this, so the
        // constraint applies to the animated container. The menu is then 45 percent of the layout
        // width; on a 1000dp wide layout that is 450dp.
        Modifier
            .constrainAs(menuRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
            .fillMaxWidth(0.45f)
            .clickable(enabled = false, onClick = {})
            .run {
                // Entry starts offset by half the menu width and slides in, while exit moves it by
                // the full width. For a 450px menu, it enters from 225px to the right and leaves
                // by 450px.
                AnimatedVisibility(
                    visible = isMenuExpanded,
                    modifier = this,
                    enter = slideInHorizontally { it / 2 },
                    exit = slideOutHorizontally { it },
                ) {
                    // The lambda parameter shadows the outer menuState. During a transition each
                    // outgoing and incoming copy therefore renders from its own state value, not
                    // the latest one.
                    AnimatedContent(targetState = menuState, label = "Menu Content Animation") { menuState ->
                        when (menuState) {
                            FlightPlanMenuState.AREA_DETAILS -> {
                                AreaFlightPlanDetailsMenu(
                                    areaFlightPlanDetailsViewListener = listener,
                                    areaScreenInfo = info,
                                    areaFlightPlan = viewModel,
                                )
                            }

                            FlightPlanMenuState.AREA_ADVANCED_SETTINGS -> {
                                AreaAdvancedSettingsMenuView(
                                    areaFlightPlanDetailsViewListener = listener,
                                    areaScreenInfo = info,
                                    areaFlightPlan = viewModel,
                                )
                            }

                            else -> {
                                // Reached for every menu state except the two area states above,
                                // including PAYLOAD as used in the preview.
                                PayloadMenuView(
                                    areaFlightPlan = viewModel,
                                    payloadViewListener = payloadViewListener,
                                )
                            }
                        }
                    }
                }
            }

        // Shown only while a start point is being chosen, which is also exactly when the segment
        // picker above is hidden. It is centred horizontally and lifted 100dp from the bottom.
        if (isSettingStartPoint) {
            SetStartPointWidget(
                modifier = Modifier
                    .constrainAs(startPointRef) {
                        centerHorizontallyTo(parent)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(bottom = 100.dp),
                areaFlightPlanDetailsViewListener = listener,
            )
        }
    }

    // Declared after the ConstraintLayout, outside its constraints. It is driven solely by the
    // local flag set from the delete-all control.
    AnimatedVisibility(visible = isShowDeleteAllVerticesConfirmationDialog) {
        // Dismissing by tapping outside and pressing No both only clear the flag. Only the confirm
        // button calls onDeleteAll, and it clears the flag afterwards so the dialog closes after
        // the request is sent.
        AlertDialog(
            onDismissRequest = {
                isShowDeleteAllVerticesConfirmationDialog = false
            },
            confirmButton = {
                Button(
                    onClick = {
                        flightPlanMapListener.onDeleteAll()
                        isShowDeleteAllVerticesConfirmationDialog = false
                              },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.blue)
                    )
                ) {
                    Text(text = "Yes")
                }
            },
            dismissButton = {
                Button(
                    onClick = { isShowDeleteAllVerticesConfirmationDialog = false },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.red)
                    )
                ) {
                    Text(text = "No")
                }
            },
            text = {
                Text(text = "Are you sure you want to delete all vertices?")
            }
        )
    }
}

/**
 * Shows the payload menu expanded. Because the vertex list is empty, the map controls stay hidden
 * even though hasStartedEdit is true.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun ContentPreview() {
    ContentView(
        listener = PreviewAreaFlightPlanDetailsViewListener(),
        info = AreaFlightPlanScreenInfo(),
        viewModel = AreaFlightPlan.obliquePreview,
        flightPlanMapListener = PreviewAreaFlightPlanMapListener(),
        hasStartedEdit = true,
        isMenuExpanded = true,
        isSettingStartPoint = false,
        menuState = FlightPlanMenuState.PAYLOAD,
        payloadViewListener = PreviewPayloadViewListener(),
        selectedSegmentNumber = 1,
        summary = AreaFlightPlanSummary(),
        vertexList = emptyList(),
        onMyLocation = {},
        onSegmentSelected = {},
    )
}
