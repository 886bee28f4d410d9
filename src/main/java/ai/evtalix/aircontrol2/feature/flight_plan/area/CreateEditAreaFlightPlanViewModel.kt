/*
 * Holds the editing state for an area flight plan and keeps it consistent as the user changes
 * fields, map points, segments and the route start point. The committed plan lives in one state
 * flow; three collectors started in init react to changes in the plan, the map point list and the
 * selected segment by refreshing the screen text and relaunching path recomputation on the IO
 * dispatcher. Field edits arrive in two steps: text goes into the screen info first, and only a
 * later done call parses it, clamps it and writes it into the plan. Load, save and update go
 * through the repository on the IO dispatcher, and the save paths read the stored entity back
 * afterwards. Nearly every user edit raises the save prompt flag, and successful loads and saves
 * clear it.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.area

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_plan.BaseFlightPlanViewModel
import ai.evtalix.aircontrol2.feature.flight_plan.FlightPlanInputSanitizer
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IPayloadViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.area.IAreaFlightPlanMapListener
import ai.evtalix.aircontrol2.feature.flight_plan.repository.AreaFlightPlanWaypointBuilder
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository
import ai.evtalix.aircontrol2.feature.flight_plan.repository.IFlightPlanMapManager
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMenuState
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPath
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlanScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlanSummary
import ai.evtalix.aircontrol2.models.flight_plan.area.ParsedFlightPlanInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.RouteStartPoint
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionDroneTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionLensTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet

import android.app.Application
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

import dji.v5.common.utils.GpsUtils

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * View model for creating or editing an area flight plan; it acts as the listener for the details
 * panel, the map and the payload panel, so each of their callbacks lands in one of the overrides
 * below.
 */
