package ai.evtalix.aircontrol2.feature.mission

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionsConstants
import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.feature.mission.model.SelectedMissionWrapper
import ai.evtalix.aircontrol2.feature.mission.model.SingleMissionViewState
import ai.evtalix.aircontrol2.feature.mission.model.getAccountFilterStatesKey
import ai.evtalix.aircontrol2.feature.mission.model.getAccountMissionViewKey
import ai.evtalix.aircontrol2.feature.mission.model.getAccountSortStatesKey
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.states.ButtonAction
import ai.evtalix.aircontrol2.feature.mission.states.ButtonState
import ai.evtalix.aircontrol2.feature.mission.states.EvtalixMissionState
import ai.evtalix.aircontrol2.feature.mission.states.FieldState
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.FilterState
import ai.evtalix.aircontrol2.feature.mission.states.MissionViewState
import ai.evtalix.aircontrol2.feature.mission.states.MissionViewStateOptions
import ai.evtalix.aircontrol2.feature.mission.states.SortState
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfilePermission
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponseType
import ai.evtalix.aircontrol2.services.flight.FlyService
import ai.evtalix.aircontrol2.services.map.MapService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ai.evtalix.aircontrol2.feature.flight_session.LoadState

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the missions tab: which screen shows, the filter and sort of the list (kept per account
 * and profile in preferences, where the repository reads them back), the selected mission and the
 * download state of each mission's offline copy. The missions themselves live in the repository.
 */
