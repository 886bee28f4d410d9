package ai.evtalix.aircontrol2.feature.mission

import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel
import ai.evtalix.aircontrol2.feature.mission.components.EvtalixMissionItemDetailView
import ai.evtalix.aircontrol2.feature.mission.components.EvtalixMissionListView
import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.feature.mission.model.SingleMissionViewState
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.dokar.sheets.rememberBottomSheetState

/**
 * The missions tab: the filtered mission list, or the selected mission's details. Selecting and
 * going back post on the view model's selection event, which the hosting fragment turns into the
 * screen change and the map marker and area.
 */
@Composable
fun MissionScreen(
    missionViewModel: MissionViewModel,
    airspaceViewModel: AirspaceViewModel,
    screen: MissionViews
) {
    val toolbarHeight = 56.dp
    val online = missionViewModel.isOnline.collectAsState()
    val offlineMissions by missionViewModel.offlineMissions.collectAsState(initial = emptyList())
    val permissions = missionViewModel.missionPermissions

    when (screen) {
        MissionViews.MissionListView -> {
            val missionState by missionViewModel.missionState.collectAsState()
            val lazyMissionItems = missionState.missions.collectAsLazyPagingItems()
            val buttonStateMap by missionViewModel.buttonStateMap.collectAsState()
            EvtalixMissionListView(
                missionCreate = permissions.mission_create == true,
                loadingState = missionViewModel.loadingState.collectAsState(),
                onLoadChange = { missionViewModel.updateLoadingState(it) },
                lazyMissionItems = lazyMissionItems,
                online = online,
                scrollState = missionViewModel.missionScrollState,
                toolbarHeight = toolbarHeight,
                filterAndSortStates = missionViewModel.filterAndSortState.collectAsState(),
                filterSheetState = rememberBottomSheetState(),
                onFilterChange = { missionViewModel.onFilterChange(it) },
                onSortChange = { missionViewModel.onSortChange(it) },
                onMissionViewChange = { missionViewModel.onMissionViewChange(it) },
                onRestoreDefaults = { missionViewModel.onRestoreDefaults() },
                onCreateMission = { missionViewModel.setCurrentScreen(MissionViews.MissionCreateView) },
                onShowFilterSheet = {},
                onRefresh = { lazyMissionItems.refresh() },
                onSelect = { missionViewModel.selectMission(it) },
                onToggleSheetLock = {},
                offlineMissions = offlineMissions,
                buttonStateMap = buttonStateMap,
                handleMissionAction = { mission, buttonState ->
                    missionViewModel.handleMissionAction(mission, buttonState)
                },
                missionPermissions = permissions
            )
        }
        MissionViews.MissionDetailView -> {
            BackHandler { missionViewModel.clearSelectedMission() }
            val missionStream = missionViewModel.missionStateStream.collectAsState()
            val singleMissionState = remember {
                derivedStateOf { missionStream.value ?: SingleMissionViewState() }
            }
            val mission = singleMissionState.value.mission
            val flightState by missionViewModel.flightSessionsLoadState.collectAsState()
            EvtalixMissionItemDetailView(
                profileAccountId = missionViewModel.profileAccountId,
                editPermission = permissions.mission_update ?: EvtalixPermissionRoleType.NONE,
                onBack = { missionViewModel.clearSelectedMission() },
                onEditMission = { missionViewModel.setCurrentScreen(MissionViews.MissionEditView) },
                toolbarHeight = toolbarHeight,
                isOnlineState = online,
                entity = offlineMissions.find { it.uuid == mission?.uuid },
                initialMissionTitle = mission?.title ?: "",
                singleMissionState = singleMissionState,
                onRetry = { missionViewModel.retrySelectedMission() },
                flightState = flightState,
                onFlyMission = { missionViewModel.onFlyMission() }
            )
        }
        MissionViews.MissionCreateView, MissionViews.MissionEditView -> {
            BackHandler { missionViewModel.setCurrentScreen(MissionViews.MissionListView) }
        }
    }
}