class CreateEditAreaFlightPlanViewModel @Inject constructor(
    application: Application,
    private val flightPlanMapManager: IFlightPlanMapManager,
    private val flightPlanRepository: FlightPlanRepository
): BaseFlightPlanViewModel(application, flightPlanMapManager), IAreaFlightPlanDetailsViewListener,
    IAreaFlightPlanMapListener, IPayloadViewListener {
    /**
     * Holds the most recent path recomputation; both updateFlightPaths and loadFlightPlan cancel
     * and join the previous job before replacing it, so at most one recomputation they start is
     * running at a time.
     */
    internal var updateMissionPointsJob: Job? = null

    /**
     * The committed plan and the single source the rest of the state is derived from; every new
     * value is collected in init, which rewrites the screen text and recomputes the flight paths.
     */
    private val _areaFlightPlan: MutableStateFlow<AreaFlightPlan> = MutableStateFlow(AreaFlightPlan())
    val areaFlightPlan: StateFlow<AreaFlightPlan> = _areaFlightPlan.asStateFlow()

    /**
     * Editable text for the form fields; it may hold unparsed or out of range text between an
     * onFieldChange(String) call and the matching onFieldDone, and it is overwritten from the plan
     * on every plan change.
     */
    private val _areaScreenInfo: MutableStateFlow<AreaFlightPlanScreenInfo> = MutableStateFlow(AreaFlightPlanScreenInfo())
    val areaScreenInfo: StateFlow<AreaFlightPlanScreenInfo> = _areaScreenInfo.asStateFlow()

    /**
     * True while the user is choosing a route start point on the map; set by onRouteStartPoint and
     * cleared by both cancel and set.
     */
    private val _isSettingStartPoint: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSettingStartPoint: StateFlow<Boolean> = _isSettingStartPoint.asStateFlow()

    /**
     * Its size is compared with the size of the map point list, and the mapPointList collector
     * only acts when the two differ.
     */
    internal val _marginPolygonVertexList: MutableStateFlow<List<FlightPlanMapPointInfo>> = MutableStateFlow(listOf())
    val marginPolygonVertexList: StateFlow<List<FlightPlanMapPointInfo>> = _marginPolygonVertexList.asStateFlow()

    /**
     * Route waypoints for the selected segment only; it is replaced whenever the segment changes
     * or a new start point is applied.
     */
    internal val _missionPoints: MutableStateFlow<List<FlightPlanMapPointInfo>> = MutableStateFlow(listOf())
    val missionPoints: StateFlow<List<FlightPlanMapPointInfo>> = _missionPoints.asStateFlow()

    /**
     * Candidate start points for the selected segment; at most one carries the selected flag,
     * which onStartPointSelected sets from a map tap.
     */
    internal val _possibleStartPoints: MutableStateFlow<List<FlightPlanMapPointInfo>> = MutableStateFlow(listOf())
    val possibleStartPoints: StateFlow<List<FlightPlanMapPointInfo>> = _possibleStartPoints.asStateFlow()

    /**
     * One-based segment number: loadFlightPlan reads stored waypoints at index value minus one, so
     * segment 1 maps to index 0.
     */
    internal val _selectedSegmentNumber: MutableStateFlow<Int> = MutableStateFlow(1)
    val selectedSegmentNumber: StateFlow<Int> = _selectedSegmentNumber.asStateFlow()

    internal val _summary: MutableStateFlow<AreaFlightPlanSummary> = MutableStateFlow(AreaFlightPlanSummary())
    val summary: StateFlow<AreaFlightPlanSummary> = _summary.asStateFlow()

    /**
     * Shared path model that the segment collector reads, that onRouteStartPointSet mutates and
     * that is handed to the repository on save and update.
     */
    internal val areaFlightPath: AreaFlightPath = AreaFlightPath()

    /**
     * The collectors below run for the lifetime of viewModelScope; each reads the latest values of
     * the other flows instead of combining them.
     */
    init {

        // Each plan change first rewrites the screen text from the committed values, which drops
        // any pending text, and then recomputes paths against the current map points.
        areaFlightPlan.onEach { newFlightPlan ->
            _areaScreenInfo.value = areaScreenInfo.value.update(newFlightPlan)
            updateFlightPaths(newFlightPlan, mapPointList.value)
        }.launchIn(viewModelScope)

        // Only a change in the number of vertices counts here; a drag keeps the count the same, so
        // moved points are picked up by onDragFinished instead.
        mapPointList.onEach { newMapPoints ->
            if (newMapPoints.size != marginPolygonVertexList.value.size) {
                val currentFlightPlan = areaFlightPlan.value
                // With zero or one point the plan's geoid height is set to a fixed value and the
                // start point candidates are cleared, so nothing is computed from a single
                // coordinate.
                if (newMapPoints.size < 2) {
                    // if less then 2 map points, no geoid height needed
                    _areaFlightPlan.value = currentFlightPlan.updateGeoidHeight(-10000.0)
                    _possibleStartPoints.value = listOf()
                } else {
                    // The geoid offset is looked up once at the center of the polygon and
                    // converted to feet before it is compared with the value stored in the plan.
                    val center: Point = AreaFlightPlanWaypointBuilder.getDjiCenter(newMapPoints.map { it.toPoint() })
                    val geoidSeparationMeters: Double = GpsUtils.getGeoidOffset(center.latitude(), center.longitude())
                    // A changed height is written into the plan, and the plan collector above then
                    // recomputes the paths; when the height already matches, the plan is not
                    // written, so the paths are recomputed here directly or the new point would
                    // not be reflected.
                    if (geoidSeparationMeters.convertMetersToFeet() != currentFlightPlan.altitudeInfo.geoidHeightFeet) {
                        _areaFlightPlan.value = currentFlightPlan.updateGeoidHeight(geoidSeparationMeters.convertMetersToFeet())
                    } else {
                        updateFlightPaths(currentFlightPlan, newMapPoints)
                    }
                }
            }
        }.launchIn(viewModelScope)

        // Runs on every segment change, including the initial value of 1, and pulls that segment's
        // waypoints and start point candidates out of areaFlightPath.
        selectedSegmentNumber.onEach { segmentNumber ->
            val newMissionPoints: List<FlightPlanMapPointInfo> = areaFlightPath.getMissionPoints(segmentNumber)
            _missionPoints.value = newMissionPoints
            _possibleStartPoints.value = areaFlightPath.getPossibleStartPoints(segmentNumber)
            // The summary is kept as it was when the segment has no waypoints, so an empty segment
            // does not replace it.
            if (newMissionPoints.isNotEmpty()) {
                _summary.value = areaFlightPath.getSegmentSummary(
                    null,
                    newMissionPoints,
                    areaFlightPlan.value
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Marks the plan as unsaved and hands the tapped coordinate to the map manager; any resulting
     * change in the point count then flows through the mapPointList collector in init.
     */
    fun addPoint(point: Point) {
        _needsSavePrompt.value = true
        flightPlanMapManager.onMapClick(point)
    }

    /**
     * Commits any pending name first, then checks the payload, and stops there with its own
     * message if that fails. The area needs at least three points: with two points, size > 2 is
     * false, the invalid area message is shown and false is returned. onSave and onUpdate do
     * nothing when this returns false.
     */
    fun closeAndValidateInputs(): Boolean {
        onNameDone()
        if (!areaFlightPlan.value.isPayloadDefined) {
            toastMessage.value = R.string.select_aircraft_error
            return false
        }

        val isValidNumPoints: Boolean = mapPointList.value.size > 2
        if (!isValidNumPoints) toastMessage.value = R.string.invalid_area_error

        return isValidNumPoints
    }

    /**
     * Loads a stored plan by id on the IO dispatcher. A missing entity ends the call silently. A
     * file that cannot be parsed shows a message and continues with an empty plan and no points,
     * which are still pushed to the map before the call returns because there is no waypoint list.
     */
    fun loadFlightPlan(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both flags are reset before loading, so the loaded plan starts out as unedited and
            // unchanged.
            _hasStartedEdit.value = false
            _needsSavePrompt.value = false
            val entity = flightPlanRepository.getFlightPlan(id) ?: return@launch
            val parsedInfo: ParsedFlightPlanInfo? = flightPlanRepository.loadAreaFlightPlanFromFile(
                entity,
                scopedStorageService
            )

            if (parsedInfo == null) toastMessage.value = R.string.cannot_parse_flight_plan

            // This local shadows the areaFlightPlan property, and the rest of the coroutine,
            // including the nested job, uses the local value.
            var areaFlightPlan: AreaFlightPlan = parsedInfo?.areaFlightPlan ?: AreaFlightPlan()
            val newMapPoints: List<FlightPlanMapPointInfo> = parsedInfo?.polygonVertexList ?: listOf()

            // Only for ASL altitude mode with a stored geoid height that fails the validity check,
            // and only when there are vertices to take a center from, is the height recomputed the
            // same way as in the mapPointList collector.
            if (areaFlightPlan.altitudeInfo.altitudeMode == WaypointMissionAltitudeModeOption.ASL &&
                !areaFlightPlan.altitudeInfo.hasValidGeoidHeight() &&
                newMapPoints.isNotEmpty()
                ) {
                val center = AreaFlightPlanWaypointBuilder.getDjiCenter(newMapPoints.map { it.toPoint() })
                val offsetMeters: Double = GpsUtils.getGeoidOffset(center.latitude(), center.longitude())
                areaFlightPlan = areaFlightPlan.updateGeoidHeight(offsetMeters.convertMetersToFeet())
            }

            // The id, last modified time and name come from the repository entity rather than the
            // parsed file, so the plan matches the stored record.
            _areaFlightPlan.value = areaFlightPlan.updateCommonDetails(
                id = entity.id,
                lastModifiedTimestamp = entity.lastModified,
                name = entity.missionName
            )
            // Loading the points changes the map point list and so can trigger the geoid and path
            // work in init while this coroutine continues.
            flightPlanMapManager.loadMapPoints(newMapPoints)

            // Plans with no stored waypoints stop here, so the check against the recomputed route
            // below is skipped.
            val newMissionPoints = parsedInfo?.waypointList ?: return@launch

            // The previous recomputation is cancelled and awaited before a new one is launched, so
            // an earlier job cannot write over the route that is about to be checked.
            updateMissionPointsJob?.cancelAndJoin()
            updateMissionPointsJob = viewModelScope.launch (Dispatchers.IO) {
                restartFlightPaths(
                    flightPlan = areaFlightPlan,
                    vertexList = newMapPoints,
                )
                // Compares the stored waypoints of the selected segment with the recomputed
                // mission points by latitude and longitude only. With segment 1 and an empty
                // stored list, getOrNull(0) is null, which never equals a list, so the parse error
                // is shown and the mission points are cleared. The check reads missionPoints after
                // restartFlightPaths returns, so it depends on that call having refreshed them.
                if (newMissionPoints.getOrNull(selectedSegmentNumber.value - 1)?.map { it.toHistoryInfo() } != missionPoints.value.map { it.toHistoryInfo() }) {
                    toastMessage.value = R.string.cannot_parse_flight_plan
                    _missionPoints.value = listOf()
                }
            }
        }
    }

    /**
     * Map point and plan values are read on the calling thread before launching, so the
     * recomputation uses the positions as they were when the drag ended even if they change while
     * the coroutine is queued.
     */
    fun onDragFinished() {
        val flightPlan = areaFlightPlan.value
        val mapPoints = mapPointList.value
        viewModelScope.launch(Dispatchers.IO) {
            updateFlightPaths(flightPlan, mapPoints)
        }
    }

    fun onSegmentSelected(segmentNumber: Int) {
        _selectedSegmentNumber.value = segmentNumber
    }

    /**
     * Saves to the given location once validation passes. The plan and points are captured before
     * launching, so edits made during the write are not included. Afterwards the entity is read
     * back by the plan id to take over its last modified time and name; if it cannot be found, no
     * message is shown and the save prompt flag stays raised.
     */
    fun onSave(uri: Uri) {
        if (!closeAndValidateInputs()) return

        val currentFlightPlan = areaFlightPlan.value
        val currentMapPointList = mapPointList.value
        viewModelScope.launch(Dispatchers.IO) {
            flightPlanRepository.saveAreaFlightPlan(
                areaFlightPath = areaFlightPath,
                flightPlan = currentFlightPlan,
                polygonVertexList = currentMapPointList,
                saveLocationUri = uri,
                storageService = scopedStorageService
            )

            val newEntity = flightPlanRepository.getFlightPlan(currentFlightPlan.id) ?: return@launch
            _areaFlightPlan.value = currentFlightPlan.updateCommonDetails(
                lastModifiedTimestamp = newEntity.lastModified,
                name = newEntity.missionName
            )
            toastMessage.value = R.string.saved
            _needsSavePrompt.value = false
        }
    }

    /**
     * Only raises the edit flag; loadFlightPlan resets it to false.
     */
    fun onStartEdit() {
        _hasStartedEdit.value = true
    }

    /**
     * Handles a tap on a start point candidate. Annotations without data are ignored. The pointId
     * in the data picks the candidate: every candidate is copied with false as its first argument
     * and, as its second, true only when its id matches, so at most one stays selected if ids are
     * unique. The list is only redrawn here; nothing changes until onRouteStartPointSet.
     */
    fun onStartPointSelected(pointAnnotation: PointAnnotation) {
        val data: JsonObject = pointAnnotation.data?.asJsonObject ?: return
        val annotationId: Int = data["pointId"].asInt
        val updatedStartPoints: List<FlightPlanMapPointInfo> = possibleStartPoints.value.toMutableList().map {
            it.copy(false, it.id == annotationId)
        }

        _possibleStartPoints.value = updatedStartPoints
    }

    /**
     * Same flow as onSave but with no target location, and only the name is read back from the
     * stored entity afterwards; the last modified time in the plan is left as it was.
     */
    fun onUpdate() {
        if (!closeAndValidateInputs()) return

        val currentFlightPlan = areaFlightPlan.value
        val currentMapPoints = mapPointList.value

        viewModelScope.launch(Dispatchers.IO) {
            flightPlanRepository.updateAreaFlightPlan(
                areaFlightPath = areaFlightPath,
                flightPlan = currentFlightPlan,
                polygonVertexList = currentMapPoints,
                storageService = scopedStorageService
            )

            val newEntity = flightPlanRepository.getFlightPlan(currentFlightPlan.id) ?: return@launch
            _areaFlightPlan.value = currentFlightPlan.updateCommonDetails(
                name = newEntity.missionName
            )
            toastMessage.value = R.string.saved
            _needsSavePrompt.value = false
        }
    }

    /**
     * Navigates to the map settings dialog through the base class navigation event.
     */
    override fun onChangeLayers() {
        navigate(
            SingleEvent(NavEvent.To(R.id.action_createEditAreaFlightPlanFragment_to_mapSettingsDialogFragment))
        )
    }

    /**
     * Clears every point and returns the menu to the payload step, since the details steps need a
     * defined area.
     */
    override fun onDeleteAll() {
        flightPlanMapManager.clearMapPoints()
        _needsSavePrompt.value = true
        _menuState.value = FlightPlanMenuState.PAYLOAD
    }

    /**
     * The selected index is taken before deleting, and indexOfFirst gives -1 when no point is
     * selected; that value is passed to the map manager unchanged.
     */
    override fun onDeleteSelectedPoint() {
        val currentMapPoints: List<FlightPlanMapPointInfo> = mapPointList.value
        val selectedPointIndex: Int = currentMapPoints.indexOfFirst { it.isSelected }
        flightPlanMapManager.onPointDelete(selectedPointIndex)

        // Uses the count from before the deletion minus one: deleting from three points leaves
        // two, and 2 < 3 sends the menu back to the payload step, matching the three point minimum
        // in closeAndValidateInputs.
        if (currentMapPoints.size - 1 < 3) {
            _menuState.value = FlightPlanMenuState.PAYLOAD
        }

        _needsSavePrompt.value = true
    }

    /**
     * Moves on to the area details only with at least three points and a defined payload;
     * otherwise it shows the define area message. Unlike closeAndValidateInputs, it does not
     * commit the name or tell the two failures apart.
     */
    override fun onApprovePayload() {
        val areaFlightPlan: AreaFlightPlan = areaFlightPlan.value
        if (mapPointList.value.size > 2 && areaFlightPlan.isPayloadDefined) {
            _menuState.value = FlightPlanMenuState.AREA_DETAILS
        } else {
            toastMessage.value = R.string.please_define_mapping_area
        }
    }

    override fun onCameraSelected(cameraModelOption: WaypointMissionCameraModelOption) {
        _needsSavePrompt.value = true
        _areaFlightPlan.value = areaFlightPlan.value.updateCommonDetails(selectedCameraModel = cameraModelOption)
    }

    override fun onDroneSelected(droneTypeOption: WaypointMissionDroneTypeOption) {
        _needsSavePrompt.value = true
        _areaFlightPlan.value = areaFlightPlan.value.updateCommonDetails(selectedDroneType = droneTypeOption)
    }

    /**
     * Toggles one lens in the selected list: if the option is present, its first occurrence is
     * removed, otherwise it is appended. Selecting the same lens twice therefore leaves the list
     * as it started.
     */
    override fun onLensSelected(lensTypeOption: WaypointMissionLensTypeOption) {
        _needsSavePrompt.value = true

        val currentLenses: List<WaypointMissionLensTypeOption> = areaFlightPlan.value.selectedLensTypes
        val updatedLenses: List<WaypointMissionLensTypeOption> = if (currentLenses.contains(lensTypeOption)) {
            currentLenses.toMutableList().apply { remove(lensTypeOption) }
        } else {
            currentLenses.plus(lensTypeOption)
        }

        _areaFlightPlan.value = areaFlightPlan.value.updateCommonDetails(selectedLensTypes = updatedLenses)
    }

    override fun onAircraftRotateChange(rotateType: WaypointAircraftYawOption) {
        _needsSavePrompt.value = true
        _areaFlightPlan.value = areaFlightPlan.value.updateAdvancedSettings(aircraftRotateType = rotateType)
    }

    override fun onAltitudeModeChange(altitudeModeOption: WaypointMissionAltitudeModeOption) {
        _needsSavePrompt.value = true
        _areaFlightPlan.value = areaFlightPlan.value.updateCommonDetails(altitudeMode = altitudeModeOption)
    }

    /**
     * Choosing ortho collection resets the segment to 1 before the plan changes, so the segment
     * collector reloads the mission points and candidates for segment 1.
     */
    override fun onCollectionTypeToggle(isOrthoCollection: Boolean) {
        _needsSavePrompt.value = true
        if (isOrthoCollection) {
            _selectedSegmentNumber.value = 1
        }

        _areaFlightPlan.value = areaFlightPlan.value.updateAreaDetails(isOrthoCollection = isOrthoCollection)
    }

    override fun onCompletionActionChange(action: MissionCompletionOption) {
        _needsSavePrompt.value = true
        _areaFlightPlan.value = areaFlightPlan.value.updateCommonDetails(completionActionType = action)
    }

    /**
     * Numeric changes that go straight into the plan without waiting for a done call. The value is
     * rounded where the plan stores an int, so 12.6 becomes 13. Course angle and both speeds are
     * clamped by the sanitizer; the two pitch and yaw values are only rounded here, while
     * onFieldDone passes the pitch and yaw text through sanitizers. Other field types are ignored,
     * but the save prompt flag is still raised.
     */
    override fun onFieldChange(fieldType: MultiInputFieldType, value: Float) {
        _needsSavePrompt.value = true
        val areaFlightPlan = areaFlightPlan.value
        when (fieldType) {
            MultiInputFieldType.COURSE_ANGLE -> {
                val updateValue: Int = FlightPlanInputSanitizer.coerceInDegrees(value.roundToInt())
                _areaFlightPlan.value = areaFlightPlan.updateAreaDetails(courseAngle = updateValue)
            }
            MultiInputFieldType.SPEED -> {
                val updateValue: Double = FlightPlanInputSanitizer.coerceInAreaSpeed(value.toDouble())
                _areaFlightPlan.value = areaFlightPlan.updateAreaDetails(speed = updateValue)
            }
            MultiInputFieldType.OBLIQUE_GIMBAL_PITCH -> {
                val updateValue: Int = value.roundToInt()
                _areaFlightPlan.value = areaFlightPlan.updateGsdInfo(obliqueGimbalPitch = updateValue)
            }
            MultiInputFieldType.OBLIQUE_SPEED -> {
                val updateValue: Double = FlightPlanInputSanitizer.coerceInAreaSpeed(value.toDouble())
                _areaFlightPlan.value = areaFlightPlan.updateAdvancedSettings(obliqueSpeed = updateValue)
            }
            MultiInputFieldType.GIMBAL_PITCH_ROTATION -> {
                val gimbalPitch = value.roundToInt()
                _areaFlightPlan.value = areaFlightPlan.updateAdvancedSettings(definedGimbalPitch = gimbalPitch)
            }
            MultiInputFieldType.AIRCRAFT_YAW_ROTATION -> {
                val rotateAngle = value.roundToInt()
                _areaFlightPlan.value = areaFlightPlan.updateAdvancedSettings(definedRotateYaw = rotateAngle)
            }
            else -> {}
        }
    }

    /**
     * Stores raw text only: the plan is not changed and the save prompt flag is not raised, so
     * typing can pass through invalid text. onFieldDone later parses the text or reverts it.
     * Unhandled field types return the screen info unchanged.
     */
    override fun onFieldChange(fieldType: MultiInputFieldType, value: String) {
        val currentOverlapInfo = areaScreenInfo.value
        _areaScreenInfo.value = when (fieldType) {
            MultiInputFieldType.COURSE_ANGLE -> {
                currentOverlapInfo.update(courseAngle = value)
            }
            MultiInputFieldType.FRONTAL_OVERLAP_RATIO -> {
                currentOverlapInfo.update(frontalOverlapRatio = value)
            }
            MultiInputFieldType.SIDE_OVERLAP_RATIO -> {
                currentOverlapInfo.update(sideOverlapRatio = value)
            }
            MultiInputFieldType.ALTITUDE -> {
                currentOverlapInfo.update(routeAltitude = value)
            }
            MultiInputFieldType.ORTHO_GSD -> {
                currentOverlapInfo.update(orthoGsd = value)
            }
            MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE -> {
                currentOverlapInfo.update(safeTakeoffAltitude = value)
            }
            MultiInputFieldType.SPEED -> {
                currentOverlapInfo.update(speed = value)
            }
            MultiInputFieldType.OBLIQUE_GIMBAL_PITCH -> {
                currentOverlapInfo.update(obliqueGimbalPitch = value)
            }
            MultiInputFieldType.OBLIQUE_GSD -> {
                currentOverlapInfo.update(obliqueGsd = value)
            }
            MultiInputFieldType.OBLIQUE_FRONTAL_OVERLAP_RATIO -> {
                currentOverlapInfo.update(obliqueFrontalOverlapRatio = value)
            }
            MultiInputFieldType.OBLIQUE_SPEED -> {
                currentOverlapInfo.update(obliqueSpeed = value)
            }
            MultiInputFieldType.OBLIQUE_SIDE_OVERLAP_RATIO -> {
                currentOverlapInfo.update(obliqueSideOverlapRatio = value)
            }
            MultiInputFieldType.SURFACE_TO_TAKEOFF_POINT -> {
                currentOverlapInfo.update(targetSurfaceToTakeoffPoint = value)
            }
            MultiInputFieldType.GIMBAL_PITCH_ROTATION -> {
                currentOverlapInfo.update(definedGimbalRotation = value)
            }
            MultiInputFieldType.AIRCRAFT_YAW_ROTATION -> {
                currentOverlapInfo.update(definedRotateYaw = value)
            }
            MultiInputFieldType.MARGIN -> {
                currentOverlapInfo.update(margin = value)
            }
            else -> currentOverlapInfo
        }
    }

    /**
     * Commits one field's text into the plan. For every handled field, text that fails to parse is
     * thrown away by rebuilding the screen info from the committed plan. Text that parses is
     * clamped where a sanitizer applies and written to the plan, and the plan collector then
     * writes the stored value back into the text. Integer fields use toIntOrNull, so 12.5 typed
     * into an overlap field is rejected and reverted rather than rounded.
     */
    override fun onFieldDone(fieldType: MultiInputFieldType) {
        _needsSavePrompt.value = true

        val currentFlightPlan = areaFlightPlan.value
        val currentScreenInfo = areaScreenInfo.value

        when (fieldType) {
            MultiInputFieldType.COURSE_ANGLE -> {
                // Course angle: 45 parses and is clamped by coerceInDegrees, while an empty or
                // non-numeric entry reverts to the stored angle.
                if (currentScreenInfo.courseAngle.toIntOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val newCourseAngle = FlightPlanInputSanitizer.coerceInDegrees(currentScreenInfo.courseAngle.toInt())
                    _areaFlightPlan.value = currentFlightPlan.updateAreaDetails(courseAngle = newCourseAngle)
                }
            }
            MultiInputFieldType.SPEED -> {
                if (currentScreenInfo.speed.toDoubleOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val speed = FlightPlanInputSanitizer.coerceInAreaSpeed(currentScreenInfo.speed.toDouble())
                    _areaFlightPlan.value = currentFlightPlan.updateAreaDetails(speed = speed)
                }
            }
            MultiInputFieldType.OBLIQUE_GIMBAL_PITCH -> {
                if (currentScreenInfo.obliqueGimbalPitch.toIntOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val obliqueGimbalPitch = FlightPlanInputSanitizer.coerceInObliqueGimbalPitch(currentScreenInfo.obliqueGimbalPitch.toInt())
                    _areaFlightPlan.value = currentFlightPlan.updateGsdInfo(obliqueGimbalPitch = obliqueGimbalPitch)
                }
            }
            MultiInputFieldType.OBLIQUE_SPEED -> {
                if (currentScreenInfo.obliqueSpeed.toDoubleOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val obliqueSpeed = FlightPlanInputSanitizer.coerceInAreaSpeed(currentScreenInfo.obliqueSpeed.toDouble())
                    _areaFlightPlan.value = currentFlightPlan.updateAdvancedSettings(obliqueSpeed = obliqueSpeed)
                }
            }
            // Surface to takeoff distance, oblique GSD, route altitude and ortho GSD are stored
            // exactly as parsed, with no sanitizer call in this method.
            MultiInputFieldType.SURFACE_TO_TAKEOFF_POINT -> {
                if (currentScreenInfo.targetSurfaceToTakeoffPoint.toDoubleOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val targetSurfaceToTakeoffPoint = currentScreenInfo.targetSurfaceToTakeoffPoint.toDouble()
                    _areaFlightPlan.value = currentFlightPlan.updateGsdInfo(
                        targetSurfaceToTakeoffPoint = targetSurfaceToTakeoffPoint
                    )
                }
            }
            MultiInputFieldType.OBLIQUE_GSD -> {
                if (currentScreenInfo.obliqueGsd.toDoubleOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val obliqueGsd = currentScreenInfo.obliqueGsd.toDouble()
                    _areaFlightPlan.value = currentFlightPlan.updateGsdInfo(obliqueGsd = obliqueGsd)
                }
            }
            MultiInputFieldType.OBLIQUE_FRONTAL_OVERLAP_RATIO -> {
                if (currentScreenInfo.obliqueFrontalOverlapRatio.toIntOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val newObliqueFrontalOverlapRatio: Int = FlightPlanInputSanitizer.coerceInOverlap(
                        currentScreenInfo.obliqueFrontalOverlapRatio.toInt()
                    )

                    _areaFlightPlan.value = currentFlightPlan.updateAdvancedSettings(obliqueFrontalOverlapRatio = newObliqueFrontalOverlapRatio)
                }
            }
            MultiInputFieldType.OBLIQUE_SIDE_OVERLAP_RATIO -> {
                if (currentScreenInfo.obliqueSideOverlapRatio.toIntOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val newObliqueSideOverlapRatio = FlightPlanInputSanitizer.coerceInOverlap(
                        currentScreenInfo.obliqueSideOverlapRatio.toInt()
                    )

                    _areaFlightPlan.value = currentFlightPlan.updateAdvancedSettings(obliqueSideOverlapRatio = newObliqueSideOverlapRatio)
                }
            }
            MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE -> {
                if (currentScreenInfo.safeTakeoffAltitude.toIntOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val safeTakeoffAltitude: Int = FlightPlanInputSanitizer.coerceInSafeTakeoffAlt(currentScreenInfo.safeTakeoffAltitude.toInt())
                    _areaFlightPlan.value = currentFlightPlan.updateAreaDetails(safeTakeoffAltitude = safeTakeoffAltitude)
                }
            }
            MultiInputFieldType.ALTITUDE -> {
                if (currentScreenInfo.routeAltitude.toDoubleOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val terrainFollowAltitude: Double = currentScreenInfo.routeAltitude.toDouble()
                    _areaFlightPlan.value = currentFlightPlan.updateGsdInfo(routeAltitude = terrainFollowAltitude)
                }
            }
            MultiInputFieldType.ORTHO_GSD -> {
                if (currentScreenInfo.orthoGsd.toDoubleOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val orthoGsd: Double = currentScreenInfo.orthoGsd.toDouble()
                    _areaFlightPlan.value = currentFlightPlan.updateGsdInfo(orthoGsd = orthoGsd)
                }
            }
            MultiInputFieldType.FRONTAL_OVERLAP_RATIO -> {
                if (currentScreenInfo.frontalOverlapRatio.toIntOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val frontalOverlap: Int = FlightPlanInputSanitizer.coerceInOverlap(
                        currentScreenInfo.frontalOverlapRatio.toInt()
                    )
                    _areaFlightPlan.value = currentFlightPlan.updateAdvancedSettings(frontalOverlapRatio = frontalOverlap)
                }
            }
            MultiInputFieldType.SIDE_OVERLAP_RATIO -> {
                if (currentScreenInfo.sideOverlapRatio.toIntOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val sideOverlap: Int = FlightPlanInputSanitizer.coerceInOverlap(
                        currentScreenInfo.sideOverlapRatio.toInt()
                    )
                    _areaFlightPlan.value = currentFlightPlan.updateAdvancedSettings(sideOverlapRatio = sideOverlap)
                }
            }
            MultiInputFieldType.GIMBAL_PITCH_ROTATION -> {
                if (currentScreenInfo.definedGimbalRotation.toIntOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    // The defined gimbal rotation text is clamped with the ortho gimbal pitch rule
                    // and stored as the defined gimbal pitch in the advanced settings.
                    val orthoPhotoGimbalPitch: Int = FlightPlanInputSanitizer.coerceInOrthoGimbalPitch(
                        currentScreenInfo.definedGimbalRotation.toInt()
                    )
                    _areaFlightPlan.value = currentFlightPlan.updateAdvancedSettings(definedGimbalPitch = orthoPhotoGimbalPitch)
                }
            }
            MultiInputFieldType.AIRCRAFT_YAW_ROTATION -> {
                if (currentScreenInfo.definedRotateYaw.toIntOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val rotateAircraftAngle: Int = FlightPlanInputSanitizer.coerceInDegrees(
                        currentScreenInfo.definedRotateYaw.toInt()
                    )
                    _areaFlightPlan.value = currentFlightPlan.updateAdvancedSettings(definedRotateYaw = rotateAircraftAngle)
                }
            }
            // Margin is parsed as a double, clamped, then rounded for storage: 12.6 becomes 13 if
            // it lies within the clamp range.
            MultiInputFieldType.MARGIN -> {
                if (currentScreenInfo.margin.toDoubleOrNull() == null) {
                    _areaScreenInfo.value = currentScreenInfo.update(currentFlightPlan)
                } else {
                    val margin: Double = FlightPlanInputSanitizer.coerceInMargin(
                        currentScreenInfo.margin.toDouble()
                    )
                    _areaFlightPlan.value = currentFlightPlan.updateAdvancedSettings(margin = margin.roundToInt())
                }
            }
            else -> {}
        }
    }

    /**
     * Applies a step to the committed plan value, not to the text on screen, so pending unparsed
     * text is ignored and then replaced when the plan collector refreshes the screen. Example: a
     * frontal overlap of 80 with a step of 5.0 gives 85, which is then clamped by coerceInOverlap.
     */
    override fun onFieldStep(fieldType: MultiInputFieldType, incrementValue: Double) {
        _needsSavePrompt.value = true
        val areaFlightPlan = areaFlightPlan.value
        when (fieldType) {
            MultiInputFieldType.MARGIN -> {
                val newMargin = FlightPlanInputSanitizer.coerceInMargin(areaFlightPlan.margin + incrementValue)
                _areaFlightPlan.value = areaFlightPlan.updateAdvancedSettings(margin = newMargin.roundToInt())
            }
            MultiInputFieldType.FRONTAL_OVERLAP_RATIO -> {
                val updateValue: Int = FlightPlanInputSanitizer.coerceInOverlap(
                    originalValue = (areaFlightPlan.frontalOverlapRatio + incrementValue).roundToInt()
                )
                _areaFlightPlan.value = areaFlightPlan.updateAdvancedSettings(frontalOverlapRatio = updateValue)
            }
            MultiInputFieldType.OBLIQUE_FRONTAL_OVERLAP_RATIO -> {
                val updateValue: Int = FlightPlanInputSanitizer.coerceInOverlap(
                    originalValue = (areaFlightPlan.obliqueFrontalOverlapRatio + incrementValue).roundToInt()
                )
                _areaFlightPlan.value = areaFlightPlan.updateAdvancedSettings(obliqueFrontalOverlapRatio = updateValue)
            }
            MultiInputFieldType.OBLIQUE_SIDE_OVERLAP_RATIO -> {
                val updateValue: Int = FlightPlanInputSanitizer.coerceInOverlap(
                    originalValue = (areaFlightPlan.obliqueSideOverlapRatio + incrementValue).roundToInt()
                )
                _areaFlightPlan.value = areaFlightPlan.updateAdvancedSettings(obliqueSideOverlapRatio = updateValue)
            }
            MultiInputFieldType.SIDE_OVERLAP_RATIO -> {
                val updateValue: Int = FlightPlanInputSanitizer.coerceInOverlap(
                    originalValue = (areaFlightPlan.sideOverlapRatio + incrementValue).roundToInt()
                )
                _areaFlightPlan.value = areaFlightPlan.updateAdvancedSettings(sideOverlapRatio = updateValue)
            }
            // The GSD, surface distance and altitude steps add the increment directly, with no
            // sanitizer in this method.
            MultiInputFieldType.ORTHO_GSD -> {
                val updateValue: Double = areaFlightPlan.altitudeInfo.orthoGsd + incrementValue
                _areaFlightPlan.value = areaFlightPlan.updateGsdInfo(orthoGsd = updateValue)
            }
            MultiInputFieldType.OBLIQUE_GSD -> {
                val newValue: Double = areaFlightPlan.altitudeInfo.obliqueGsd + incrementValue
                _areaFlightPlan.value = areaFlightPlan.updateGsdInfo(obliqueGsd = newValue)
            }
            MultiInputFieldType.SURFACE_TO_TAKEOFF_POINT -> {
                val newValue: Double = areaFlightPlan.altitudeInfo.targetSurfaceToTakeoffPoint + incrementValue
                _areaFlightPlan.value = areaFlightPlan.updateGsdInfo(targetSurfaceToTakeoffPoint = newValue)
            }
            MultiInputFieldType.ALTITUDE -> {
                val newValue: Double = areaFlightPlan.altitudeInfo.routeAltitude + incrementValue
                _areaFlightPlan.value = areaFlightPlan.updateGsdInfo(routeAltitude = newValue)
            }
            MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE -> {
                val updateValue: Int = FlightPlanInputSanitizer.coerceInSafeTakeoffAlt(
                    originalValue = (areaFlightPlan.safeTakeoffAltitude + incrementValue).roundToInt()
                )
                _areaFlightPlan.value = areaFlightPlan.updateAreaDetails(safeTakeoffAltitude = updateValue)
            }
            else -> {}
        }
    }

    /**
     * Unhandled toggle types leave the plan as it is, but the plan is still written and the save
     * prompt flag is still raised.
     */
    override fun onFieldToggle(fieldType: ToggleFieldType, value: Boolean) {
        _needsSavePrompt.value = true
        val areaFlightPlan = areaFlightPlan.value
        val updatedFlightPlan: AreaFlightPlan = when (fieldType) {
            ToggleFieldType.ELEVATION_OPTIMIZATION -> {
                areaFlightPlan.updateAreaDetails(hasElevationOptimization = value)
            }
            ToggleFieldType.SEPARATE_OBLIQUE_ROUTE_SPEED -> {
                areaFlightPlan.updateAdvancedSettings(hasSeparateObliqueSpeed = value)
            }
            ToggleFieldType.CUSTOM_CAMERA_ANGLE -> {
                areaFlightPlan.updateAdvancedSettings(hasCustomCameraAngle = value)
            }
            else -> areaFlightPlan
        }

        _areaFlightPlan.value = updatedFlightPlan
    }

    override fun onGimbalRotateChange(rotateTypeOption: WaypointPitchRotateTypeOption) {
        _needsSavePrompt.value = true
        _areaFlightPlan.value = areaFlightPlan.value.updateAdvancedSettings(
            gimbalPitchRotationType = rotateTypeOption
        )
    }

    /**
     * An empty name is not committed: the stored name is put back into the text field instead. Any
     * other text becomes the plan name. closeAndValidateInputs calls this first, so a name typed
     * without pressing done is still saved.
     */
    override fun onNameDone() {
        _needsSavePrompt.value = true
        var currentScreenInfo = areaScreenInfo.value
        if (currentScreenInfo.name.isEmpty()) {
            currentScreenInfo = currentScreenInfo.update(name = areaFlightPlan.value.name)
            _areaScreenInfo.value = currentScreenInfo
        } else {
            val newName: String = currentScreenInfo.name
            _areaFlightPlan.value = areaFlightPlan.value.updateCommonDetails(name = newName)
        }
    }

    /**
     * Only the text is updated; the name reaches the plan through onNameDone.
     */
    override fun onNameUpdate(name: String) {
        _areaScreenInfo.value = areaScreenInfo.value.update(name = name)
    }

    override fun onPhotoModeChange(photoMode: WaypointActionType) {
        _needsSavePrompt.value = true
        _areaFlightPlan.value = areaFlightPlan.value.updateAdvancedSettings(photoMode = photoMode)
    }

    /**
     * Only enters selection mode; the path changes when onRouteStartPointSet runs.
     */
    override fun onRouteStartPoint() {
        _needsSavePrompt.value = true
        _isSettingStartPoint.value = true
    }

    /**
     * Rebuilds the candidates from the path, which drops any selection made by
     * onStartPointSelected.
     */
    override fun onRouteStartPointCancel() {
        _isSettingStartPoint.value = false
        _possibleStartPoints.value = areaFlightPath.getPossibleStartPoints(selectedSegmentNumber.value)
    }

    /**
     * indexOfFirst gives -1 when no candidate is selected, and that index goes to
     * RouteStartPoint.fromIndex unchanged. The path is updated on the IO dispatcher using the plan
     * and segment current at that moment.
     */
    override fun onRouteStartPointSet() {
        val startPointIndex: Int = possibleStartPoints.value.indexOfFirst { it.isSelected }
        val routeStartPoint: RouteStartPoint = RouteStartPoint.fromIndex(startPointIndex)
        _isSettingStartPoint.value = false

        viewModelScope.launch (Dispatchers.IO) {
            areaFlightPath.updateStartPoint(areaFlightPlan.value, selectedSegmentNumber.value, routeStartPoint)
            val segmentNumber: Int = selectedSegmentNumber.value
            val updatedMissionPoints: List<FlightPlanMapPointInfo> = areaFlightPath.getMissionPoints(segmentNumber)

            // With no waypoints after the update, only the summary is reset; the mission points
            // and candidates keep their previous values. With waypoints, both lists are refreshed
            // but the summary is not recomputed here.
            if (updatedMissionPoints.isEmpty()) {
                _summary.value = AreaFlightPlanSummary()
                return@launch
            }

            _missionPoints.value = updatedMissionPoints
            _possibleStartPoints.value = areaFlightPath.getPossibleStartPoints(segmentNumber)
        }
    }

    override fun onViewAdvancedSettings() {
        _menuState.value = FlightPlanMenuState.AREA_ADVANCED_SETTINGS
    }

    override fun onViewDetails() {
        _menuState.value = FlightPlanMenuState.AREA_DETAILS
    }

    override fun onViewPayload() {
        _menuState.value = FlightPlanMenuState.PAYLOAD
    }

    // region Helper Methods

    /**
     * Cancels the current coroutine holding [updateMissionPointsJob] and launches a new one that
     * recomputes the flight paths for [flightPlan] and [vertexList].
     */
    private suspend fun updateFlightPaths(flightPlan: AreaFlightPlan, vertexList: List<FlightPlanMapPointInfo>) {
        // cancel before adding a similar one
        updateMissionPointsJob?.let {
            // cancelAndJoin suspends until the old job has finished, so two recomputations never
            // run against areaFlightPath at the same time through this method.
            if(it.isActive) { it.cancelAndJoin() }
        }

        // The new job is launched into viewModelScope rather than run inline, so the caller does
        // not wait for the recomputation; loadFlightPlan instead joins the job it replaces and
        // then checks the result.
        updateMissionPointsJob = viewModelScope.launch(Dispatchers.IO) {
            restartFlightPaths(
                flightPlan = flightPlan,
                vertexList = vertexList,
            )
        }
    }
    // endregion Helper Methods
}

/** A mission point's position, compared when a loaded route is checked against the computed one. */
private fun FlightPlanMapPointInfo.toHistoryInfo() = latitude to longitude
