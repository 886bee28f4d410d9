package ai.evtalix.aircontrol2.feature.mission

import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel
import ai.evtalix.aircontrol2.feature.mission.components.EvtalixMissionCreationViewContent
import ai.evtalix.aircontrol2.feature.mission.components.EvtalixMissionItemDetailView
import ai.evtalix.aircontrol2.feature.mission.components.SaveExtendedFab
import ai.evtalix.aircontrol2.feature.mission.components.SaveMissionAction
import ai.evtalix.aircontrol2.feature.mission.components.ToolbarContent
import ai.evtalix.aircontrol2.feature.mission.components.EvtalixMissionListView
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionDefaults
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus
import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.feature.mission.model.SaveMode
import ai.evtalix.aircontrol2.feature.mission.model.center
import ai.evtalix.aircontrol2.feature.mission.model.sortStatues
import ai.evtalix.aircontrol2.feature.mission.states.DateState
import ai.evtalix.aircontrol2.feature.mission.states.DurationState
import ai.evtalix.aircontrol2.feature.mission.states.FieldState
import ai.evtalix.aircontrol2.feature.mission.states.GeometryState
import ai.evtalix.aircontrol2.feature.mission.states.TextState
import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationData
import ai.evtalix.aircontrol2.util.common.models.Loc
import ai.evtalix.aircontrol2.feature.mission.model.SingleMissionViewState
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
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
            val saveMode = if (screen == MissionViews.MissionEditView) SaveMode.Edit else SaveMode.Create
            val back = if (saveMode == SaveMode.Edit) MissionViews.MissionDetailView else MissionViews.MissionListView
            val onBack = { missionViewModel.setCurrentScreen(back) }
            BackHandler(onBack = onBack)
            val mission = if (saveMode == SaveMode.Edit) missionViewModel.missionStateStream.collectAsState().value?.mission else null
            val isSaving by missionViewModel.onCreateEditLoad.collectAsState()
            MissionCreationScreen(
                saveMode = saveMode,
                mission = mission,
                online = online.value,
                isSaving = isSaving,
                toolbarHeight = toolbarHeight,
                onBack = onBack,
                onSave = missionViewModel::saveMission
            )
        }
    }
}

/**
 * The create and edit form: toolbar, the mission fields and the save button. Edit starts from the
 * selected mission's values; the status is kept in the form the backend takes. The fields the backend
 * requires (status, title, start, duration) are checked before saving; the notes may stay empty.
 */
@Composable
private fun MissionCreationScreen(
    saveMode: SaveMode,
    mission: EvtalixMission?,
    online: Boolean,
    isSaving: Boolean,
    toolbarHeight: Dp,
    onBack: () -> Unit,
    onSave: (Int, EvtalixMissionBody, List<FieldState>) -> Unit
) {
    val key = mission?.uuid
    val showDatePicker = remember(key) { mutableStateOf(false) }
    val showDurationPicker = remember(key) { mutableStateOf(false) }
    val showTimePicker = remember(key) { mutableStateOf(false) }
    val allDayMission = remember(key) { mutableStateOf(false) }
    val statusOptions = remember(key) { mutableStateOf(EvtalixMissionStatus.values().toList().sortStatues()) }
    val status = remember(key) {
        mutableStateOf(TextState(EvtalixMissionDefaults.Status.valueOf((mission?.status ?: statusOptions.value.first()).name).apiStatus))
    }
    var missionTitle by remember(key) { mutableStateOf(TextState(mission?.title ?: "")) }
    var missionNote by remember(key) { mutableStateOf(TextState(mission?.notes ?: "")) }
    var missionDate by remember(key) {
        mutableStateOf(mission?.startsAt?.let { DateState(it * 1000) } ?: DateState())
    }
    var missionDuration by remember(key) {
        val minutes = ((mission?.stopsAt ?: 0L) - (mission?.startsAt ?: 0L)).coerceAtLeast(0L) / 60
        mutableStateOf(DurationState(DurationData((minutes / 1440).toInt(), (minutes / 60 % 24).toInt(), (minutes % 60).toInt())))
    }
    var missionParticipants by remember(key) { mutableStateOf(mission?.missionParticipants ?: emptyList()) }
    val selectedLocation = remember(key) { mission?.center() ?: Loc() }
    val locationState = remember(key) { mutableStateOf(TextState(selectedLocation.toLatLngPrettyString())) }
    val addOperatorSheetState = rememberUpdatedState(rememberBottomSheetState())
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.height(toolbarHeight)) {
            ToolbarContent(onBack = onBack, toolbarHeight = toolbarHeight, saveMode = saveMode)
        }
        Box(modifier = Modifier.weight(1f)) {
            EvtalixMissionCreationViewContent(
                modifier = Modifier,
                scrollState = rememberLazyListState(),
                showDatePicker = showDatePicker,
                showDurationPicker = showDurationPicker,
                allDayMission = allDayMission,
                missionDuration = missionDuration,
                updateMissionDuration = { missionDuration = it },
                missionParticipants = missionParticipants,
                online = online,
                statusOptions = statusOptions,
                status = status,
                updateMissionStatus = { status.value = TextState(EvtalixMissionDefaults.Status.valueOf(it.name).apiStatus) },
                missionTitle = missionTitle,
                updateMissionTitle = { missionTitle = it },
                missionDate = missionDate,
                showTimePicker = showTimePicker,
                locationState = locationState,
                coroutineScope = rememberCoroutineScope(),
                addOperatorSheetState = addOperatorSheetState,
                updateMissionParticipants = { missionParticipants = it },
                missionNote = missionNote,
                updateMissionNote = { missionNote = it },
                activity = context as? AppCompatActivity,
                updateMissionDate = { missionDate = it },
                context = context
            )
            Box(modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                SaveExtendedFab(
                    saveMode = saveMode,
                    online = online,
                    isSaving = isSaving,
                    onClick = SaveMissionAction(
                        missionUUID = mission?.uuid,
                        selectedLocation = selectedLocation,
                        missionParticipants = missionParticipants,
                        geometryState = GeometryState(center = selectedLocation),
                        status = status,
                        missionTitle = missionTitle,
                        allDayMission = allDayMission,
                        missionDate = missionDate,
                        missionDuration = missionDuration,
                        missionNote = missionNote,
                        onSave = { id, body -> onSave(id, body, listOf(status.value, missionTitle, missionDate, missionDuration)) },
                        missionId = mission?.id,
                    )
                )
            }
        }
    }
}
