/*
 * Three composables make up the mission tab. MissionScreen picks the list, detail or form by
 * `screen`, collects the view model's flows and turns each user action into a view model call.
 * MissionCreationScreen keeps every form field in remembered state keyed by the mission's uuid, so
 * opening another mission starts from fresh values. It hands those fields and their setters to the
 * form content, and hands their current values to the save action, which calls `saveMission` with
 * the required fields for checking. AddOperatorSheet reports a picked user, with the chosen role,
 * back to the form, which appends it to the crew list.
 */
package ai.evtalix.aircontrol2.feature.mission

import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel
import ai.evtalix.aircontrol2.feature.mission.components.DeleteOfflineRegionDialog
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
import ai.evtalix.aircontrol2.feature.mission.states.ButtonState
import ai.evtalix.aircontrol2.feature.mission.states.DateState
import ai.evtalix.aircontrol2.feature.mission.states.DurationState
import ai.evtalix.aircontrol2.feature.mission.states.FieldState
import ai.evtalix.aircontrol2.feature.mission.states.GeometryState
import ai.evtalix.aircontrol2.feature.mission.states.TextState
import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationData
import ai.evtalix.aircontrol2.util.common.extensions.activity
import ai.evtalix.aircontrol2.util.common.models.Loc
import ai.evtalix.aircontrol2.feature.mission.model.SingleMissionViewState
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType

