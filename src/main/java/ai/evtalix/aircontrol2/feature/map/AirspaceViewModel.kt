/*
 * Backs the airspace map screen. It re-exposes state from the account, airspace, weather, LAANC,
 * mission, flight-session, search and offline repositories. It turns button and drawer clicks into
 * navigation events, one-shot LiveData events or repository calls. The init block keeps the shown
 * user name, account name and flight-plan flag in step with the account streams, and starts logout
 * when authentication turns false after the first emission. Pressing fly runs
 * flyService.onFlightRequested, and resumeOrCancel maps the session setup result onto the navigate
 * helpers. clearState resets LAANC and mission selection through repository setters, and
 * setInitialArea seeds a default LAANC request area.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.firmware_upgrade.FirmwareChecker
import ai.evtalix.aircontrol2.feature.flight_session.model.FSSetupEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.ResumeSessionData
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.link_rc.model.LinkRcData
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.map.adapters.RefactorAirspaceTab
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository
import ai.evtalix.aircontrol2.feature.map.model.AircraftTabState
import ai.evtalix.aircontrol2.feature.map.model.RequestedLaancArea
import ai.evtalix.aircontrol2.feature.map.tabs.home.service.HomeTabNavigationService
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.GeoPolygon
import ai.evtalix.aircontrol2.feature.map.weather_repository.EvtalixWeatherRepository
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.SelectedMissionWrapper
import ai.evtalix.aircontrol2.feature.search.repository.SearchRepository
import ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.managers.OfflineUploadManager
import ai.evtalix.aircontrol2.managers.prompt_queue.PromptQueue
import ai.evtalix.aircontrol2.models.AirspaceTab
import ai.evtalix.aircontrol2.services.dialog.DialogService
import ai.evtalix.aircontrol2.services.flight.FlyService
import ai.evtalix.aircontrol2.services.flight.model.FlightRequestedResult
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.services.upgrade.UpgradeService
import ai.evtalix.aircontrol2.util.common.WorkerQueue
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.toValue

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.annotation.MainThread
import androidx.annotation.UiThread
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mapbox.geojson.Point

import io.intercom.android.sdk.Intercom

import java.util.Stack
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AirspaceViewModel @Inject constructor(
    private val application: Application,
    private val evtalixAirspaceRepository: EvtalixAirspaceRepository,
    private val evtalixWeatherRepository: EvtalixWeatherRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val evtalixLaancRepository: EvtalixLaancRepository,
    private val upgradeService: UpgradeService,
    private val networkConnection: NetworkConnection,
    private val advisoryCacheRepository: AdvisoryCacheRepository,
    private val searchRepository: SearchRepository,
    private val flightSessionRepository: FlightSessionRepository,
    private val missionRepository: EvtalixMissionRepository,
    private val offlineUploadManager: OfflineUploadManager,
    val djiManager: DJIManager,
    private val offlineMapManager: OfflineMapManager,
    private val promptQueue: PromptQueue,
    private val dialogService: DialogService,
    private val flyService: FlyService,
    private val homeTabNavigationService: HomeTabNavigationService,
    private val firmwareChecker: FirmwareChecker,
    private val warrantyChecker: WarrantyChecker,
) : ObservableViewModel(application) {

    val account = evtalixAccountRepository.currentAccount
    val profile = evtalixAccountRepository.profile
    val authenticated = evtalixAccountRepository.authenticated

    /**
     * The tab state starts with a null first argument on the Home tab. setTabState replaces it as
     * a whole, and tabState exposes the same flow read-only.
     */
    private val _tabState = MutableStateFlow(
        value = AircraftTabState(null, RefactorAirspaceTab.Home)
    )

    val tabState: StateFlow<AircraftTabState> = _tabState

    private val currentBookmark = advisoryCacheRepository.bookmark
    private val latestAdvisory = advisoryCacheRepository.latestAdvisory
    val showCacheInfo = advisoryCacheRepository.showCacheInfo
    val bookmarkIndicator = advisoryCacheRepository.bookmarkIndicator
    val logoutEvent = MutableLiveData<SingleEvent<Unit?>>(null)
    val advisory = evtalixAirspaceRepository.advisory
    val latitude = evtalixAirspaceRepository.latitude
    val longitude = evtalixAirspaceRepository.longitude
    /**
     * Mapbox's Point.fromLngLat takes longitude first, so latitude 40.0 and longitude -105.0
     * become Point(lng -105.0, lat 40.0). If either coordinate is null the point is null.
     * SharingStarted.Eagerly starts collecting at once in viewModelScope, so the point keeps
     * tracking both flows for the life of the view model.
     */
    val airspacePoint = latitude.combine(longitude) { latitude, longitude ->
        if (latitude != null && longitude != null)
            Point.fromLngLat(longitude, latitude)
        else
            null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val advisoryState = evtalixAirspaceRepository.viewState
    val advisoryList = evtalixAirspaceRepository.advisoryList
    val selectedMissionEvent = missionRepository.missionStateStream
    val currentMissionScreen = missionRepository.currentMissionScreen
    val croppedLaancPolygon = evtalixLaancRepository.laancCroppedPolygon
    val fetchLaancFeaturesEvent = evtalixLaancRepository.fetchLaancFeaturesEvent
    val flightSessionsLoadState = flyService.flightSessionsLoadState
    val gotoMissionTabEvent = MutableLiveData<SingleEvent<Unit?>>(null)
    val weather = evtalixWeatherRepository.weather
    
    val connectionStatus = networkConnection.connectionStatus
    val workflow = flightSessionRepository.workflow
    val polygonEvent = searchRepository.polygonMapEvent
    val linkRcEvent = MutableLiveData<SingleEvent<LinkRcData?>>(null)
    /**
     * Gets true when the bookmark button is pressed while a bookmark already exists. The
     * replacement itself is left to whoever observes it, and that observer can call setBookmark.
     * replaceBookmarkEvent is the same MutableLiveData instance, not a read-only view.
     */
    private val _replaceBookmarkEvent = MutableLiveData<SingleEvent<Boolean>>(null)
    val replaceBookmarkEvent = _replaceBookmarkEvent
    private val _showLoginSignUpButton = MutableStateFlow(
        true
    )
    val showLoginSignUpButton: StateFlow<Boolean> = _showLoginSignUpButton
    val previousTabsIndices = Stack<Int>()
    val dismissLaancEvent = evtalixLaancRepository.systemLaancEvent
    val laancType = evtalixLaancRepository.laancType
    val homeTabNavigation = homeTabNavigationService.currentDestination

    @get:Bindable
    val pixelMode = MutableLiveData<Int>(2000)

    @get:Bindable
    val airspaceTab = MutableLiveData<AirspaceTab>(
        AirspaceTab.Home()
    )

    @get:Bindable
    val enterpriseAccount = MutableLiveData(false)

    @get:Bindable
    val bsLocked = MutableLiveData(false)

    @get:Bindable
    val hideTabs = MutableLiveData(false)

    @get:Bindable
    val cameraAvailable = MutableLiveData(false)

    @get:Bindable
    val flightPlansEnabled = MutableLiveData(false)

    /**
     * The initial value comes from the profile snapshot at construction, and the profile collector
     * in init overwrites it afterwards. A null part becomes an empty string, so firstname "Ann"
     * with a null lastname gives "Ann " with a trailing space, and a null profile gives a single
     * space.
     */
    @get:Bindable
    val currentUserFullName = MutableStateFlow(
        "${profile.value?.firstname ?: ""} ${profile.value?.lastname ?: ""}"
    )

    /**
     * Starts from the account snapshot at construction and is kept current by the account
     * collector in init. It is null when there is no account.
     */
    @get:Bindable
    val currentUserAccount = MutableStateFlow(
        account.value?.account_name
    )

    val openDrawer = MutableLiveData<SingleEvent<String?>>(null)
    val existingFlightSessionEvent = MutableLiveData<SingleEvent<ResumeSessionData?>>(null)

    val offlineUploadManagerWorking = offlineUploadManager.isWorking

    val appIndicatorQueue = WorkerQueue(true)

    val apkUpgradeVersion = upgradeService
        .newVersion

    val missionFlyEvent = missionRepository.missionFlyEvent

    private val droneReady = warrantyChecker.isDroneFlightReady

    val requestedLaancArea = evtalixLaancRepository.requestedArea

    var previousAuth: Boolean? = null
    var previousNetworkStatus: Boolean? = null
    var previousSyncState = false

    init {

        // Runs for the life of viewModelScope and rebuilds the full name on every profile
        // emission, with the same null handling as the initial value.
        viewModelScope.launch {
            profile.collect {
                currentUserFullName.value = "${it?.firstname ?: ""} ${it?.lastname ?: ""}"
            }
        }

        viewModelScope.launch {
            account.collect {
                currentUserAccount.value = it?.account_name
                // The comparison with true turns a null account, null features or null flight_plan
                // into false instead of null.
                flightPlansEnabled.value = it?.features?.flight_plan == true
            }
        }

        // Log out when authentication is lost after the initial value
        viewModelScope.launch {
            // Each later false emission calls handleLogout again, and true emissions do nothing.
            // For example, emissions true, false, false give two logout calls, at indices 1 and 2.
            // A false at index 0 is ignored.
            authenticated.collectIndexed { i, authenticated ->
                if(i != 0) {
                    if(!authenticated) {
                        handleLogout()
                    }
                }
            }
        }
    }

    fun onButtonClick(v: View) {
        when (v.id) {
            R.id.btnDrawer -> {
                // Each press carries a fresh random UUID string, so two presses in a row still
                // produce different payloads.
                openDrawer.toValue(
                    SingleEvent(UUID.randomUUID().toString())
                )
            }
            R.id.btnLayers -> {
                navigate(
                    SingleEvent(
                        NavEvent.To(
                            R.id.action_airspaceMapFragment_to_mapSettingsDialogFragment
                        )
                    )
                )
            }
            R.id.btnFly -> {
                beginFlightSessionFlow()
            }
            R.id.btnBookmark -> {
                // With an existing bookmark the UI is asked about replacing it, and nothing is
                // saved here. Without one, the current advisory is bookmarked right away.
                if (currentBookmark.value != null) {
                    _replaceBookmarkEvent.postValue(SingleEvent(true))
                } else {
                    setBookmark()
                }
            }
        }
    }
    @UiThread
    fun setBookmark() {
        // Runs on the IO dispatcher and reads latestAdvisory when the coroutine runs, not when the
        // button was pressed. isRefresh = false marks this as a fresh bookmark.
        viewModelScope.launch(Dispatchers.IO) {
            advisoryCacheRepository.setBookmark(
                advisory = latestAdvisory.value,
                isRefresh = false
            )
        }
    }

    fun onNavItemLongClick(view: View): Boolean {

        return true
    }

    fun onNavItemClick(v: View) {
        when (v.id) {

            R.id.btnAccounts -> {
                viewModelScope.launch {
                    // The accounts list is fetched only when tokens are present, using the id
                    // token. Navigation comes after the fetch in the same coroutine, so the
                    // selector opens after the fetch returns, or at once when tokens are null.
                    evtalixAccountRepository.tokens.value?.let {
                        evtalixAccountRepository.getAccountsList(it.id_token)
                    }
                    navigate(
                        SingleEvent(
                            NavEvent.To(
                                R.id.action_airspaceMapFragment_to_accountSelectorFragment
                            )
                        )
                    )
                }
            }
            R.id.navSettings -> {
                navigate(
                    SingleEvent(
                        NavEvent.To(R.id.action_airspaceMapFragment_to_editProfileFragment)
                    )
                )
            }
            R.id.navVersion -> {
                checkForUpdates()
            }
            R.id.navAutomatedFlightPlan -> {
                navigate(
                    SingleEvent(
                        NavEvent.To(
                            R.id.action_airspaceMapFragment_to_flightPlanLibraryFragment
                        )
                    )
                )
            }
            R.id.navIntercom -> {
                // Opens the Intercom messenger through the SDK client.
                Intercom.client().present()
            }
            R.id.navLinkRc -> {
                viewModelScope.launch {
                    // Both the compatible RC firmware options and the current firmware are read
                    // inside the coroutine, and one LinkRcData is posted holding both.
                    linkRcEvent.postValue(
                        SingleEvent(
                            LinkRcData(
                            options = djiManager.rcManager.getCompatibleRcFirmwares(),
                            currentFirmware = djiManager.rcManager.getCurrentFirmware()
                            )
                        )
                    )
                }
            }
            R.id.navLog -> {
                navigate(
                    SingleEvent(
                        NavEvent.To(
                            R.id.action_airspaceMapFragment_to_logFragment
                        )
                    )
                )
            }
            R.id.navLogInOrSignUp -> {
                // Turns off automatic navigation to the map before the login screen is opened.
                sharedPreferencesHelper
                    .setAutoNavigateToMap(
                        value = false
                    )
                navigate(
                    SingleEvent(
                        NavEvent.To(
                            R.id.action_airspaceMapFragment_to_loginFragment
                        )
                    )
                )
            }
            R.id.navLogout -> {
                handleLogout()
            }
        }
    }

    @UiThread
    fun onNewMarkerPlaced(
        latitude: Double,
        longitude: Double,
        cacheType: SystemMarkerType? = null,
        associatedAddress: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            evtalixAirspaceRepository.fetchAirspace(
                latitude = latitude,
                longitude = longitude,
                cacheType = cacheType,
                associatedAddress = associatedAddress
            )
        }
    }

    @MainThread
    internal fun handleLogout() {
        // The only logout work here is asking the account repository to send its refresh-expired
        // event. This class clears none of its own state.
        viewModelScope.launch {
            evtalixAccountRepository.sendRefreshExpiredEvent()
        }
    }

    private fun checkForUpdates() {
        // getLaunchPromptEvent(false) may return null. Only a non-null prompt is queued, so a null
        // result shows nothing.
        val launchPromptEvent = upgradeService.getLaunchPromptEvent(false)
        if (launchPromptEvent != null) {
            promptQueue.addPromptToQueue(
                launchPromptEvent
            )
        }
    }

    fun setLoginSignUpVisibility(show: Boolean) {
        _showLoginSignUpButton.value = show
    }

    fun beginFlightSessionFlow() {
        // Runs on IO, which is why results go out through navigate and postValue. Unauthenticated
        // goes to the pilot or connect screen, and Error goes to the flight session screen.
        // ResumeCancel with data hands the session to the UI through existingFlightSessionEvent.
        // ResumeCancel without data cancels straight away with the currently selected mission. Any
        // other result does nothing.
        viewModelScope.launch(Dispatchers.IO) {
            val result = flyService.onFlightRequested()

            when (result) {
                FlightRequestedResult.Unauthenticated -> {
                    navigateToPilot()
                }
                is FlightRequestedResult.Error -> {
                    navigateToFlightSession()
                }
                is FlightRequestedResult.ResumeCancel -> {
                    if (result.data != null) {
                        existingFlightSessionEvent.postValue(
                            SingleEvent(
                                result.data
                            )
                        )
                    } else {
                        resumeOrCancel(
                            resume = false,
                            selectedMission = selectedMissionEvent.value?.mission
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher. The FSSetupEvent returned by flyService picks
     * exactly one destination: mission tab, flight session, pilot or flight review. Any other
     * value leaves the screen where it is.
     */
    fun resumeOrCancel(
        resume: Boolean,
        resumeSessionData: ResumeSessionData? = null,
        selectedMission: EvtalixMission?
    ) {
        viewModelScope.launch {
            val result = flyService.resumeOrCancelSession(
                resume = resume,
                resumeSessionData = resumeSessionData,
                selectedMission = selectedMission
            )
            when (result) {
                FSSetupEvent.MISSION -> navigateToMissionScreen()
                FSSetupEvent.FLIGHT_SESSION -> navigateToFlightSession()
                FSSetupEvent.PILOT -> navigateToPilot()
                FSSetupEvent.FLIGHT_REVIEW -> navigateToFlightReview()
                else -> {}
            }
        }
    }

    private fun navigateToFlightSession() {
        navigate(
            SingleEvent(
                NavEvent.To(
                    R.id.action_airspaceMapFragment_to_flightSessionFragment
                )
            )
        )
    }

    private fun navigateToPilot() {
        // The drone-ready flag must be exactly true. A null or false value sends the user to the
        // connect-aircraft screen instead of the pilot screen.
        if (droneReady.value == true) {
            navigate(
                SingleEvent(
                    NavEvent.To(
                        R.id.action_airspaceMapFragment_to_pilotFragment
                    )
                )
            )
        } else {
            navigate(
                SingleEvent(
                    NavEvent.To(
                        R.id.action_airspaceMapFragment_to_connectAircraftFragment
                    )
                )
            )
        }
    }

    private fun navigateToMissionScreen() {
        // The mission screen is a tab of this screen, not a navigation action, so only
        // gotoMissionTabEvent is posted.
        gotoMissionTabEvent.postValue(SingleEvent(Unit))
    }

    private fun navigateToFlightReview() {
        val sessionUUID = flightSessionRepository
            .currentFlightSessionUUID
            .value

        val selectedMission = flightSessionRepository
            .currentMission.value

        // With no current mission, the bundle carries mission_id -1 and a null mission_uuid.
        // session_uuid is whatever the repository currently holds, and that may also be null.
        val missionId = selectedMission?.missionId ?: -1

        val bundle = Bundle().apply {
            putString("session_uuid", sessionUUID)
            putInt("mission_id", missionId)
            putString("mission_uuid", selectedMission?.missionUUID)
        }

        navigate(
            SingleEvent(
                NavEvent.To(
                    R.id.action_airspaceMapFragment_to_flightReviewFragment, bundle
                )
            )
        )
    }

    /**
     * This is a suspend function with no scope of its own, so the caller's coroutine waits until
     * offlineMapManager has refreshed every area for the given style path.
     */
    suspend fun refreshDownloadedAreas(stylePath: String) {
        offlineMapManager.refreshAllAreas(stylePath)
    }

    fun resetCroppedPolygon() {
        evtalixLaancRepository.setLaancCroppedPolygon(null)
    }

    companion object {
        private const val TAG = "AirspaceViewModel"
    }

    fun setTabState(tab: AircraftTabState) {
        _tabState.value = tab
    }

    /**
     * Fire-and-forget wrapper that runs clearLaanc in viewModelScope for callers that are not in a
     * coroutine.
     */
    fun clearLaancAsync() {
        viewModelScope.launch {
            clearLaanc()
        }
    }

    /**
     * Clears the edited mission and posts a selection whose mission is null. It then posts a
     * GeoPolygon with an empty string and null geometry, so observers of polygonEvent see an empty
     * polygon.
     */
    suspend fun clearMission() {
        missionRepository.loadEditedMission(null)

        missionRepository.selectMissionEvent.postValue(
            SingleEvent(
                SelectedMissionWrapper(
                    mission = null
                )
            )
        )

        polygonEvent.postValue(
            SingleEvent(
                GeoPolygon("", null)
            )
        )
    }

    /**
     * Resets the LAANC selection: type null, requested height 0, an empty point list with a false
     * flag, and no cropped polygon.
     */
    suspend fun clearLaanc() {
        evtalixLaancRepository.setLaancType(null)
        evtalixLaancRepository.setRequestedHeight(0)
        evtalixLaancRepository.setRequestedArea(RequestedLaancArea(emptyList<Point>(), false))
        evtalixLaancRepository.setLaancCroppedPolygon(null)
    }

    /**
     * Clears LAANC first, then the cropped polygon, then the mission state. The mission step posts
     * events, and those events arrive after the LAANC fields are already reset.
     */
    suspend fun clearState() {
        clearLaanc()
        resetCroppedPolygon()
        clearMission()
    }

    /**
     * Returns the LAANC flow to page index 0.
     */
    fun resetLaancPage() {
        evtalixLaancRepository.setCurrentLaancPage(0)
    }

    fun setInitialArea() {
        viewModelScope.launch {
            // Reads a one-time snapshot of the coordinates. If either one is null, a fixed
            // fallback point is used instead, with longitude given first as fromLngLat expects.
            val latitude = evtalixAirspaceRepository.latitude.value
            val longitude = evtalixAirspaceRepository.longitude.value
            val homePoint: Point = if (latitude != null && longitude != null) {
                Point.fromLngLat(longitude, latitude)
            } else {
                Point.fromLngLat(-75.7127009, 36.0710395)
            }
            // Builds the default LAANC points around the home point and requests features for
            // them. The area is then stored with its flag set to true, unlike the false flag
            // clearLaanc stores with an empty list.
            val points = evtalixLaancRepository.getDefaultLaancPoints(homePoint)
            evtalixLaancRepository.requestLaancFeatures(points)
            evtalixLaancRepository.setRequestedArea(RequestedLaancArea(points, true))
        }
    }
}
