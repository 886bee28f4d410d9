/*
 * Drives the pilot screen: it re-exposes drone, account and streaming state from injected
 * services, and runs the waypoint flight-plan lifecycle from selection through upload, start,
 * pause, stop and saved progress. A plan is chosen with setFlightPlan, sent to the aircraft by
 * uploadFlightPlan (which also loads its waypoints and any saved progress), then started, paused
 * and stopped through the waypoint manager. Observers set up in init react to the manager's
 * execution state and current waypoint: they run the elapsed-time timer, compute percentage
 * progress, capture a breakpoint on pause and persist it when the mission finishes.
 * breakPointInfo, selectedWaylineIds and flightPlanProgress are mutable fields shared between
 * those observers and the coroutines launched by the public methods. Smaller methods forward
 * streaming, log capture, camera-listener and button actions to their services.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.dji_settings.model.ButtonEvent
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButton
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository
import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanEntity
import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanProgressEntity
import ai.evtalix.aircontrol2.feature.flight_session.model.event.FlightStatusEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.log.repository.LogRepository
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightLogMethod
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanType
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.progress.FlightPlanExecutionState
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService
import ai.evtalix.aircontrol2.services.application.DJIApplicationActionsService
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import ai.evtalix.aircontrol2.util.DroneError

import android.app.Application
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mapbox.geojson.Point

import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.manager.aircraft.waypoint3.model.BreakPointInfo
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.interfaces.ICameraStreamManager
import dji.v5.utils.common.DocumentUtil

import java.io.File
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PilotViewModel @Inject constructor(
    private val application: Application,
    val evtalixAccountRepository: EvtalixAccountRepository,
    private val djiApplicationActionsService: DJIApplicationActionsService,
    val djiManager: DJIManager,
    val flightSessionRepository: FlightSessionRepository,
    private val flightPlanRepository: FlightPlanRepository,  // Flight plan persistence
    private val logRepository: LogRepository, // Keep logs for respective flights
    private val aircraftMediaService: AircraftMediaService, // Used to cancel cache clearing
    val streamingDataStore: StreamingDataStore,
    private val customButtonService: DJICustomButtonService,
    private val manualFlightRepository: ManualFlightRepository,
) : ObservableViewModel(application) {

    /**
     * These account, room and application flows are read from the injected services at
     * construction and exposed as they are, without transformation.
     */
    val currentAccount = evtalixAccountRepository.currentAccount
    val profile = evtalixAccountRepository.profile
    val canStream = MutableStateFlow(false)
    val fullscreen = djiApplicationActionsService.fullscreen

    val currentRoom = evtalixAccountRepository.currentRoom
    val concurrentViewers = evtalixAccountRepository.concurrentViewers
    val isMicMuted = MutableLiveData(false)
    val isLive = MutableLiveData(false)

    val grid = djiApplicationActionsService.grid
    val isDroneConnected = djiManager.droneConnected

    // ──── Streaming Service Widget Overlay ────

    private val _mediaZOverlay = MutableStateFlow(false)
    val mediaZOverlay: StateFlow<Boolean> = _mediaZOverlay

    // ──── Camera Controller panel ────

    // Track whether the settings panel is open
    private val _isSettingsPanelOpen = MutableStateFlow(false)
    val isSettingsPanelOpen: StateFlow<Boolean> = _isSettingsPanelOpen

    /**
     * Nullable position from the log manager; initDrone and startStream fall back to a fixed point
     * when it or its coordinates are null.
     */
    val droneLocation = djiManager.logManager.position
    val droneHeading = djiManager.logManager.compassHeading

    val isFlying = djiManager.logManager.isFlying

    // ──── Flight Plan plan session ID ────
    val flightSessionId = flightSessionRepository.currentFlightSessionUUID

    // ──── Callbacks ────

    val cameraLocation = MutableLiveData<SingleEvent<Point>>(null)

    /** A [SingleEvent] that fires when the user presses the back button. */
    val onBackEvent = MutableLiveData<SingleEvent<Unit>>(null)

    // ──── Captured photo count ────

    internal val _capturedPhotoCount = MutableStateFlow(0)
    /**
     * Incremented by the newly-generated-media subscription in init and set back to 0 by
     * resetFlightPlanData, so it counts media produced since the last plan reset.
     */
    val capturedPhotoCount = _capturedPhotoCount.asStateFlow()

    // ──── Flight Plan vars ────
    private var flightPlanTimeElapsedTimer: Timer? = null
    /**
     * Set in the PAUSED branch of the execution-state observer, cleared on EXECUTING and after a
     * successful save; stopFlightPlan and saveFlightPlanProgress poll it until it becomes
     * non-null.
     */
    private var breakPointInfo: BreakPointInfo? = null
    /**
     * Saved progress loaded after an upload and cleared once a start is attempted; while it is
     * non-null, the READY branch of togglePauseResumeFlightPlan offers the resume dialog instead
     * of starting fresh.
     */
    private var flightPlanProgress: FlightPlanProgressEntity? = null

    var hasCollectedUserLocation: Boolean = false

    // Flight Plan execution state
    private val _flightPlanExecutionProgress = MutableStateFlow(0)
    val flightPlanExecutionProgress = _flightPlanExecutionProgress.asStateFlow()

    /**
     * First is a string resource id and second is a detail message; the initial pair of -1 and an
     * empty string means no message has been set yet.
     */
    val flightPlanErrorMessage = MutableStateFlow<Pair<Int, String>>(Pair(-1, ""))

    val flightPlanExecutionState = djiManager.waypointManager.executionState

    val flightPlanUploadProgress = djiManager.waypointManager.uploadProgress

    private val _areaFlightPlanVertices = MutableStateFlow<List<FlightPlanMapPointInfo>>(emptyList())
    val areaFlightPlanVertices = _areaFlightPlanVertices.asStateFlow()

    private val _availableWaylineIds = MutableStateFlow<List<Int>>(emptyList())
    val availableWaylineIds = _availableWaylineIds.asStateFlow()

    private val _connectedCameraOption = MutableStateFlow(WaypointMissionCameraModelOption.UNKNOWN)
    val connectedCameraOption = _connectedCameraOption.asStateFlow()

    private val _flightPlanWaypoints = MutableStateFlow<List<FlightPlanMapPointInfo>>(emptyList())
    val flightPlanWaypoints = _flightPlanWaypoints.asStateFlow()

    private val _flightPlanList = MutableStateFlow<List<FlightPlanEntity>>(emptyList())
    val flightPlanList = _flightPlanList.asStateFlow()

    private val _hasStartedFlightPlan = MutableStateFlow(false)
    val hasStartedFlightPlan = _hasStartedFlightPlan.asStateFlow()

    private val _hasUploadedFlightPlan = MutableStateFlow(false)
    val hasUploadedFlightPlan = _hasUploadedFlightPlan.asStateFlow()
    val isFlightPlanDrawerOpen = MutableStateFlow(false)

    private val _isFlightPlanListFiltered = MutableStateFlow(false)
    val isFlightPlanListFiltered = _isFlightPlanListFiltered.asStateFlow()

    private val _selectedFlightPlan = MutableStateFlow<FlightPlanEntity?>(null)
    val selectedFlightPlan = _selectedFlightPlan.asStateFlow()

    private val _flightPlanTimeElapsed = MutableStateFlow(0)
    val flightPlanTimeElapsed = _flightPlanTimeElapsed.asStateFlow()

    private val _mapExpanded = MutableStateFlow(false)
    val mapExpanded: StateFlow<Boolean> = _mapExpanded

    val showResumeFlightPlanDialog = MutableStateFlow(false)
    val showSegmentPickerDialog = MutableStateFlow(false)

    /**
     * Indexes into fullWaypointList of the waylines being flown; they weight the progress
     * percentage and are stored with the breakpoint when progress is saved.
     */
    private var selectedWaylineIds: Set<Int> = setOf()


    // All flight plans before filter applied
    private var fullFlightPlanList: List<FlightPlanEntity> = emptyList()

    /**
     * One inner list per wayline; a waypoint-type plan always produces exactly one inner list, an
     * area plan one per wayline read from its file.
     */
    private var fullWaypointList: List<List<FlightPlanMapPointInfo>> = emptyList()

    private var flightPlanActionList: List<WaypointExecutionActionInfo> = listOf()

    companion object {
        private const val TAG = "PilotViewModel"
    }

    /** Flow of physical button press events. */
    val physicalButtonEvent: StateFlow<SingleEvent<ButtonEvent>?> = customButtonService.physicalButtonEvent

    private val _availableCameras = MutableStateFlow<List<ComponentIndexType>>(emptyList())
    val availableCameras: StateFlow<List<ComponentIndexType>> = _availableCameras

    // Same instance is registered and removed so the listener is actually detached on clear
    private val availableCameraUpdatedListener =
        ICameraStreamManager.AvailableCameraUpdatedListener { availableCameras ->
            _availableCameras.tryEmit(availableCameras)
        }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Each newly generated media item bumps the captured count by one, whether or not a
            // flight plan is running.
            djiManager.logManager.newlyGeneratedMediaObserver.subscribe {
                _capturedPhotoCount.value = _capturedPhotoCount.value + 1
            }
        }

        // Maps execution-state changes to timer, breakpoint and cleanup work; the order inside
        // each branch matters, as noted below.
        djiManager.waypointManager.executionState.onEach {
            when (it) {
                FlightPlanExecutionState.EXECUTING -> {
                    // The timer is restarted on every EXECUTING, but elapsed seconds are not
                    // zeroed here, so time accumulates across pause and resume until
                    // resetFlightPlanData.
                    restartTimer()
                    breakPointInfo = null
                }

                // Data is reset before the save check; the reset leaves breakPointInfo,
                // selectedWaylineIds and the selected plan alone, so the save still has what it
                // needs.
                FlightPlanExecutionState.FINISHED -> {
                    resetFlightPlanData()
                    if (breakPointInfo != null) saveFlightPlanProgress()

                    // Interval shooting is switched back to normal photo mode after a short settle
                    // delay once a mission ends.
                    if (djiManager.cameraManager.cameraMode.value == CameraMode.PHOTO_INTERVAL) {
                        delay(200)
                        djiManager.cameraManager.setCameraMode(CameraMode.PHOTO_NORMAL)
                    }
                }

                FlightPlanExecutionState.PAUSED -> {
                    cancelTimer()
                    // A breakpoint is only fetched when this view model started the plan, so a
                    // pause seen without a local start leaves breakPointInfo null.
                    if (hasStartedFlightPlan.value) breakPointInfo =
                        djiManager.waypointManager.getBreakPoint()
                }

                else -> {
                    // Do nothing
                }
            }
        }.launchIn(viewModelScope)

        // The pair's first value indexes the wayline and its second the waypoint reached within
        // it, as the loops below use them.
        djiManager.waypointManager.currentWaypointInfo.onEach {
            // Once some progress exists, updates arriving while not executing are ignored, which
            // keeps the shown percentage fixed during a pause.
            if (flightPlanExecutionProgress.value > 0 && djiManager.waypointManager.executionState.value != FlightPlanExecutionState.EXECUTING) {
                Log.e(TAG, "Returning early")
                return@onEach
            }

            // An out-of-range wayline index shows no waypoints rather than throwing.
            _flightPlanWaypoints.value = fullWaypointList.getOrElse(it.first) { emptyList() }

            // Completed points are all waypoints of selected waylines before the current one plus
            // the current waypoint index; e.g. sizes [10, 20, 30], selected {0, 2}, position (2,
            // 5) gives 10 + 5 = 15.
            var completedPoints = 0
            fullWaypointList.forEachIndexed { index, waypoints ->
                if (it.first > index && selectedWaylineIds.contains(index)) completedPoints += waypoints.size
                if (it.first == index) completedPoints += it.second
            }

            // Total points count only selected waylines; with the example above that is 10 + 30 =
            // 40, so progress is 1500 / 40 = 37 after integer division.
            var totalPoints = 0
            fullWaypointList.forEachIndexed { index, waypoints ->
                if (selectedWaylineIds.contains(index)) totalPoints += waypoints.size
            }
            // Guards the division when nothing is selected or no waypoints are loaded, which
            // yields 0 percent.
            if (totalPoints == 0) totalPoints = 1

            val percentageOfCompletion = (completedPoints * 100) / totalPoints
            _flightPlanExecutionProgress.value = percentageOfCompletion
        }.launchIn(viewModelScope)

        // Waypoint listeners are initialized again on every connection-state emission, including
        // the initial value and disconnects.
        isDroneConnected.onEach {
            djiManager.waypointManager.initListeners()
        }.launchIn(viewModelScope)

        // A recognised camera model turns the plan-list filter on and narrows the list to matching
        // plans; an UNKNOWN model turns it off and shows the full list.
        djiManager.cameraManager.cameraType.onEach { cameraType ->
            val waypointCameraModelOption =
                WaypointMissionCameraModelOption.fromDjiCamera(cameraType)
            _connectedCameraOption.value = waypointCameraModelOption
            _isFlightPlanListFiltered.value =
                waypointCameraModelOption != WaypointMissionCameraModelOption.UNKNOWN
            _flightPlanList.value = if (waypointCameraModelOption == WaypointMissionCameraModelOption.UNKNOWN) {
                fullFlightPlanList
            } else {
                fullFlightPlanList.filter { it.droneType == waypointCameraModelOption }
            }
        }.launchIn(viewModelScope)

        // The listener field is passed here and to the removal call in onCleared, so both refer to
        // one object.
        MediaDataCenter.getInstance().cameraStreamManager.addAvailableCameraUpdatedListener(
            availableCameraUpdatedListener
        )
    }

    override fun onCleared() {
        super.onCleared()

        MediaDataCenter.getInstance().cameraStreamManager.removeAvailableCameraUpdatedListener(
            availableCameraUpdatedListener
        )
    }

    /**
     * Reloads all plans and reapplies the current filter flag and camera model, so an explicit
     * unfilter by the user survives a refresh.
     */
    fun fetchFlightPlans() {
        viewModelScope.launch(Dispatchers.IO) {
            fullFlightPlanList = flightPlanRepository.getFlightPlans()
            val option = connectedCameraOption.value
            _flightPlanList.value = if (isFlightPlanListFiltered.value) {
                fullFlightPlanList.filter { it.droneType == option }
            } else {
                fullFlightPlanList
            }
        }
    }

    /**
     * Re-selecting the same plan id keeps the upload flag; picking a different plan marks it not
     * uploaded so it must be uploaded again.
     */
    fun setFlightPlan(entity: FlightPlanEntity) {
        if (selectedFlightPlan.value?.id != entity.id) {
            _selectedFlightPlan.value = entity
            _hasUploadedFlightPlan.value = false
        }
    }

    /** Called after the user picks which segments to fly. */

    fun startFlightPlan(selectedRouteIds: Set<Int>) {
        showSegmentPickerDialog.value = false
        viewModelScope.launch(Dispatchers.IO) {
            // The photo format is forced to JPEG with a short delay before any mission start; the
            // same step appears before resume.
            if (djiManager.cameraManager.imageFormat.value != PhotoFileFormat.JPEG) {
                djiManager.cameraManager.resetFormatToJpeg()
                delay(200)
            }
            // Starts the chosen waylines as a list in the set's iteration order.
            val error = djiManager.waypointManager.startMission(selectedRouteIds.toList())
            if (error != null) {
                flightPlanErrorMessage.value = Pair(R.string.start_error_s, error.message)
            } else {
                // The wayline set and started flag are only recorded when the start reports no
                // error.
                selectedWaylineIds = selectedRouteIds
                _hasStartedFlightPlan.value = true
            }

            // Saved progress for the plan is cleared whether or not the start succeeded, so a
            // failed start still discards the earlier breakpoint.
            selectedFlightPlan.value?.let {
                flightPlanRepository.clearFlightPlanProgress(it.id)
                flightPlanProgress = null
            }
        }
    }

    /**
     * Starts or resumes the uploaded plan: with one wayline it starts from a breakpoint, with
     * several it either opens the segment picker (fresh start) or resumes from the saved wayline
     * onward.
     */
    fun startFlightPlan(isResume: Boolean) {
        showResumeFlightPlanDialog.value = false
        viewModelScope.launch(Dispatchers.IO) {
            if (djiManager.cameraManager.imageFormat.value != PhotoFileFormat.JPEG) {
                djiManager.cameraManager.resetFormatToJpeg()
                delay(200)
            }

            // The if expression yields the start error; each early return here leaves started
            // state and saved progress untouched.
            val error = if (availableWaylineIds.value.isEmpty()) {
                flightPlanErrorMessage.value = Pair(
                    R.string.start_error_s,
                    "Cannot start mission. No mission uploaded"
                )
                return@launch
            } else if (availableWaylineIds.value.size == 1) {
                // A single-wayline plan always flies wayline 0.
                selectedWaylineIds = setOf(0)

                // Resuming rebuilds the breakpoint from saved progress, defaulting each missing
                // part to zero, which is the same as a fresh start.
                val breakPointInfo = if (isResume) {
                    BreakPointInfo(
                        flightPlanProgress?.waylineId ?: 0,
                        flightPlanProgress?.waypointId ?: 0,
                        flightPlanProgress?.segmentProgress ?: 0.0,
                    )
                } else {
                    BreakPointInfo(0, 0, 0.0)
                }
                djiManager.waypointManager.startMission(breakPointInfo)
            } else {
                // A fresh start of a multi-wayline plan only shows the picker here and does not
                // start anything.
                if (!isResume) {
                    showSegmentPickerDialog.value = true
                    return@launch
                }
                // Saved segments are stored as a comma-separated string of wayline ids; without
                // it, all available waylines are used.
                val savedSet = flightPlanProgress?.selectedSegmentList
                    ?.split(",")?.map { it.toInt() }?.toSet()
                selectedWaylineIds = savedSet ?: availableWaylineIds.value.toSet()
                // Finds the saved wayline's position in the set's iteration order; e.g. set {0, 2,
                // 3} and saved wayline 2 give index 1, and an id not in the set gives -1, mapped
                // to 0.
                val startIndex = selectedWaylineIds.indexOf(flightPlanProgress?.waylineId ?: 0)
                    .takeIf { it >= 0 } ?: 0
                // Continuing the example, index 1 leaves [2, 3] to fly; this restarts at the start
                // of the saved wayline, not at the saved waypoint.
                val remaining = selectedWaylineIds.toList().subList(startIndex, selectedWaylineIds.size)
                djiManager.waypointManager.startMission(remaining)
            }

            if (error != null) {
                flightPlanErrorMessage.value = Pair(R.string.start_error_s, error.message)
            } else {
                _hasStartedFlightPlan.value = true
            }

            selectedFlightPlan.value?.let {
                flightPlanRepository.clearFlightPlanProgress(it.id)
                flightPlanProgress = null
            }
        }
    }

    fun stopFlightPlan() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only an executing mission is paused first, so a breakpoint can be captured by the
            // PAUSED observer before stopping.
            if (flightPlanExecutionState.value == FlightPlanExecutionState.EXECUTING) {
                // Need to pause the flight plan and wait for a breakpoint for us to properly save the flight plan progress

                val error = djiManager.waypointManager.pauseMission()
                if (error != null) {
                    flightPlanErrorMessage.value = Pair(R.string.stop_error_s, error.message)
                    return@launch
                }

                // Polls five times at 200 ms, about one second in total, for the observer to set
                // breakPointInfo.
                var tries = 0
                while (breakPointInfo == null && tries < 1000) {
                    tries += 200
                    delay(200)
                }

                if (breakPointInfo == null) {
                    // We were unable to get the breakpoint, so notify the user that the flight plan progress won't be saved.
                    flightPlanErrorMessage.value =
                        Pair(R.string.unable_save_progress, "")
                }
            }

            // The stop is attempted even when no breakpoint arrived; the user is told progress
            // won't be saved.
            val stopError = djiManager.waypointManager.stopMission()
            if (stopError == null) {
                // After a successful stop, data is reset here only when the plan was never
                // started; a started plan is left for the FINISHED branch of the execution-state
                // observer.
                if (!hasStartedFlightPlan.value) {
                    resetFlightPlanData()
                }
                flightPlanErrorMessage.value = Pair(R.string.flight_plan_stopped, "")
            } else {
                // A stop error whose message contains this marker is treated as the mission being
                // gone: local data is reset and interval shooting is turned off as on FINISHED.
                if (stopError.message.contains("START_MISSION_INVALID_FILE_NAME")) {
                    resetFlightPlanData()

                    if (djiManager.cameraManager.cameraMode.value == CameraMode.PHOTO_INTERVAL) {
                        delay(200)
                        djiManager.cameraManager.setCameraMode(CameraMode.PHOTO_NORMAL)
                    }
                }

                flightPlanErrorMessage.value = Pair(R.string.stop_error_s, stopError.message)
            }
        }
    }

    /**
     * Without a known camera model there is nothing to filter by, so an error message is set and
     * the filter state is left unchanged.
     */
    fun toggleFlightPlanFilter() {
        val option = connectedCameraOption.value

        if (option == WaypointMissionCameraModelOption.UNKNOWN) {
            flightPlanErrorMessage.value = Pair(R.string.aircraft_not_connected, "")
            return
        }

        val filtered = !isFlightPlanListFiltered.value
        _isFlightPlanListFiltered.value = filtered
        _flightPlanList.value = if (filtered) {
            fullFlightPlanList.filter { it.droneType == option }
        } else {
            fullFlightPlanList
        }
    }

    /**
     * The action depends on the current execution state: EXECUTING pauses, PAUSED resumes, READY
     * starts or offers to resume, and any other state does nothing.
     */
    fun togglePauseResumeFlightPlan() {
        viewModelScope.launch(Dispatchers.IO) {
            var error: DroneError? = null
            var errorStringId = -1

            when (flightPlanExecutionState.value) {
                FlightPlanExecutionState.EXECUTING -> {
                    errorStringId = R.string.pause_error_s
                    error = djiManager.waypointManager.pauseMission()
                }
                FlightPlanExecutionState.PAUSED -> {
                    if (djiManager.cameraManager.imageFormat.value != PhotoFileFormat.JPEG) {
                        djiManager.cameraManager.resetFormatToJpeg()
                        delay(200)
                    }

                    errorStringId = R.string.resume_error_s
                    error = djiManager.waypointManager.resumeMission()
                }
                FlightPlanExecutionState.READY -> {
                    // With saved progress the user chooses via the resume dialog; otherwise a
                    // fresh start is launched, which runs in its own coroutine.
                    if (flightPlanProgress != null) showResumeFlightPlanDialog.value = true
                    else startFlightPlan(isResume = false)
                    return@launch
                }
                else -> { return@launch }
            }

            // The resource id chosen in the matching branch is paired with the error message; a
            // null error sets nothing.
            error?.apply { flightPlanErrorMessage.value = Pair(errorStringId, message) }
        }
    }

    /**
     * Uploads the selected plan by its resolved file path; if that upload fails, the file is read
     * through the scoped storage service into a temporary copy and uploaded from there.
     */
    fun uploadFlightPlan() {
        viewModelScope.launch(Dispatchers.IO) {
            val flightPlan = selectedFlightPlan.value ?: return@launch

            val uri = Uri.parse(flightPlan.savePath)
            // The stored save path is a URI string; DocumentUtil turns it into a filesystem path
            // for the upload call.
            val filepath = DocumentUtil.getPath(application, uri)

            val uploadError = djiManager.waypointManager.uploadMission(filepath)
            var uploaded = uploadError == null
            if (uploadError == null) {
                loadWaypoints()
            } else {
                val savedFile = scopedStorageService.getFile(flightPlan.savePath)
                if (savedFile == null) {
                    Log.e(TAG, "Can't get flight plan via service")
                    flightPlanErrorMessage.value = Pair(R.string.upload_error_unable_fetch_storage, "")
                    return@launch
                }

                // The temporary .kmz copy gives the upload a plain file path; it is deleted after
                // the second upload attempt whatever its result.
                val tmpFile = File.createTempFile("mission_", ".kmz")
                tmpFile.writeBytes(savedFile.readBytes())
                savedFile.close()

                val error = djiManager.waypointManager.uploadMission(tmpFile.absolutePath)
                if (error != null) {
                    flightPlanErrorMessage.value = Pair(R.string.upload_error_s, error.message)
                } else {
                    loadWaypoints()
                }

                tmpFile.delete()
                uploaded = error == null
            }

            // Available wayline ids are read from the manager even when both uploads failed.
            _availableWaylineIds.value = djiManager.waypointManager.getAvailableWaylineIds()

            // Once uploaded, fetch the saved progress of this flight plan
            val updatedFlightPlan = flightPlanRepository.getFlightPlanProgress(flightPlan.id)
            // Saved progress is fetched after every upload attempt, so flightPlanProgress reflects
            // the repository for this plan id.
            flightPlanProgress = updatedFlightPlan

            _hasUploadedFlightPlan.value = uploaded
        }
    }

    fun setFpvWidgetSize(width: Float, height: Float) {
        // No-op
    }

    /**
     * Cancels the running timer, if any, and drops the reference; restartTimer creates a new one.
     */
    private fun cancelTimer() {
        flightPlanTimeElapsedTimer?.cancel()
        flightPlanTimeElapsedTimer = null
    }

    // Loads the waypoints, area vertices and actions of the selected flight plan
    private suspend fun loadWaypoints() {
        // Fills fullWaypointList, the shown waypoints, area vertices and actions from the selected
        // plan's file; it returns without changes when no plan is selected or a waypoint plan
        // fails to load.
        val flightPlan = selectedFlightPlan.value ?: return

        // Waypoint plans have no polygon, so area vertices are cleared and the waypoints become a
        // single wayline.
        if (flightPlan.type == FlightPlanType.WAYPOINT) {
            _areaFlightPlanVertices.value = emptyList()

            val (waypoints, actions) = flightPlanRepository.loadWaypointExecutableFlightPlanFromKml(
                flightPlan,
                scopedStorageService
            ) ?: return

            val waypointsToLoad = waypoints.mapIndexed { index, waypoint ->
                FlightPlanMapPointInfo(
                    index,
                    false,
                    false,
                    waypoint.latitude,
                    waypoint.longitude,
                )
            }
            fullWaypointList = listOf(waypointsToLoad)
            _flightPlanWaypoints.value = waypointsToLoad
            flightPlanActionList = actions
        } else {
            // An area plan that fails to load (null data) leaves every field empty rather than
            // keeping old values.
            val recData =
                flightPlanRepository.loadAreaFlightPlanFromFile(flightPlan, scopedStorageService)
            _areaFlightPlanVertices.value = recData?.polygonVertexList ?: listOf()
            fullWaypointList = recData?.waypointList ?: listOf()
            // The map initially shows the first wayline; the current-waypoint observer switches it
            // as the mission advances.
            _flightPlanWaypoints.value = recData?.waypointList?.getOrElse(0) { listOf() } ?: listOf()
            flightPlanActionList = recData?.actionInfoList ?: listOf()
        }
    }

    /**
     * Clears mission-derived state after a finish or failed stop, but keeps the selected plan,
     * saved progress, breakPointInfo and selectedWaylineIds.
     */
    private fun resetFlightPlanData() {
        _areaFlightPlanVertices.value = emptyList()
        _availableWaylineIds.value = emptyList()
        _capturedPhotoCount.value = 0
        _flightPlanExecutionProgress.value = 0
        _hasStartedFlightPlan.value = false
        _hasUploadedFlightPlan.value = false
        _flightPlanWaypoints.value = emptyList()
        _flightPlanTimeElapsed.value = 0
        flightPlanActionList = listOf()
        fullWaypointList = listOf()
        cancelTimer()
    }

    private fun restartTimer() {
        // Ticks once a second starting immediately, on the Timer's own background thread, adding
        // one to elapsed seconds.
        val timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                _flightPlanTimeElapsed.value = (_flightPlanTimeElapsed.value) + 1
            }
        }, 0, 1000)
        flightPlanTimeElapsedTimer = timer
    }

    /**
     * Waits up to about one second for a breakpoint, then stores it with the plan id and selected
     * waylines; nothing is saved if either is missing.
     */
    private fun saveFlightPlanProgress() {
        viewModelScope.launch(Dispatchers.IO) {
            var tries = 0
            while (breakPointInfo == null && tries < 1000) {
                tries += 200
                delay(200)
            }

            val bpi = breakPointInfo ?: return@launch
            val flightPlan = selectedFlightPlan.value ?: return@launch

            flightPlanRepository.saveFlightPlanProgress(
                bpi,
                flightPlan.id,
                selectedWaylineIds,
            )

            // Clearing both after saving keeps a later finish from storing the same breakpoint
            // again.
            breakPointInfo = null
            selectedWaylineIds = setOf()
        }
    }

    // Initializes and sets the initial camera position of the drone based off the droneLocation.
    fun initDrone() {
        val lng = droneLocation.value?.longitude
        val lat = droneLocation.value?.latitude

        cameraStart = if (lng != null && lat != null) Point.fromLngLat(lng, lat) else
            Point.fromLngLat(-75.7127009, 36.0710395)

        cameraStart?.let {
            cameraLocation.postValue(SingleEvent(it))
        }
    }

    private var cameraStart: Point? = null

    /**
     * Each view id represents the current state, so tapping it switches to the opposite: the muted
     * icon unmutes and enables the local audio track, the unmuted icon does the reverse.
     */
    fun onButtonClick(view: View) {
        when (view.id) {
            R.id.micMuted -> {
                isMicMuted.postValue(false)
                currentRoom.value?.localAudioTrack?.enable(true)
            }
            R.id.micUnMuted -> {
                isMicMuted.postValue(true)
                currentRoom.value?.localAudioTrack?.enable(false)
            }
            R.id.streamOfflineIndicator -> {
                isLive.postValue(true)
            }
            R.id.streamOnlineIndicator -> {
                isLive.postValue(false)
            }
            else -> {
                // do nothing...
            }
        }
    }

    // ──── Streaming Service ────

    fun startStream() {

        // The mic starts muted before the room is created; the room is placed at the drone
        // position or the same fallback coordinates as initDrone.
        isMicMuted.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val lng = droneLocation.value?.longitude
            val lat = droneLocation.value?.latitude
            evtalixAccountRepository.createRoom(lng ?: -75.7127009, lat ?: 36.0710395)
        }
    }

    fun stopStream() {
        viewModelScope.launch(Dispatchers.IO) {
            evtalixAccountRepository.completeRoom()
        }
    }

    /**
     * Suspends until the data store emits its first stream type.
     */
    suspend fun getCurrentStreamMode(): StreamType {
        return streamingDataStore.streamType.first()
    }

    // Set the IsMaximized value in the application actions service
    fun setIsPilotMaximized(value: Boolean) {
        djiApplicationActionsService.setIsMaximized(value)
    }

    // ──── Camera Controller ────

    fun setupPhotoFileFormatListener(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        // The existing listener is cancelled before a new one is set up for the given camera and
        // lens, so switching lenses does not stack listeners.
        djiManager.cameraManager.cancelPhotoFileFormat()
        djiManager.cameraManager.setupPhotoFileFormatListener(cameraIndex, lensType)
    }

    fun setupFocusModeListener(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        djiManager.cameraManager.cancelFocusMode()
        djiManager.cameraManager.setupCameraFocusListener(cameraIndex, lensType)
    }

    // ── Flight Session Status ──

    // create Event
    fun sendStatusEvent(status: GetFlightSessionStatus) {
        // Without a current session UUID the event is silently not sent; this local value shadows
        // the flightSessionId property.
        val flightSessionId =
            flightSessionRepository.currentFlightSessionUUID.value ?: return
        val event = FlightStatusEvent(
            flightSessionUUD = flightSessionId,
            status = status
        )

        flightSessionRepository.createFlightSessionEventAsync(event)
    }

    // ──── Log Capturing ────

    fun startCapturingLogs(userId: Int?, accountId: Int?, flightSessionId: String?) {
        // Runs on viewModelScope's default main dispatcher, unlike the flight-plan work, which
        // runs on IO.
        viewModelScope.launch {
            logRepository.startCapturing(userId, accountId, flightSessionId)
        }
    }

    fun stopCapturingLogs() {
        viewModelScope.launch {
            logRepository.stopCapturing()
        }
    }


    /**
     * The flight count is the number of log entities stored for the session; a null UUID counts as
     * zero.
     */
    suspend fun getFlightCount(uuid: String?): Int {
        if (uuid == null) return 0
        val logEntities = logRepository.getLogsBySession(uuid)
        return logEntities.size
    }

    // ── Streaming Service Overlay ──
    fun setMediaZOverlay(value: Boolean) {
        _mediaZOverlay.value = value
    }

    // ================================= Map Widget ========================================

    // ---- MapWidget ----
    fun setMapExpanded(value: Boolean) {
        _mapExpanded.value = value
    }

    fun setPanelIsOpen(value: Boolean) {
        _isSettingsPanelOpen.value = value
    }

    /**
     * Initialized during construction after the init block, which does not use it; only the
     * methods reach it later.
     */
    private val scopedStorageService =  ScopedStorageService(application)

    /**
     * Cancels any pending clearing of the aircraft media cache.
     */
    fun cancelCacheClear() {
        viewModelScope.launch {
            aircraftMediaService.cancelClearCache()
        }
    }

    // Forward the pressed side button to the custom button service
    fun onSideButtonPressed(type: CustomButton) {
        customButtonService.onSideButtonsPressed(type)
    }

    /**
     * Records that this flight's log comes from the aircraft.
     */
    fun setAircraftLogType() {
        manualFlightRepository.setFlightLogMethod(FlightLogMethod.AIRCRAFT)
    }
}