@HiltViewModel
class MissionViewModel @Inject constructor(
    application: Application,
    private val missionRepository: EvtalixMissionRepository,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val sharedPrefsHelper: SharedPreferencesHelper,
    private val gson: Gson,
    private val networkConnection: NetworkConnection,
    private val mapService: MapService,
    private val flyService: FlyService,
) : ObservableViewModel(application) {

    val currentMissionScreen: StateFlow<MissionViews> = missionRepository.currentMissionScreen
    val missionState: StateFlow<EvtalixMissionState> = missionRepository.missionState
    val missionStateStream: StateFlow<SingleMissionViewState?> = missionRepository.missionStateStream
    val loadingState: StateFlow<Boolean> = missionRepository.loadingState
    val onCreateEditLoad: StateFlow<Boolean> = missionRepository.onCreateEditLoad
    val missionSelected: MutableLiveData<SingleEvent<SelectedMissionWrapper?>> =
        missionRepository.selectMissionEvent
    val missionScrollState = missionRepository.missionScrollState
    val isOnline: StateFlow<Boolean> = networkConnection.connectionStatus
    val flightSessionsLoadState: StateFlow<LoadState> = flyService.flightSessionsLoadState

    private val _filterAndSortState = MutableStateFlow(FilterAndSortState())
    val filterAndSortState: StateFlow<FilterAndSortState> = _filterAndSortState

    /**
     * In-progress or failed downloads by mission uuid; a finished download is read from the
     * offline missions instead.
     */
    private val _buttonStateMap = MutableStateFlow<Map<String, ButtonState>>(emptyMap())
    val buttonStateMap: StateFlow<Map<String, ButtonState>> = _buttonStateMap

    /**
     * Falls back to no permissions (own missions, no creation) while no profile is loaded.
     */
    val missionPermissions: EvtalixProfilePermission
        get() = evtalixAccountRepository.profile.value?.role?.permissions
            ?: EvtalixProfilePermission(null, null, null, null)

    /**
     * The signed-in account, which the detail view compares with a mission's account for OWN
     * edit permission; -1 while signed out.
     */
    val profileAccountId: Int
        get() = evtalixAccountRepository.accountData.value?.accountId ?: -1

    val offlineMissions: Flow<List<OfflineMissionEntity>> by lazy {
        val account = evtalixAccountRepository.accountData.value
        account?.let {
            missionRepository.getOfflineMissionsFlow(it.accountId, it.profileId)
                ?.map { missions -> missions?.filterNotNull() ?: emptyList() }
        } ?: emptyFlow()
    }

    fun setCurrentScreen(screen: MissionViews) {
        missionRepository.updateCurrentMissionScreen(screen)
    }

    fun updateLoadingState(state: Boolean) {
        missionRepository.updateLoadingState(state)
    }

    fun placeMarker(markerEvent: MarkerEvent) {
        mapService.onMarkerEvent(markerEvent)
    }

    /**
     * Reads the account's saved filter, sort and view choices, the way the repository does when
     * the account changes; without saved filter and sort the current state stays.
     */
    fun initFilterAndSortState() {
        val account = evtalixAccountRepository.accountData.value ?: return
        val filters = sharedPrefsHelper.getString(
            EvtalixMissionsConstants.getAccountFilterStatesKey(account.accountId, account.profileId), null
        )
        val sort = sharedPrefsHelper.getString(
            EvtalixMissionsConstants.getAccountSortStatesKey(account.accountId, account.profileId), null
        )
        val view = sharedPrefsHelper.getString(
            EvtalixMissionsConstants.getAccountMissionViewKey(account.accountId, account.profileId), null
        )
        _filterAndSortState.update { state ->
            if (filters != null && sort != null) {
                val listType = object : TypeToken<List<FilterState>>() {}.type
                state.copy(
                    filterStates = gson.fromJson(filters, listType),
                    sortState = gson.fromJson(sort, SortState::class.java),
                    missionViewState = gson.fromJson(view, MissionViewState::class.java) ?: MissionViewState(),
                    accountId = account.accountId,
                    profileId = account.profileId
                )
            } else {
                state.copy(accountId = account.accountId, profileId = account.profileId)
            }
        }
    }

    /**
     * Toggles the status filter of the same name.
     */
    fun onFilterChange(filterState: FilterState) {
        updateFilterAndSortState(
            _filterAndSortState.value.copy(
                filterStates = _filterAndSortState.value.filterStates.map {
                    if (it.name == filterState.name) it.copy(selected = !it.selected) else it
                }
            )
        )
    }

    fun onSortChange(sortState: SortState) {
        updateFilterAndSortState(_filterAndSortState.value.copy(sortState = sortState))
    }

    fun onMissionViewChange(option: MissionViewStateOptions) {
        updateFilterAndSortState(
            _filterAndSortState.value.copy(missionViewState = MissionViewState(option))
        )
    }

    fun onRestoreDefaults() {
        val state = _filterAndSortState.value
        updateFilterAndSortState(FilterAndSortState(accountId = state.accountId, profileId = state.profileId))
    }

    /**
     * Saves the choices for the account and reloads the list with them.
     */
    private fun updateFilterAndSortState(state: FilterAndSortState) {
        _filterAndSortState.value = state
        evtalixAccountRepository.accountData.value?.let { account ->
            sharedPrefsHelper.putString(
                EvtalixMissionsConstants.getAccountFilterStatesKey(account.accountId, account.profileId),
                gson.toJson(state.filterStates)
            )
            sharedPrefsHelper.putString(
                EvtalixMissionsConstants.getAccountSortStatesKey(account.accountId, account.profileId),
                gson.toJson(state.sortState)
            )
            sharedPrefsHelper.putString(
                EvtalixMissionsConstants.getAccountMissionViewKey(account.accountId, account.profileId),
                gson.toJson(state.missionViewState)
            )
        }
        refreshMissions()
    }

    fun refreshMissions() {
        viewModelScope.launch(Dispatchers.IO) {
            missionRepository.refreshMissions(_filterAndSortState.value)
        }
    }

    /**
     * Loads the mission's details and tells the tab to show them.
     */
    fun selectMission(mission: EvtalixMission) {
        missionRepository.loadEditedMission(mission)
        missionSelected.postValue(SingleEvent(SelectedMissionWrapper(mission)))
        mission.id?.let { id ->
            missionRepository.getMission(id, mission.uuid ?: "") {}
        }
    }

    fun retrySelectedMission() {
        missionStateStream.value?.mission?.let { selectMission(it) }
    }

    /**
     * An empty selection takes the tab back to the list.
     */
    fun clearSelectedMission() {
        missionSelected.postValue(SingleEvent(SelectedMissionWrapper(null)))
    }

    /**
     * Saves the creation form's body: a mission id of -1 (none yet) creates the mission, online or
     * in the offline store as the repository's service is; otherwise the selected mission is
     * edited with its default workflow and planning steps. A saved mission takes the tab back to
     * the list (create) or to its details (edit), and the list is reloaded. Nothing is saved while a
     * required field fails its own check; such a field is marked visited and edited, so it shows its error.
     */
    fun saveMission(missionId: Int, requestBody: EvtalixMissionBody, requiredFields: List<FieldState>) {
        val invalid = requiredFields.filterNot { it.isFieldValid() }
        invalid.forEach { it.isFocusedDirty = true; it.isInputDirty = true }
        if (invalid.isNotEmpty()) return
        val account = evtalixAccountRepository.accountData.value ?: return
        missionRepository.updateCreatedEditLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            if (missionId == -1) {
                val created = missionRepository.createMission(account.accountId, account.profileId, requestBody)
                if (created != null) setCurrentScreen(MissionViews.MissionListView)
            } else {
                val mission = missionStateStream.value?.mission
                val workflow = mission?.defaultWorkflow
                if (workflow != null) {
                    val response = missionRepository.editMission(
                        account.accountId, account.profileId, missionId, requestBody, workflow,
                        mission?.planningWorkflowExecution?.steps ?: emptyList()
                    )
                    if (response.editResponse != EditMissionResponseType.FAILED) {
                        missionRepository.getMission(missionId, requestBody.uuid) {}
                        setCurrentScreen(MissionViews.MissionDetailView)
                    }
                }
            }
            missionRepository.updateCreatedEditLoading(false)
            missionRepository.refreshMissions(_filterAndSortState.value)
        }
    }

    /** The crew search's results: the account's users that match the last query. */
    val operators = missionRepository.participantList

    /** Searches the account's users for the crew, through the repository's service (offline none match). */
    fun searchOperators(query: String) {
        val account = evtalixAccountRepository.accountData.value ?: return
        viewModelScope.launch(Dispatchers.IO) { missionRepository.getUserOperator(account.accountId, query) }
    }

    fun onFlyMission() {
        missionRepository.onMissionFlyEvent()
    }

    /**
     * Runs the action of the mission's download button: download, cancel, delete the offline
     * copy or reset a failed download.
     */
    fun handleMissionAction(mission: EvtalixMission, buttonState: ButtonState) {
        val uuid = buttonState.uuid
        when (buttonState.action) {
            is ButtonAction.Download -> {
                val missionId = mission.id ?: return
                setButtonState(ButtonState.Loading(uuid, 0.0))
                viewModelScope.launch(Dispatchers.IO) {
                    val downloaded = missionRepository.downloadMission(missionId) { percent ->
                        setButtonState(ButtonState.Loading(uuid, percent))
                    }
                    if (downloaded) removeButtonState(uuid) else setButtonState(ButtonState.Error(uuid))
                }
            }
            is ButtonAction.Cancel, is ButtonAction.Sync -> {
                missionRepository.cancelMissionDownload(uuid)
                removeButtonState(uuid)
            }
            is ButtonAction.Delete -> {
                val account = evtalixAccountRepository.accountData.value ?: return
                viewModelScope.launch(Dispatchers.IO) {
                    missionRepository.deleteOfflineMission(account.accountId, account.profileId, uuid)
                    removeButtonState(uuid)
                }
            }
            is ButtonAction.Reset -> removeButtonState(uuid)
        }
    }

    private fun setButtonState(state: ButtonState) {
        _buttonStateMap.update { it + (state.uuid to state) }
    }

    private fun removeButtonState(uuid: String) {
        _buttonStateMap.update { it - uuid }
    }
}