import androidx.activity.compose.BackHandler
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
import ai.evtalix.aircontrol2.feature.mission.components.EvtalixAutoCompleteTextView
import ai.evtalix.aircontrol2.feature.mission.components.EvtalixSimpleOutlinedTextDropdown
import ai.evtalix.aircontrol2.feature.mission.components.OperatorItemClick
import ai.evtalix.aircontrol2.feature.mission.components.OperatorSearchResultRow
import ai.evtalix.aircontrol2.feature.mission.components.RoleNameSelection
import ai.evtalix.aircontrol2.feature.mission.components.SearchQueryForwarder
import ai.evtalix.aircontrol2.feature.mission.components.SelectFirstResult
import ai.evtalix.aircontrol2.feature.mission.components.collapseAddOperatorSheet
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionRole
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetState
import com.mapbox.geojson.Point
import kotlinx.coroutines.launch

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
    // The list, the detail view and the form all get this one toolbar height, and the form also
    // sizes its toolbar Box with it.
    val toolbarHeight = 56.dp
    // This is kept as a State, not delegated, because the list and the detail view take the State
    // itself, while the form reads its current value.
    val online = missionViewModel.isOnline.collectAsState()
    // The list is empty until the flow emits. The view model builds that flow once, from the
    // account loaded at its first use, and gives an empty flow when there is no account then.
    val offlineMissions by missionViewModel.offlineMissions.collectAsState(initial = emptyList())
    // The getter is read again on each composition. With no profile, every permission is null, so
    // `mission_create == true` below is false.
    val permissions = missionViewModel.missionPermissions

    when (screen) {
        MissionViews.MissionListView -> {
            val missionState by missionViewModel.missionState.collectAsState()
            // `onRefresh` reloads through these paging items. Filter, sort and view changes
            // instead go to the view model, which saves them and asks the repository to reload
            // with them.
            val lazyMissionItems = missionState.missions.collectAsLazyPagingItems()
            // Only downloads in progress or failed are in the map, keyed by mission uuid. A
            // finished one is found in `offlineMissions` instead.
            val buttonStateMap by missionViewModel.buttonStateMap.collectAsState()
            // `onShowFilterSheet` expands or collapses this sheet in `coroutineScope` and sets the
            // airspace sheet lock to the same flag, so the lock is on exactly while the filter
            // sheet is asked to show.
            val filterSheetState = rememberBottomSheetState()
            val coroutineScope = rememberCoroutineScope()
            // A mission waits here for confirmation only when its button is Cached. Every other
            // button state goes straight to `handleMissionAction`.
            var deleting by remember { mutableStateOf<Pair<EvtalixMission, ButtonState>?>(null) }
            EvtalixMissionListView(
                missionCreate = permissions.mission_create == true,
                loadingState = missionViewModel.loadingState.collectAsState(),
                onLoadChange = { missionViewModel.updateLoadingState(it) },
                lazyMissionItems = lazyMissionItems,
                online = online,
                scrollState = missionViewModel.missionScrollState,
                toolbarHeight = toolbarHeight,
                filterAndSortStates = missionViewModel.filterAndSortState.collectAsState(),
                filterSheetState = filterSheetState,
                onFilterChange = { missionViewModel.onFilterChange(it) },
                onSortChange = { missionViewModel.onSortChange(it) },
                onMissionViewChange = { missionViewModel.onMissionViewChange(it) },
                onRestoreDefaults = { missionViewModel.onRestoreDefaults() },
                onCreateMission = { missionViewModel.setCurrentScreen(MissionViews.MissionCreateView) },
                onShowFilterSheet = { show -> coroutineScope.launch { if (show) filterSheetState.expand() else filterSheetState.collapse(); airspaceViewModel.bsLocked.value = show } },
                onRefresh = { lazyMissionItems.refresh() },
                onSelect = { missionViewModel.selectMission(it) },
                onToggleSheetLock = { airspaceViewModel.bsLocked.value = it },
                offlineMissions = offlineMissions,
                buttonStateMap = buttonStateMap,
                handleMissionAction = { mission, buttonState ->
                    if (buttonState is ButtonState.Cached) deleting = mission to buttonState
                    else missionViewModel.handleMissionAction(mission, buttonState)
                },
                missionPermissions = permissions
            )
            // Both dialog buttons clear `deleting` first. Confirming then runs the stored Cached
            // state, whose action `handleMissionAction` dispatches on.
            deleting?.let { (mission, buttonState) ->
                DeleteOfflineRegionDialog(
                    onDeleteOfflineRegion = { deleting = null; missionViewModel.handleMissionAction(mission, buttonState) },
                    onCancel = { deleting = null }
                )
            }
        }
        MissionViews.MissionDetailView -> {
            // The system back posts an empty selection, the same as the toolbar's back.
            BackHandler { missionViewModel.clearSelectedMission() }
            val missionStream = missionViewModel.missionStateStream.collectAsState()
            // Unkeyed `remember` is enough because `missionStream` is the same State object on
            // every recomposition. `derivedStateOf` swaps a null stream value for a default state,
            // so the detail view never gets null.
            val singleMissionState = remember {
                derivedStateOf { missionStream.value ?: SingleMissionViewState() }
            }
            // The mission is null in that default state, and then the title falls back to an empty
            // string.
            val mission = singleMissionState.value.mission
            val flightState by missionViewModel.flightSessionsLoadState.collectAsState()
            // An unset update permission becomes NONE.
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
            // Create and edit share one form. The screen value alone picks the save mode, and that
            // mode picks where back goes.
            val saveMode = if (screen == MissionViews.MissionEditView) SaveMode.Edit else SaveMode.Create
            val back = if (saveMode == SaveMode.Edit) MissionViews.MissionDetailView else MissionViews.MissionListView
            val onBack = { missionViewModel.setCurrentScreen(back) }
            // The system back and the toolbar's back use the same target: details after an edit,
            // the list after a create.
            BackHandler(onBack = onBack)
            // Only editing starts from the selected mission. Create passes null, so every field
            // starts blank or at its default.
            val mission = if (saveMode == SaveMode.Edit) missionViewModel.missionStateStream.collectAsState().value?.mission else null
            val isSaving by missionViewModel.onCreateEditLoad.collectAsState()
            val operators by missionViewModel.operators.collectAsState()
            // This is the map's current pin. It is passed on each change, so moving the pin moves
            // the location shown in the form.
            val pin by airspaceViewModel.airspacePoint.collectAsState()
            // Null lists and null entries from the user search are dropped before they reach the
            // sheet.
            MissionCreationScreen(
                saveMode = saveMode,
                mission = mission,
                pin = pin,
                operators = operators.orEmpty().filterNotNull(),
                onSearchOperators = missionViewModel::searchOperators,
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
 * The create and edit form: toolbar, the mission fields, the save button and the crew search sheet.
 * Edit starts from the selected mission's values; the status is kept in the form the backend takes.
 * The mission's location is the map's pin, which stays movable on this screen (the mission's own
 * centre until the map has a pin). The fields the backend
 * requires (status, title, start, duration) are checked before saving; the notes may stay empty.
 */
@Composable
private fun MissionCreationScreen(
    saveMode: SaveMode,
    mission: EvtalixMission?,
    pin: Point?,
    operators: List<EvtalixMissionParticipant>,
    onSearchOperators: (String) -> Unit,
    online: Boolean,
    isSaving: Boolean,
    toolbarHeight: Dp,
    onBack: () -> Unit,
    onSave: (Int, EvtalixMissionBody, List<FieldState>) -> Unit
) {
    // Every field below is remembered with this key. Switching to another mission therefore resets
    // the form, while typing in the same mission keeps its edits across recompositions. A create
    // has a null key.
    val key = mission?.uuid
    val showDatePicker = remember(key) { mutableStateOf(false) }
    val showDurationPicker = remember(key) { mutableStateOf(false) }
    val showTimePicker = remember(key) { mutableStateOf(false) }
    val allDayMission = remember(key) { mutableStateOf(false) }
    // A create takes the first status in the sorted order as its default.
    val statusOptions = remember(key) { mutableStateOf(EvtalixMissionStatus.values().toList().sortStatues()) }
    // The status is matched by enum name to `EvtalixMissionDefaults.Status`, and its `apiStatus`
    // is stored. `valueOf` throws IllegalArgumentException if a name has no match there.
    val status = remember(key) {
        mutableStateOf(TextState(EvtalixMissionDefaults.Status.valueOf((mission?.status ?: statusOptions.value.first()).name).apiStatus))
    }
    var missionTitle by remember(key) { mutableStateOf(TextState(mission?.title ?: "")) }
    var missionNote by remember(key) { mutableStateOf(TextState(mission?.notes ?: "")) }
    var missionDate by remember(key) {
        // `startsAt` is in seconds and DateState takes milliseconds, so 90 becomes 90_000.
        mutableStateOf(mission?.startsAt?.let { DateState(it * 1000) } ?: DateState())
    }
    var missionDuration by remember(key) {
        // The difference is clamped at zero, so a stop before the start, or a create where both
        // are 0, gives 0 days, 0 hours and 0 minutes. For example, 93_900 s is 1565 min, which
        // splits into 1 day (1565 / 1440), 2 hours (26 % 24) and 5 minutes (1565 % 60).
        val minutes = ((mission?.stopsAt ?: 0L) - (mission?.startsAt ?: 0L)).coerceAtLeast(0L) / 60
        mutableStateOf(DurationState(DurationData((minutes / 1440).toInt(), (minutes / 60 % 24).toInt(), (minutes % 60).toInt())))
    }
    // The list is replaced as a whole on each change. The sheet appends to it without checking for
    // duplicates.
    var missionParticipants by remember(key) { mutableStateOf(mission?.missionParticipants ?: emptyList()) }
    // The pin is not remembered, so the location follows it on every recomposition. Only the
    // fallback (the mission's centre, or `Loc()`) is remembered per mission.
    val selectedLocation = pin?.let { Loc(it.latitude(), it.longitude()) } ?: remember(key) { mission?.center() ?: Loc() }
    // The text field state is rebuilt whenever the location differs from the last one, so the
    // field always shows the current pin.
    val locationState = remember(selectedLocation) { mutableStateOf(TextState(selectedLocation.toLatLngPrettyString())) }
    // Wrapping the sheet state keeps one State object whose value follows the remembered sheet
    // state. The form content and AddOperatorSheet both read the sheet state through it.
    val addOperatorSheetState = rememberUpdatedState(rememberBottomSheetState())
    val context = LocalContext.current

    // The toolbar takes its fixed height, and the weighted Box takes the rest of the height.
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.height(toolbarHeight)) {
            ToolbarContent(onBack = onBack, toolbarHeight = toolbarHeight, saveMode = saveMode)
        }
        // A Box lets the save button and the crew sheet draw over the form content.
        Box(modifier = Modifier.weight(1f)) {
            // Pickers, status, location and the all-day flag are passed as mutable states the
            // content writes into. Title, notes, date, duration and crew are passed as values with
            // setters that replace them whole.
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
                activity = context.activity,
                updateMissionDate = { missionDate = it },
                context = context
            )
            Box(modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                // The action is rebuilt on each recomposition, so it always holds the current
                // field values. Its `onSave` adds status, title, date and duration as the required
                // fields. `saveMission` checks them, marks the failing ones dirty and saves
                // nothing while any field fails, and it treats id -1 as a create.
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
            // The sheet is drawn last inside the Box, so it lies over the form. Each participant
            // it returns is appended to the crew.
            AddOperatorSheet(addOperatorSheetState, operators, onSearchOperators) { missionParticipants = missionParticipants + it }
        }
    }
}

/**
 * The crew search sheet that the form's add button opens: the role the crew member takes, then the
 * search over the account's users; picking a user (or Done, for the first match) adds them to the
 * crew in that role and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddOperatorSheet(
    sheetState: State<BottomSheetState>,
    operators: List<EvtalixMissionParticipant>,
    onSearch: (String) -> Unit,
    onAdd: (EvtalixMissionParticipant) -> Unit
) {
    // This scope collapses the sheet after a pick.
    val coroutineScope = rememberCoroutineScope()
    // Query and role live outside the sheet's content, so they keep their values after the sheet
    // is closed and opened again.
    var query by remember { mutableStateOf("") }
    // Until a role is chosen, a pick is added as PilotInCommand.
    var role by remember { mutableStateOf(EvtalixMissionRole.PilotInCommand) }
    // The participant is copied with the chosen role's name before it is added, and then the sheet
    // collapses. The trailing Unit makes the lambda return Unit instead of the launched Job.
    val select = { participant: EvtalixMissionParticipant, roleName: String ->
        onAdd(participant.copy(role = roleName))
        coroutineScope.launch { collapseAddOperatorSheet(sheetState) }
        Unit
    }
    BottomSheet(state = sheetState.value, modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).padding(16.dp)) {
            // The dropdown shows display names, and the selection callback gets the role setter
            // with PilotInCommand.
            EvtalixSimpleOutlinedTextDropdown(
                items = EvtalixMissionRole.values().map { it.displayName },
                selectedValue = role.displayName,
                onValueChange = RoleNameSelection({ role = it }, EvtalixMissionRole.PilotInCommand)
            )
            // Each keystroke is stored and sent to `searchOperators`, which searches the account's
            // users through the repository. Its results come back as `operators`, which fill the
            // predictions. Done and item clicks both go through `select` with the current role.
            EvtalixAutoCompleteTextView(
                modifier = Modifier.fillMaxWidth(),
                query = query,
                onQueryChanged = SearchQueryForwarder { query = it; onSearch(it) },
                predictions = operators,
                onDoneActionClick = SelectFirstResult(operators, role, select),
                onItemClick = OperatorItemClick(role, select),
                itemContent = { OperatorSearchResultRow(it, operators, query) }
            )
        }
    }
}
