/*
 * Shows the screen for creating or editing a waypoint flight plan over the map. The public
 * composable collects the view model's flows into Compose state, works out the selected waypoint,
 * and hands everything to a stateless layout. That layout places map controls, a flight summary, a
 * layers button and a my-location button with a ConstraintLayout. It also shows a sliding side
 * menu, and an action menu with a grey overlay whose visibility is held only in local state.
 * Inside the side menu, an icon rail switches the menu state and an animated panel shows the
 * payload, route or waypoint settings for that state. The same view model object is passed in as
 * each listener interface, so the layout depends only on those interfaces and the preview can use
 * preview listeners instead.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup.ActionListMenu
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointFlightPlanMapListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointPayloadSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.PreviewWaypointDetailsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.PreviewWaypointFlightPlanMapListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.PreviewWaypointPayloadSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.PreviewWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.waypoint.CreateEditWaypointFlightPlanViewModel
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanMapControlsWidget
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.WaypointFlightPlanSummaryWidget
import ai.evtalix.aircontrol2.feature.map.MapViewModel
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMenuState
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.GlobalWaypointScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlanSummary
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointSettingsScreenInfo
import ai.evtalix.aircontrol2.services.map.model.CameraHorizontalOffsetType
import ai.evtalix.aircontrol2.ui.compose.ChangeLayersButton
import ai.evtalix.aircontrol2.ui.compose.MyLocationButton

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.PinDrop
import androidx.compose.material.icons.filled.Route
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Each collectAsState below subscribes to one view model flow and recomposes this function when it
 * emits. The view model itself is then passed as the map, payload, route-settings and
 * waypoint-details listener.
 */
@Composable
fun CreateEditWaypointFlightPlanView(
    isMenuExpanded: Boolean,
    mapViewModel: MapViewModel,
    viewModel: CreateEditWaypointFlightPlanViewModel
) {
    // The selected waypoint is held in remembered state and starts as a default
    // SingleFlightPlanWaypoint. This means the first frame has a value before the effect below has
    // run.
    val selectedWaypoint = remember { mutableStateOf(SingleFlightPlanWaypoint()) }

    val flightPlan by viewModel.flightPlan.collectAsState()
    val globalScreenInfo by viewModel.routeSettingsScreenInfo.collectAsState()
    val hasStartedEdit by viewModel.hasStartedEdit.collectAsState()
    val isEditMapEnabled by viewModel.isEditMapEnabled.collectAsState()
    val menuState by viewModel.menuState.collectAsState()
    val selectedIndex by viewModel.selectedWaypointIndex.collectAsState()
    val summary by viewModel.flightPlanSummary.collectAsState()
    val waypointList by viewModel.waypointList.collectAsState()
    val waypointScreenInfo by viewModel.settingsScreenInfo.collectAsState()

    // Centres the map on the user's location with no horizontal camera offset. The callback is
    // built here because ContentView only takes a plain callback and never sees MapViewModel.
    val onMyLocation: () -> Unit = {
        mapViewModel.onMyLocation(CameraHorizontalOffsetType.NONE, true)
    }

    // The effect restarts whenever the list or the index changes. getOrNull handles an index out
    // of range: with two waypoints, an index of 2 or -1 gives null, so a default waypoint is shown
    // instead of throwing.
    LaunchedEffect(waypointList, selectedIndex) {
        val safeWaypoint = waypointList.getOrNull(selectedIndex)
        selectedWaypoint.value = safeWaypoint ?: SingleFlightPlanWaypoint()
    }

    // Reading selectedWaypoint.value here means a new selection from the effect recomposes this
    // scope and passes the updated waypoint down.
    ContentView(
        flightPlan = flightPlan,
        globalWaypointScreenInfo = globalScreenInfo,
        hasStartedEdit = hasStartedEdit,
        isEditMapEnabled = isEditMapEnabled,
        isMenuExpanded = isMenuExpanded,
        mapListener = viewModel,
        menuState = menuState,
        payloadViewListener = viewModel,
        routeSettingsListener = viewModel,
        selectedWaypoint = selectedWaypoint.value,
        summary = summary,
        waypointDetailsListener = viewModel,
        waypointList = waypointList,
        waypointScreenInfo = waypointScreenInfo,
        onMyLocation = onMyLocation
    )
}

