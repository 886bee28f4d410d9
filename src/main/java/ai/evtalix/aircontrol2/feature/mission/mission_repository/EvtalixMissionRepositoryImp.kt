/*
 * Keeps the mission feature's shared state and routes mission operations to an online or offline
 * service. The init block combines the account, connectivity and airspace location flows. Each
 * time they emit with an account present, it picks the service, restores that account's saved
 * filter, sort and view choices from shared preferences, and rebuilds the paged mission list in
 * missionState. Create, edit, transition and participant calls delegate to currentService and turn
 * exceptions into FAILED, null, false or an empty list. Offline copies are kept in Room, and their
 * map tiles are keyed by the mission uuid in offlineMapManager.
 */
package ai.evtalix.aircontrol2.feature.mission.mission_repository

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.IWorkflowExecutionStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository
import ai.evtalix.aircontrol2.feature.mission.mappers.toOfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionsConstants
import ai.evtalix.aircontrol2.feature.mission.model.MissionStateOptions
import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.feature.mission.model.SelectedMissionWrapper
import ai.evtalix.aircontrol2.feature.mission.model.SingleMissionViewState
import ai.evtalix.aircontrol2.feature.mission.model.getAccountFilterStatesKey
import ai.evtalix.aircontrol2.feature.mission.model.getAccountMissionViewKey
import ai.evtalix.aircontrol2.feature.mission.model.getAccountSortStatesKey
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.MissionSyncStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.states.EvtalixMissionState
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.FilterState
import ai.evtalix.aircontrol2.feature.mission.states.MissionViewState
import ai.evtalix.aircontrol2.feature.mission.states.MissionViewStateOptions
import ai.evtalix.aircontrol2.feature.mission.states.SortState
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.managers.interfaces.DownloadMapAreaListener
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineAreaOptions
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapType
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.services.api.missions.MissionService
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponse
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponseType
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.common.models.Loc
import ai.evtalix.aircontrol2.util.ext.currentTimeSeconds
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper

import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.room.withTransaction

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EvtalixMissionRepositoryImp @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val evtalixAirspaceRepository: EvtalixAirspaceRepository,
    private val accountRepository: EvtalixAccountRepository,
    private val networkConnection: NetworkConnection,
    private val gson: Gson,
    private val onlineMissionService: OnlineMissionService,
    private val offlineMissionService: OfflineMissionService,
    private val appDatabase: AppDatabase,
    private val offlineMapManager: OfflineMapManager,
    private val locationService: LocationService
): EvtalixMissionRepository {

    companion object {
        private const val TAG = "EvtalixMissionRepositoryI"
    }

    /**
     * Assigned only inside the init collector, once an account is present. Any method that reads
     * it earlier throws UninitializedPropertyAccessException; the methods wrapped in try turn that
     * into their failure value.
     */
    private lateinit var currentService: MissionService

    /**
     * SupervisorJob means a failing child, such as one getMission launch, does not cancel the
     * scope or the long-running init collector. IO suits the Room, preferences and network work
     * launched here.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _loadingState = MutableStateFlow(false)
    /**
     * Exposed as a MutableStateFlow, so callers can write it directly as well as through
     * updateLoadingState.
     */
    override val loadingState: MutableStateFlow<Boolean> = _loadingState

    /**
     * Written only by updateCreatedEditLoading; createMission and editMission do not touch it
     * themselves.
     */
    private val _onCreateEditLoad = MutableStateFlow(false)
    override val onCreateEditLoad: StateFlow<Boolean> = _onCreateEditLoad

    private val _missionState = MutableStateFlow(EvtalixMissionState())
    override val missionState: StateFlow<EvtalixMissionState> = _missionState.asStateFlow()
    /**
     * Null until the first onMissionFlyEvent call, which stores a fresh SingleEvent each time.
     */
    private val _missionFlyEvent = MutableStateFlow<SingleEvent<Unit>?>(null)
    override val missionFlyEvent: StateFlow<SingleEvent<Unit>?> = _missionFlyEvent

    /**
     * Created once with index 0 and offset 0 and held by the repository. Any screen that reads it
     * shares one scroll position that outlives that screen's composition.
     */
    override val missionScrollState by mutableStateOf(LazyListState(0, 0))

    private val _missionStateStream =MutableStateFlow<SingleMissionViewState>(SingleMissionViewState())
    override val missionStateStream = _missionStateStream.asStateFlow()

    /**
     * Default until the init collector restores saved filter and sort JSON for the account. It is
     * only replaced when both strings exist; otherwise the previous value (the default on first
     * run) is kept. refreshMissions calls from outside pass their own state and do not update this
     * field.
     */
    private var filterAndSortState = FilterAndSortState()


    private val _participantList = MutableStateFlow<List<EvtalixMissionParticipant>>(emptyList())
    override val participantList: StateFlow<List<EvtalixMissionParticipant>> = _participantList

    /**
     * Starts on the list view and changes only through updateCurrentMissionScreen.
     */
    private val _currentMissionScreen = MutableStateFlow(MissionViews.MissionListView)
    override val currentMissionScreen: StateFlow<MissionViews> = _currentMissionScreen

    override val selectMissionEvent = MutableLiveData<SingleEvent<SelectedMissionWrapper?>>(null)

    init {
        // pick the service and reload missions whenever account, connection or location changes
        coroutineScope.launch(Dispatchers.IO) {
            // combine emits once all three sources have emitted, then again on any change. A new
            // airspace location alone therefore reloads the list. The empty collect() only keeps
            // the flow running for the life of the scope.
            combine(
                accountRepository.accountData,
                networkConnection.connectionStatus,
                evtalixAirspaceRepository.location
            ) { account, connection, airspaceSearch ->

                account?.let {
                    // When connected, the online service is used; when not, the offline one is,
                    // and the service switches again on every connectivity change.
                    currentService = if(connection) onlineMissionService else offlineMissionService
                    val accountFilterStates = sharedPreferencesHelper.getString(EvtalixMissionsConstants.getAccountFilterStatesKey(accountId = account.accountId, profileId = account.profileId), null)
                    val accountSortStates = sharedPreferencesHelper.getString(EvtalixMissionsConstants.getAccountSortStatesKey(accountId = account.accountId, profileId = account.profileId), null)
                    val missionViewState = sharedPreferencesHelper.getString(EvtalixMissionsConstants.getAccountMissionViewKey(accountId = account.accountId, profileId = account.profileId), null)

                    // The view-state string is optional: Gson returns null for a null input, so
                    // the elvis below falls back to a default MissionViewState. The inner
                    // missionViewState shadows the stored string.
                    if (accountFilterStates != null && accountSortStates != null) {
                        val listType = object : TypeToken<List<FilterState>>() {}.type
                        val filterStates: List<FilterState> = gson.fromJson(accountFilterStates, listType)
                        val sortStates = gson.fromJson(accountSortStates, SortState::class.java)
                        var missionViewState = gson.fromJson(missionViewState, MissionViewState::class.java)
                            ?: MissionViewState()
                        if(missionViewState.option == MissionViewStateOptions.OWN) {
                            // fall back to all missions unless the profile's mission view permission is ALL
                            val viewMissionPermission = accountRepository.profile.value?.role?.permissions?.mission_view
                            // A null profile, role or permission also counts as not ALL. For
                            // example, a saved OWN with no loaded profile becomes ALL.
                            if (viewMissionPermission != EvtalixPermissionRoleType.ALL) {
                                missionViewState = MissionViewState(option = MissionViewStateOptions.ALL)
                            }
                        }

                        filterAndSortState = filterAndSortState.copy(
                            filterStates = filterStates,
                            sortState = sortStates,
                            missionViewState = missionViewState
                        )
                    }

                    // Runs on every emission that has an account, whether or not saved preferences
                    // were found.
                    refreshMissions(filterAndSortState)
                }
            }.collect()
        }
    }

    override suspend fun getEvtalixMissionsFlow(
        accountId: Int,
        profileId: Int,
        token: String,
        loc: Loc,
        filterAndSortState: FilterAndSortState,
        viewMissionPermission: EvtalixPermissionRoleType?
    ): Flow<PagingData<EvtalixMission>> {
        // Pure delegation to whichever service the init collector last selected.
        return currentService.getEvtalixMissionsFlow(
            accountId, profileId, token, loc, filterAndSortState, viewMissionPermission
        )
    }

    override fun updateLoadingState(state: Boolean) {
        _loadingState.value = state
    }

    override suspend fun refreshMissions(filterAndSortState: FilterAndSortState) {
        // Without an account, missionState is left unchanged.
        val account = accountRepository.accountData.value ?: return
        val loc = getDistanceLocation()
        val viewMissionPermission = accountRepository.profile.value?.role?.permissions?.mission_view

        // A missing token is sent as an empty string. cachedIn ties the paging cache to the
        // repository scope, so collectors that re-subscribe reuse loaded pages instead of fetching
        // again.
        val missionsListFlow = getEvtalixMissionsFlow(
            accountId = account.accountId,
            profileId = account.profileId,
            loc = loc,
            token = accountRepository.tokens.value?.id_token ?: "",
            filterAndSortState = filterAndSortState,
            viewMissionPermission = viewMissionPermission
        ).cachedIn(coroutineScope)

        // Replaces the whole state with one built from the new flow. Any other constructor
        // parameters take their defaults.
        _missionState.value = EvtalixMissionState(missionsListFlow)
    }

    override suspend fun transitionMissionState(
        missionId: Int?,
        missionUUID: String?,
        state: MissionStateOptions
    ): EditMissionResponseType {
        // Any exception from the service is logged and reported as FAILED rather than thrown.
        return try {
            currentService.transitionMissionState(missionId, missionUUID, state)
        } catch (e: Exception) {
            Log.d(TAG, "transitionMissionState: Failed to transition mission state: ${e.localizedMessage}")
            EditMissionResponseType.FAILED
        }
    }

    /**
     * On success the list is both published to participantList and returned. On any exception the
     * published list is cleared and an empty list returned.
     */
    override suspend fun getUserOperator(account: Int, query: String?): List<EvtalixMissionParticipant?> {
        try {
            val response = currentService.getUserOperator(account, query)
            _participantList.emit(response)
            return response
        } catch (e: Exception) {
            Log.e(TAG, "getUserOperatorsList: ${e.message}")
        }
        _participantList.emit(emptyList())
        return emptyList()
    }

    override fun resetUserOperators() {
        // tryEmit on a MutableStateFlow never suspends, which is why a non-suspending function can
        // use it.
        _participantList.tryEmit(emptyList())
    }

    override suspend fun createMission(
        accountId: Int,
        profileId: Int,
        requestBody: EvtalixMissionBody
    ): EvtalixMission? {
        // The service gets the current best location as center. Any exception gives null.
        return try {
            currentService.createMission(
                accountId = accountId,
                profileId = profileId,
                center = getDistanceLocation(),
                requestBody = requestBody
            )
        } catch (e: Exception) {
            Log.d(TAG, "createMission: Failed to create mission: ${e.localizedMessage}")
            null
        }
    }

    override suspend fun editMission(
        accountId: Int,
        profileId: Int,
        missionId: Int,
        requestBody: EvtalixMissionBody,
        missionWorkflow: Workflow,
        missionExecutions: List<IWorkflowExecutionStep>
    ): EditMissionResponse {
        try {
            val editResponse = currentService.editMission(
                accountId = accountId,
                profileId = profileId,
                missionId = missionId,
                center = getDistanceLocation(),
                requestBody = requestBody,
                missionWorkflow = missionWorkflow,
                missionExecutions = missionExecutions
            )
            // The Room copy is rewritten only when the service returns a mission together with a
            // result other than SUCCESS. A null mission or a SUCCESS result leaves Room untouched.
            editResponse.mission?.let {mission ->
                if (editResponse.editResponse != EditMissionResponseType.SUCCESS) {
                    // Runs the lookup and the upsert in one transaction, so the recordId read
                    // belongs to the row being replaced.
                    appDatabase.withTransaction {
                        val offlineMission = appDatabase.offlineMissionDao().getMissionByUUID(
                            accountId = accountId,
                            profileId = profileId,
                            uuid = requestBody.uuid
                        )
                        offlineMission?.let {
                            // Reusing the stored recordId makes the upsert overwrite the existing
                            // row instead of adding one. If no row matches the uuid, nothing is
                            // written.
                            val newOfflineMission = mission.toOfflineMissionEntity().copy(
                                recordId = offlineMission.recordId,
                                downloadedAt = currentTimeSeconds(),
                                downloadStatus = MissionSyncStatusEntity.SYNCED
                            )
                        
                            appDatabase.offlineMissionDao().upsertAll(listOf(newOfflineMission))
                        }
                    }
                }
            }
            return editResponse
        } catch (e: Exception) {
            Log.d(TAG, "editMission: Failed to edit mission: ${e.localizedMessage}")
            return EditMissionResponse(
                editResponse = EditMissionResponseType.FAILED,
                mission = null
            )
        }
    }

    override suspend fun downloadMission(missionId: Int, progressCallback: (Double) -> Unit): Boolean {
        try {
            // Always uses the online service, whatever currentService is, because the tiles and
            // mission both need fetching.
            val mission = onlineMissionService.getMission(missionId, getDistanceLocation()) ?: return false
            if(mission.uuid == null) {
                Log.d(TAG, "downloadMission: No mission uuid")
                return false
            }

            val offlineMissionEntity = mission.toOfflineMissionEntity()

            val coordinates = offlineMissionEntity.address?.geometry?.coordinates ?: return false

            // The address point must be exactly [longitude, latitude]. For example, [-122.4, 37.8]
            // becomes a Point at longitude -122.4 and latitude 37.8. Any other length aborts with
            // false.
            if(coordinates.size != 2) return false

            val point = Point.fromLngLat(coordinates.first().toDouble(), coordinates.last().toDouble())

            // The mission uuid doubles as the tile region id, the same key that
            // deleteOfflineMission and cancelMissionDownload pass to offlineMapManager.
            val offlineAreaOptions = OfflineAreaOptions(
                center = point,
                tileRegionId = mission.uuid,
                mapType = OfflineMapType.MISSION
            )

            val didStartDownload = offlineMapManager.downloadTileStore(
                offlineAreaOptions,
                downloadMapAreaListener = object : DownloadMapAreaListener {
                    override fun onProgress(bytesDownloaded: Long, size: Long) {
                        // Skips the zero-size case to avoid dividing by zero. For example, 512 of
                        // 2048 bytes reports 0.25.
                        if(size.toInt() != 0) {
                            progressCallback(bytesDownloaded.toDouble() / size)
                        }
                    }

                    override fun onComplete(tileRegionId: String) {
                    }

                    override fun onFail(tileRegionId: String, error: String) {

                    }
                }
            )

            // The Room row is written as soon as the tile download starts, not when it finishes.
            // True therefore means "started".
            if(didStartDownload) {
                // set a timestamp of when document was downloaded
                val offlineMissionEntityWithTimestamp = offlineMissionEntity.copy(downloadedAt = currentTimeSeconds(), downloadStatus = MissionSyncStatusEntity.SYNCED)
                appDatabase.offlineMissionDao().upsertAll(listOf(offlineMissionEntityWithTimestamp))
                return true
            }

            return false
        } catch (e: Exception) {
            Log.d(TAG, "downloadMission: Failed to download mission: $missionId")
            return false
        }
    }

    override suspend fun deleteOfflineMission(
        accountId: Int,
        profileId: Int,
        uuid: String
    ): Boolean {
        // The Room row is deleted before the map area. If the first step throws, the tiles remain
        // and false is returned.
        return try {
            appDatabase.offlineMissionDao().deleteOfflineMissionByUUID(
                accountId = accountId,
                profileId = profileId,
                uuid = uuid
            )

            offlineMapManager.deleteArea(uuid)

            true
        } catch (e: Exception) {
            Log.d(TAG, "deleteOfflineMission: Failed to delete offline mission: $uuid - ${e.localizedMessage}")
            false
        }
    }

    override suspend fun getOfflineMission(
        accountId: Int,
        profileId: Int,
        uuid: String
    ): OfflineMissionEntity? {
        // Database errors are logged and reported as null, the same as a missing row.
        return try {
            appDatabase.offlineMissionDao().getMissionByUUID(accountId = accountId, profileId = profileId, uuid = uuid)
        } catch (e: Exception) {
            Log.d(TAG, "getOfflineMission: Failed to get offline mission: $uuid")
            null
        }
    }

    override fun updateCreatedEditLoading(value: Boolean) {
        _onCreateEditLoad.value = value
    }

    override fun cancelMissionDownload(uuid: String) {
        offlineMapManager.cancelMapDownload(uuid)
    }

    override fun updateCurrentMissionScreen(screen: MissionViews) {
        _currentMissionScreen.value = screen
    }

    override fun getOfflineMissionsFlow(accountId: Int, profileId: Int): Flow<List<OfflineMissionEntity>> {
        return appDatabase.offlineMissionDao().getOfflineMissionsByUserFLow(accountId = accountId, profileId = profileId)
    }

    override suspend fun getMission(missionId: Int, missionUUID: String?): EvtalixMission? {
        val isOnline = networkConnection.connectionStatus.value
        // Chooses by the live connection value rather than currentService. Offline lookups go by
        // uuid only, with null as the second argument.
        return if (isOnline) {
            onlineMissionService.getMission(missionId, getDistanceLocation())
        } else {
            offlineMissionService.getMissionByUUID(missionUUID, null)
        }
    }

    override fun getMission(
        missionId: Int,
        missionUUID: String,
        callback: (EvtalixMission?)->Unit
    ) {
        // Clears the mission and sets loading, fetches, publishes the result, and only then
        // invokes the callback on an IO thread. The callback therefore runs while isLoadingMission
        // is still true.
        coroutineScope.launch {
            singleMissionViewState = singleMissionViewState.copy(
                mission = null,
                isLoadingMission = true
            )

            // Any exception is logged and published as a null mission, so the callback always
            // runs.
            val mission = try {
                getMission(missionId, missionUUID)
            } catch (e: Exception) {
                Log.d(TAG, "getMission: Failed to get mission: $missionId - ${e.localizedMessage}")
                null
            }
            singleMissionViewState = singleMissionViewState.copy(
                mission = mission,
            )
            callback(mission)
            singleMissionViewState = singleMissionViewState.copy(isLoadingMission = false)
        }
    }

    override fun loadEditedMission(mission: EvtalixMission?) {
        // Goes through the same clear, set and finish steps without a fetch. Because StateFlow
        // conflates values, collectors may see only the final state.
        coroutineScope.launch {
            singleMissionViewState = singleMissionViewState.copy(
                mission = null,
                isLoadingMission = true
            )

            singleMissionViewState = singleMissionViewState.copy(
                mission = mission,
            )
            singleMissionViewState = singleMissionViewState.copy(isLoadingMission = false)
        }
    }

    /**
     * A thin view over _missionStateStream. Every read and write goes straight to that flow, so
     * each assignment is published immediately.
     */
    private var singleMissionViewState: SingleMissionViewState
        get() {
            return _missionStateStream.value
        }
        set(new) {
            _missionStateStream.update { new }
        }

    /**
     * Prefers the device's live location, then the airspace repository's location, then a default
     * Loc().
     */
    private fun getDistanceLocation(): Loc {
        val actualLoc = locationService.location.value
        return if (actualLoc != null) {
            Loc(actualLoc)
        } else {
            evtalixAirspaceRepository.location.value ?: Loc()
        }
    }

    override fun onMissionFlyEvent() {
        // Each call stores a new SingleEvent instance.
        _missionFlyEvent.value = SingleEvent(Unit)
    }
}