/**
 * A stateless layout driven entirely by its parameters. Its only local state is whether the action
 * menu is open.
 */
@Composable
private fun ContentView(
    flightPlan: WaypointFlightPlan,
    globalWaypointScreenInfo: GlobalWaypointScreenInfo,
    hasStartedEdit: Boolean,
    isEditMapEnabled: Boolean,
    isMenuExpanded: Boolean,
    mapListener: IWaypointFlightPlanMapListener,
    menuState: FlightPlanMenuState,
    payloadViewListener: IWaypointPayloadSettingsListener,
    routeSettingsListener: IWaypointRouteSettingsListener,
    selectedWaypoint: SingleFlightPlanWaypoint,
    summary: WaypointFlightPlanSummary,
    waypointDetailsListener: IWaypointDetailsListener,
    waypointList: List<SingleFlightPlanWaypoint>,
    waypointScreenInfo: WaypointSettingsScreenInfo,
    onMyLocation: () -> Unit
) {
    // Set to true by the waypoint settings panel through onShowActionMenu, and back to false by a
    // tap on the overlay or by the action menu's dismiss action. It lives only as long as this
    // composable stays in the composition.
    val showActionMenu = remember {
        mutableStateOf(false)
    }

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (
            actionMenuRef,
            changeLayersRef,
            mapControlsRef,
            menuRef,
            myLocationRef,
            summaryRef
        ) = createRefs()

        // The map editing controls appear only once editing has started. Their enabled flags
        // depend on the map edit mode and the number of waypoints.
        if (hasStartedEdit) {
            // Worked example: with edit mode on and one waypoint, delete is enabled and reverse is
            // disabled. Reverse needs at least two waypoints and edit mode on. With edit mode off,
            // all three flags are false whatever the list holds.
            val enableUndo = isEditMapEnabled && waypointList.isNotEmpty()
            val enableMoveMode = isEditMapEnabled
            val show3dIcon = isEditMapEnabled && waypointList.size > 1
            // Each callback is an action object built around mapListener, so a button press is
            // forwarded to the view model through that interface.
            FlightPlanMapControlsWidget(
                modifier = Modifier
                    .constrainAs(mapControlsRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
                    .padding(start = 16.dp),
                isDeleteEnabled = enableUndo,
                isEditEnabled = enableMoveMode,
                isReverseEnabled = show3dIcon,
                onDelete = DeleteSelectedPointAction(mapListener),
                onReverse = ReverseWaypointsAction(mapListener),
                onToggleEditing = ToggleEditMapAction(mapListener)
            )
        }

        // The summary is always shown, pinned to the bottom-left corner whatever the edit state
        // is.
        WaypointFlightPlanSummaryWidget(
            modifier = Modifier
                .constrainAs(summaryRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
                .padding(all = 16.dp),
            summary = summary
        )

        // One spacing value is shared by both right-hand buttons. This keeps the end insets of the
        // layers button and the my-location button the same.
        val spacing14 = dimensionResource(id = R.dimen.spacing_14)

        // Top-right corner. It uses a larger top inset than its end inset.
        ChangeLayersButton(
            modifier = Modifier
                .constrainAs(changeLayersRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .padding(
                    top = dimensionResource(id = R.dimen.spacing_25),
                    end = spacing14
                ),
            onClick = ChangeLayersAction(mapListener)
        )

        // Bottom-right corner, with the same padding on every side.
        MyLocationButton(
            modifier = Modifier
                .constrainAs(myLocationRef) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(spacing14),
            onClick = onMyLocation
        )

        // The menu is linked to both the start and end of the parent, so it sits centred along the
        // top. Its width is 45% of the parent.
        val mapViewModifier = Modifier
            .constrainAs(menuRef) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
            .fillMaxWidth(fraction = 0.45f)
            .clickable(
                enabled = false,
                onClick = { }
            )

        // The offset is half the menu's own width. For example, a 400 px wide menu enters from 200
        // px to the right of its place and leaves towards that same point.
        val slideInAnimation = slideInHorizontally(initialOffsetX = { it / 2 })
        val slideOutAnimation = slideOutHorizontally(targetOffsetX = { it / 2 })

        // Whether the menu is shown comes from the caller's isMenuExpanded, not from any state in
        // this file.
        AnimatedVisibility(
            visible = isMenuExpanded,
            modifier = mapViewModifier,
            enter = slideInAnimation,
            exit = slideOutAnimation
        ) {
            MenuView(
                plan = flightPlan,
                globalScreenInfo = globalWaypointScreenInfo,
                menuState = menuState,
                payloadViewListener = payloadViewListener,
                routeSettingsListener = routeSettingsListener,
                selectedWaypoint = selectedWaypoint,
                waypointDetailsListener = waypointDetailsListener,
                waypointList = waypointList,
                waypointScreenInfo = waypointScreenInfo,
                onShowActionMenu = {
                    showActionMenu.value = true
                }
            )
        }

        // This overlay fills the whole layout and is declared after the menu, so it draws over the
        // menu and the map controls. A tap anywhere on it closes the action menu.
        AnimatedVisibility(
            visible = showActionMenu.value
        ) {
            // The interaction source is remembered so the ripple keeps its state across
            // recompositions of the overlay.
            val interactionSource = remember { MutableInteractionSource() }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(0.dp))
                    .background(Color(0xaf, 0xaf, 0xaf, 50))
                    .clickable(
                        enabled = true,
                        interactionSource = interactionSource,
                        onClick = { showActionMenu.value = false },
                        indication = ripple()
                    )
            ) { }
        }

        val fillMaxHeightModifier = Modifier.fillMaxHeight()

        // The lambda is remembered and keyed on menuRef, so the same constraint block is reused on
        // recomposition. It links only start and end to the side menu, which centres the action
        // menu over it horizontally. It sets no vertical links.
        val actionMenuConstraints: ConstrainScope.() -> Unit = remember(menuRef) {
            {
                end.linkTo(menuRef.end)
                start.linkTo(menuRef.start)
            }
        }

        // This uses the same showActionMenu flag as the overlay, so the two appear and disappear
        // together. Because it is declared after the overlay, it sits on top of it and receives
        // taps first.
        AnimatedVisibility(
            visible = showActionMenu.value,
            modifier = fillMaxHeightModifier.constrainAs(actionMenuRef, actionMenuConstraints)
        ) {
            // The add action captures the selectedWaypoint from this composition, so it acts on
            // whichever waypoint was selected when the menu was last recomposed.
            ActionListMenu(
                modifier = Modifier.fillMaxHeight(),
                waypoint = selectedWaypoint,
                onAction = AddActionToWaypoint(waypointDetailsListener, selectedWaypoint),
                onDismiss = HideActionMenu(showActionMenu)
            )
        }
    }
}

/**
 * A side menu with a vertical icon rail on the left and, on the right, a panel chosen by
 * menuState. Each rail icon is tinted blue when its state is the active one.
 */
@Composable
private fun MenuView(
    plan: WaypointFlightPlan,
    globalScreenInfo: GlobalWaypointScreenInfo,
    menuState: FlightPlanMenuState,
    payloadViewListener: IWaypointPayloadSettingsListener,
    routeSettingsListener: IWaypointRouteSettingsListener,
    selectedWaypoint: SingleFlightPlanWaypoint,
    waypointDetailsListener: IWaypointDetailsListener,
    waypointList: List<SingleFlightPlanWaypoint>,
    waypointScreenInfo: WaypointSettingsScreenInfo,
    onShowActionMenu: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.black)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Blue marks the payload state as active. Otherwise the icon is white.
            val payloadTint = if (menuState == FlightPlanMenuState.PAYLOAD) {
                colorResource(R.color.blue)
            } else {
                colorResource(R.color.white)
            }

            // The click goes through the route-settings listener, which in this screen is the same
            // view model object as the other listeners.
            IconButton(
                onClick = {
                    routeSettingsListener.onViewPayload()
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.Home,
                    contentDescription = "Payload Settings Icon",
                    tint = payloadTint
                )
            }

            // Blue marks the route settings state as active. Otherwise the icon is white.
            val routeTint = if (menuState == FlightPlanMenuState.ROUTE_SETTINGS) {
                colorResource(R.color.blue)
            } else {
                colorResource(R.color.white)
            }

            IconButton(
                onClick = {
                    payloadViewListener.onViewRouteSettings()
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.Route,
                    contentDescription = "Route Settings Icon",
                    tint = routeTint
                )
            }

            // There are three cases. The icon is blue when waypoint settings is active, white when
            // at least one waypoint exists, and dark grey when the list is empty. The grey matches
            // the button being disabled below.
            val waypointTint = if (menuState == FlightPlanMenuState.WAYPOINT_SETTINGS) {
                colorResource(R.color.blue)
            } else {
                if (waypointList.isNotEmpty()) {
                    colorResource(R.color.white)
                } else {
                    Color.DarkGray
                }
            }

            // The button is disabled while there are no waypoints, so waypoint settings cannot be
            // opened from the rail with an empty list.
            IconButton(
                enabled = waypointList.isNotEmpty(),
                onClick = {
                    routeSettingsListener.onViewWaypointSettings()
                }
            ) {
                Icon(
                    imageVector = Icons.Filled.PinDrop,
                    contentDescription = "Waypoint Settings Icon",
                    tint = waypointTint
                )
            }
        }

        // A thin divider separates the icon rail from the settings panel.
        VerticalDivider(
            color = colorResource(id = dji.v5.ux.R.color.uxsdk_gray_4)
        )

        // When menuState changes, AnimatedContent animates from the old panel to the new one. The
        // else branch covers PAYLOAD and any other menu state.
        AnimatedContent(
            targetState = menuState,
            label = "Menu Content Animation"
        ) { state ->
            when (state) {
                // Only the waypoint panel receives the selected waypoint and onShowActionMenu.
                // This makes it the only place in this file that opens the action menu.
                FlightPlanMenuState.WAYPOINT_SETTINGS -> {
                    WaypointSettingsMenuView(
                        flightPlan = plan,
                        singleWaypoint = selectedWaypoint,
                        screenInfo = waypointScreenInfo,
                        waypointDetailsListener = waypointDetailsListener,
                        onShowActionMenu = onShowActionMenu
                    )
                }

                // The route panel shares globalScreenInfo with the payload panel. The waypoint
                // panel uses its own screen info.
                FlightPlanMenuState.ROUTE_SETTINGS -> {
                    WaypointRouteSettingsMenuView(
                        flightPlan = plan,
                        routeSettingsListener = routeSettingsListener,
                        screenInfo = globalScreenInfo
                    )
                }

                else -> {
                    WaypointPayloadMenuView(
                        flightPlan = plan,
                        screenInfo = globalScreenInfo,
                        payloadViewListener = payloadViewListener
                    )
                }
            }
        }
    }
}

/**
 * Uses preview listeners and an empty waypoint list with edit mode on and the menu expanded on the
 * payload panel. The map controls appear with delete and reverse disabled, and the waypoint rail
 * button is greyed out.
 */
@Preview
@Composable
private fun ContentPreview() {
    ContentView(
        flightPlan = WaypointFlightPlan(),
        globalWaypointScreenInfo = GlobalWaypointScreenInfo(),
        hasStartedEdit = true,
        isEditMapEnabled = true,
        isMenuExpanded = true,
        mapListener = PreviewWaypointFlightPlanMapListener(),
        menuState = FlightPlanMenuState.PAYLOAD,
        payloadViewListener = PreviewWaypointPayloadSettingsListener(),
        routeSettingsListener = PreviewWaypointRouteSettingsListener(),
        selectedWaypoint = SingleFlightPlanWaypoint(),
        summary = WaypointFlightPlanSummary(),
        waypointDetailsListener = PreviewWaypointDetailsListener(),
        waypointList = emptyList(),
        waypointScreenInfo = WaypointSettingsScreenInfo(),
        onMyLocation = {

        }
    )
}
