/*
 * Backs the screen that creates or edits a waypoint flight plan. Plan-wide settings live in a
 * state flow here, the per-waypoint list lives in IWaypointListManager, and map points come from
 * IFlightPlanMapManager. Collectors started in init chain these stores together. A plan change
 * refreshes the route-settings text and pushes global settings into every waypoint. A map-point
 * change patches waypoint positions, indices and the selection. A list or selection change
 * rebuilds the selected waypoint's text fields, and any plan or list change recomputes the
 * summary. Listener callbacks read the current value, build an updated one with the model's update
 * methods, write it back and raise the save prompt. Loading and saving run on the IO dispatcher
 * through FlightPlanRepository.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.waypoint

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_plan.BaseFlightPlanViewModel
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointFlightPlanMapListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointPayloadSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository
import ai.evtalix.aircontrol2.feature.flight_plan.repository.IFlightPlanMapManager
import ai.evtalix.aircontrol2.feature.flight_plan.repository.IWaypointListManager
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMenuState
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType
import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.RotationDirectionType
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.GlobalWaypointScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlanSummary
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointSettingsScreenInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet
import ai.evtalix.aircontrol2.util.ext.convertMphToMetersPerSecond
import ai.evtalix.aircontrol2.util.ext.getValueWithin

import android.app.Application
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.mapbox.geojson.Point

import dji.v5.common.utils.GpsUtils

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Implements the map, waypoint-details, payload and route-settings listener interfaces, so each UI
 * panel calls straight into this one object. The map and list managers are internal so that other
 * code in the same module can reach them.
 */
class CreateEditWaypointFlightPlanViewModel @Inject constructor(
    application: Application,
    internal val flightPlanMapManager: IFlightPlanMapManager,
    private val flightPlanRepository: FlightPlanRepository,
    internal val waypointListManager: IWaypointListManager
) : BaseFlightPlanViewModel(application, flightPlanMapManager),
    IWaypointFlightPlanMapListener, IWaypointDetailsListener, IWaypointPayloadSettingsListener,
    IWaypointRouteSettingsListener {

    // region Settings
    internal val _flightPlan = MutableStateFlow(WaypointFlightPlan())
    /**
     * Read-only view that every collector and callback reads from. Writes go through _flightPlan,
     * which is internal rather than private, so code in the same module can also set it.
     */
    val flightPlan = _flightPlan.asStateFlow()

    /**
     * Written only by the combine collector in init, so it always reflects the latest pair of plan
     * and waypoint list.
     */
    private val _flightPlanSummary = MutableStateFlow(WaypointFlightPlanSummary())
    val flightPlanSummary = _flightPlanSummary.asStateFlow()

    /**
     * Holds the route-settings fields as raw text while the user types. The String onFieldChange
     * overload writes here, and onFieldDone parses the text into flightPlan. Each plan emission
     * also refreshes it through update(flightPlan).
     */
    private val _routeSettingsScreenInfo = MutableStateFlow(GlobalWaypointScreenInfo())
    val routeSettingsScreenInfo = _routeSettingsScreenInfo.asStateFlow()

    /**
     * The same kind of raw-text state, but for the selected waypoint. It is rebuilt from the
     * stored waypoint when the selection or the list changes, or when onFieldDone rejects the
     * typed text.
     */
    private val _settingsScreenInfo = MutableStateFlow(WaypointSettingsScreenInfo())
    val settingsScreenInfo = _settingsScreenInfo.asStateFlow()
    // endregion

    // region Waypoints
    val waypointList = waypointListManager.getWaypointList()
    // endregion

    init {
        // Runs on the initial value and on every later plan change. Writing the list here also
        // fires the list collectors and the summary combine below, so a single global edit ripples
        // through all derived state.
        flightPlan.onEach { flightPlan ->
            _routeSettingsScreenInfo.value = routeSettingsScreenInfo.value.update(flightPlan)

            // If flight plan's updated, update the waypoint list to take flight plan settings
            val updatedList = waypointList.value.map {
                // Each waypoint takes the plan's global settings through its own
                // updateFromGlobalSettings.
                it.updateFromGlobalSettings(flightPlan)
            }
            waypointListManager.updateList(updatedList)
        }.launchIn(viewModelScope)

        // Keeps waypoints in step with map edits such as drags and coordinate changes sent to the
        // map manager. The collector only replaces entries in a copy of the current list; it never
        // adds or removes them, so list length is set elsewhere.
        flightPlanMapManager.mapPointList.onEach { pointList ->
            // Update waypoint list from map point change
            val currentList = waypointList.value
            val updatedList = currentList.toMutableList()
            // A map point at position i is matched to the waypoint whose stored index is i. If
            // updateFromMap returns null, the existing waypoint is kept; for example, moving point
            // 1 replaces slot 1 only when updateFromMap yields a value.
            pointList.forEachIndexed { index, point ->
                val waypoint = currentList.firstOrNull { it.index == index }
                if (waypoint != null) {
                    val updatedWaypoint = waypoint.updateFromMap(point)
                    if (updatedWaypoint != null) {
                        updatedList[index] = updatedWaypoint
                    }
                }
            }
            // updateCore(index) re-stamps every waypoint with its list position. Other methods
            // rely on this when they write back with updatedList[waypoint.index].
            waypointListManager.updateList(updatedList.mapIndexed { index, waypoint ->
                waypoint.updateCore(index)
            })

            // Update selected waypoint index, -1 if no point is selected
            _selectedWaypointIndex.value =
                if (pointList.isEmpty()) 0 else pointList.indexOfFirst { it.isSelected }
        }.launchIn(viewModelScope)

        // Rebuilds the waypoint text fields when the selection moves. An index outside the list,
        // such as -1 when no map point is selected, yields a blank WaypointSettingsScreenInfo.
        selectedWaypointIndex.onEach { index ->
            val waypoint = waypointList.value.getOrNull(index)
            _settingsScreenInfo.value = if (waypoint != null) {
                WaypointSettingsScreenInfo(waypoint)
            } else {
                WaypointSettingsScreenInfo()
            }
        }.launchIn(viewModelScope)

        // If the list shrinks past the selection, for example when index 4 is selected and the
        // list drops to 3 entries, the selection moves to index 2. That write also fires the
        // selection collector above, which builds the same screen info again.
        waypointListManager.getWaypointList().onEach { waypointList ->
            // On list update, update our settings info
            val updatedWaypoint = waypointList.getOrNull(selectedWaypointIndex.value)
            _settingsScreenInfo.value = if (updatedWaypoint != null) {
                WaypointSettingsScreenInfo(updatedWaypoint)
            } else {
                val lastWaypoint = waypointList.lastOrNull()
                if (lastWaypoint != null) {
                    // If can't return selected waypoint, return last waypoint
                    // And update index
                    _selectedWaypointIndex.value = waypointList.lastIndex
                    WaypointSettingsScreenInfo(lastWaypoint)
                } else {
                    // If waypoint list is empty, no selected waypoint
                    WaypointSettingsScreenInfo()
                }
            }
        }.launchIn(viewModelScope)

        // combine first emits once both flows have a value, then again whenever either changes.
        // The paired values are folded into the previous summary through updateSummary.
        combine(
            flightPlan,
            waypointListManager.getWaypointList()
        ) { flightPlan, waypointList ->
            flightPlan to waypointList
        }.onEach { (flightPlan, waypointList) ->
            _flightPlanSummary.value = flightPlanSummary.value.updateSummary(flightPlan, waypointList)
        }.launchIn(viewModelScope)
    }

    /**
     * Both values are captured on the calling thread before the IO launch. The helper therefore
     * works with the state as it stood when the point was tapped, even if later edits arrive
     * first.
     */
    fun addPoint(point: Point) {
        val flightPlan = flightPlan.value
        val waypointList = waypointList.value
        viewModelScope.launch(Dispatchers.IO) {
            addPointToFlightPlan(point, waypointList, flightPlan)
        }
    }

    /**
     * Both stores are cleared explicitly, because the map-point collector never shortens the
     * waypoint list on its own.
     */
    fun clearWaypoints() {
        flightPlanMapManager.clearMapPoints()
        waypointListManager.updateList(emptyList())
    }

    /**
     * The pending name is committed first through onNameDone, which also raises the save prompt.
     * Checks then run in order and stop at the first failure, so only one toast shows: an UNKNOWN
     * camera model fails before the count check. A plan with 1 waypoint passes the camera check
     * and then fails the count.
     */
    fun closeAndValidateInputs(): Boolean {
        // Check if name has been set on close
        onNameDone()

        // Check if camera model has been selected
        when (flightPlan.value.selectedCameraModel) {
            WaypointMissionCameraModelOption.UNKNOWN -> {
                // Sets the toast for an unselected camera model and stops before the waypoint
                // count is checked.
                toastMessage.value = R.string.select_aircraft_error
                return false
            }
            else -> {}
        }

        // Check if we have at least 2 waypoints
        val canSave = waypointList.value.size >= 2
        if (!canSave) {
            // Sets the toast for too few waypoints and falls through to return false.
            toastMessage.value = R.string.waypoint_count_error
        }
        return canSave
    }

    /**
     * Loads a stored plan by id and rebuilds the map points, the waypoint list, the plan and the
     * selection from its KML file. The work runs on the IO dispatcher.
     */
    fun loadFlightPlan(id: String) {

        viewModelScope.launch(Dispatchers.IO) {

            // Reset state
            _hasStartedEdit.value = false
            _isEditMapEnabled.value = false
            _needsSavePrompt.value = false

            val dbFlightPlan = flightPlanRepository.getFlightPlan(id) ?: return@launch

            // A null result, when the KML cannot be read, falls back to a default plan and an
            // empty waypoint list below.
            val pair = flightPlanRepository.loadFlightPlanFromKml(
                dbFlightPlan,
                scopedStorageService
            )

            var flightPlan = pair?.first ?: WaypointFlightPlan()
            // Sentinel until the first offset has been computed
            var geoidOffset = -10000.0

            val waypoints = pair?.second ?: emptyList()
            // Every waypoint is given the geoid offset at the first waypoint's coordinates,
            // converted from meters to feet. The sentinel check records that value only once, for
            // the plan-level height.
            val waypointList = waypoints.map {
                val offset = GpsUtils.getGeoidOffset(waypoints.first().latitude, waypoints.first().longitude)
                val relativeFeet = offset.convertMetersToFeet()
                if (geoidOffset == -10000.0) {
                    // Only set altitude offset once
                    // If flight plan style is ASL, we will pass offset to the flight plan screen to show
                    geoidOffset = relativeFeet
                }
                SingleFlightPlanWaypoint(
                    geoidHeight = relativeFeet,
                    original = it
                )
            }
            // Map points use their list position as id. They are created not draggable, and only
            // the last one is selected, which matches the selection set at the end of this method.
            val mapPointList = waypointList.mapIndexed { index, waypoint ->
                FlightPlanMapPointInfo(
                    id = index,
                    isDraggable = false,
                    isSelected = index == waypointList.lastIndex,
                    latitude = waypoint.latitude,
                    longitude = waypoint.longitude
                )
            }
            flightPlanMapManager.loadMapPoints(mapPointList)
            // The list is written after the map points, so it replaces whatever the map-point
            // collector derived from the previous list.
            waypointListManager.updateList(waypointList)

            // The waypoints.isNotEmpty() guard matters: with no waypoints the offset would still
            // hold the sentinel. The plan is passed through updateGlobalSettings again, with its
            // unchanged relative altitude, after the geoid height is set.
            if (flightPlan.altitudeMode == WaypointMissionAltitudeModeOption.ASL && waypoints.isNotEmpty()) {
                // Apply the geoid offset for ASL flight plans
                flightPlan.geoidHeightFeet = geoidOffset
                flightPlan = flightPlan.updateGlobalSettings(
                    relativeAltitude = flightPlan.relativeAltitude
                )
            }

            // The id comes from the argument, while the name and last-modified time come from the
            // database record rather than from the KML-parsed plan.
            _flightPlan.value = flightPlan.updateCore(
                id = id,
                lastModifiedTimestamp = dbFlightPlan.lastModified,
                name = dbFlightPlan.missionName
            )

            // This is -1 for an empty plan, which the selection collector turns into blank
            // waypoint text.
            _selectedWaypointIndex.value = waypointList.lastIndex

            // The flag is raised only when the KML yielded a plan. A record whose file could not
            // be parsed still publishes the defaults above, but leaves the flag unset.
            if (pair?.first != null) {
                _hasLoadedFlightPlan.value = true
            }
        }
    }

    /**
     * Validation runs synchronously, so a failing check shows its toast and nothing is written. On
     * success the snapshots go to the repository with the chosen file URI. The state is then
     * reloaded by the snapshot's id, which shows the saved toast.
     */
    fun onSave(uri: Uri) {
        if (!closeAndValidateInputs()) {
            return
        }
        val flightPlan = flightPlan.value
        val flightPlanSummary = flightPlanSummary.value
        val waypointList = waypointList.value
        viewModelScope.launch(Dispatchers.IO) {
            flightPlanRepository.saveWaypointFlightPlan(
                flightPlan,
                uri,
                scopedStorageService,
                flightPlanSummary,
                waypointList
            )
            reloadFlightPlan(flightPlan.id)
        }
    }

    fun onStartEdit() {
        _hasStartedEdit.value = true
    }

    /**
     * This follows the same path as onSave, but there is no URI: the repository's update call
     * writes over the existing record before the reload.
     */
    fun onUpdate() {
        if (!closeAndValidateInputs()) {
            return
        }
        val flightPlan = flightPlan.value
        val waypointList = waypointList.value
        val flightPlanSummary = flightPlanSummary.value

        viewModelScope.launch(Dispatchers.IO) {
            flightPlanRepository.updateWaypointFlightPlan(
                flightPlan,
                scopedStorageService,
                flightPlanSummary,
                waypointList
            )
            reloadFlightPlan(flightPlan.id)
        }
    }

    /**
     * Rereads a just-saved plan so the in-memory state matches what the KML now holds. Unlike
     * loadFlightPlan, it leaves the map points, the edit flags and the selection untouched. The
     * saved toast and the cleared prompt appear only when the record is found; a missing record
     * returns silently.
     */
    private suspend fun reloadFlightPlan(id: String) {
        val dbFlightPlan = flightPlanRepository.getFlightPlan(id) ?: return

        val pair = flightPlanRepository.loadFlightPlanFromKml(
            dbFlightPlan,
            scopedStorageService
        )

        var flightPlan = pair?.first ?: WaypointFlightPlan()
        // Sentinel until the first offset has been computed
        var geoidOffset = -10000.0

        val waypoints = pair?.second ?: emptyList()
        val waypointList = waypoints.map {
            // This uses the same first-waypoint geoid lookup as loadFlightPlan, so every waypoint
            // carries the same height in feet.
            val offset = GpsUtils.getGeoidOffset(waypoints.first().latitude, waypoints.first().longitude)
            val relativeFeet = offset.convertMetersToFeet()
            if (geoidOffset == -10000.0) {
                // Only set altitude offset once
                // If flight plan style is ASL, we will pass offset to the flight plan screen to show
                geoidOffset = relativeFeet
            }
            SingleFlightPlanWaypoint(
                geoidHeight = relativeFeet,
                original = it
            )
        }
        waypointListManager.updateList(waypointList)

        // As in loadFlightPlan, the offset is applied only when waypoints exist, since it
        // otherwise still holds the sentinel.
        if (flightPlan.altitudeMode == WaypointMissionAltitudeModeOption.ASL && waypoints.isNotEmpty()) {
            // Apply the geoid offset for ASL flight plans
            flightPlan.geoidHeightFeet = geoidOffset
            flightPlan = flightPlan.updateGlobalSettings(
                relativeAltitude = flightPlan.relativeAltitude
            )
        }

        // This takes the id from the database record, where loadFlightPlan uses its argument.
        _flightPlan.value = flightPlan.updateCore(
            id = dbFlightPlan.id,
            lastModifiedTimestamp = dbFlightPlan.lastModified,
            name = dbFlightPlan.missionName
        )
        toastMessage.value = R.string.saved
        _needsSavePrompt.value = false
    }

    /**
     * Opens the map-settings dialog through the base class's navigation event.
     */
    override fun onChangeLayers() {
        navigate(SingleEvent(NavEvent.To(
            directions = R.id.action_createEditWaypointFlightPlanFragment_to_mapSettingsDialogFragment
        )))
    }

    /**
     * An empty list returns before the save prompt is raised, so a no-op delete does not mark the
     * plan as changed.
     */
    override fun onDeleteSelectedPoint() {

        val updatedWaypointList = waypointList.value.toMutableList()
        if (updatedWaypointList.isEmpty()) {
            return
        }
        _needsSavePrompt.value = true

        val index = selectedWaypointIndex.value
        val updatedMapPointList = mapPointList.value.toMutableList()

        updatedMapPointList.removeAt(index)
        // The waypoint at the selected position is removed, and the shortened list is written
        // before the map manager is told to delete the point.
        updatedWaypointList.removeAt(index)

        if (updatedWaypointList.isEmpty()) {
            // When the last waypoint is deleted, there is nothing left for the waypoint panel to
            // show, so the menu switches to route settings.
            onViewRouteSettings()
        }

        waypointListManager.updateList(updatedWaypointList)

        flightPlanMapManager.onPointDelete(index)
    }

    /**
     * Only the map points are reloaded in reverse order. Any waypoint changes reach the list
     * through the map-point collector.
     */
    override fun onReverseWaypoints() {
        _needsSavePrompt.value = true

        // Reverse the current map point list
        val updatedPointList = mapPointList.value.reversed()

        // Selected point
        _selectedWaypointIndex.value = updatedPointList.lastIndex - selectedWaypointIndex.value
        // The selection is mirrored so the same point stays selected: with 5 points and index 1
        // selected, the new index is 4 − 1 = 3.
        flightPlanMapManager.loadMapPoints(updatedPointList)
    }

    /**
     * The old flag is read before it is flipped. Entering edit mode selects the last waypoint, and
     * leaving it passes -1 so that no point is selected.
     */
    override fun onToggleEditMap() {
        val editMap = isEditMapEnabled.value
        _isEditMapEnabled.value = !editMap

        if (!editMap) {
            // If not in edit map mode, set last waypoint to selected
            onStartMapEdit(waypointList.value.lastIndex)
        } else {
            // If in edit mode, remove selected waypoint
            onStartMapEdit(-1)
        }
    }

    /**
     * Appends a new action to the waypoint at waypoint.index, seeded with per-type defaults, then
     * shows the type's toast. The save prompt is raised even when the index no longer exists and
     * the method returns early.
     */
    override fun onAddAction(
        actionType: WaypointActionType,
        waypoint: SingleFlightPlanWaypoint
    ) {

        _needsSavePrompt.value = true

        val updatedList = waypointList.value.toMutableList()
        val updatedWaypoint = updatedList.getOrNull(waypoint.index) ?: return

        val updatedActionList = updatedWaypoint.actionList.toMutableList()


        // Each new action starts with its default values
        val action = when (actionType) {

            // Zoom starts with intData1 set to 2.
            WaypointActionType.CAMERA_ZOOM -> {
                SingleWaypointAction(actionType)
                    .updateIntData(
                        intData1 = 2,
                    )
            }

            // The starting distance of 10 goes through getValidIntervalDistance along with the
            // waypoint's speed, converted from mph to meters per second. The stored value may
            // therefore differ from 10.
            WaypointActionType.DISTANCE_INTERVAL_SHOT -> {
                SingleWaypointAction(actionType)
                    .updateIntData(
                        intData1 = FlightPlanConstants.getValidIntervalDistance(
                            originalDistanceInterval = 10,
                            speedMetersPerSec = updatedWaypoint.speed.convertMphToMetersPerSecond(),
                        )
                    )
            }

            // A timed interval starts with intData1 set to 3.
            WaypointActionType.TIMED_INTERVAL_SHOT -> {
                SingleWaypointAction(actionType)
                    .updateIntData(
                        intData1 = 3
                    )
            }

            // For a fixed-angle shot only intData3 is seeded, with 1. In onActionUpdate that field
            // is clamped to the zoom range.
            WaypointActionType.FIXED_ANGLE_SHOT -> {
                SingleWaypointAction(actionType)
                    .updateIntData(
                        intData3 = 1
                    )
            }

            // Hover starts with intData1 set to 10. onActionUpdate clamps this field to the hover
            // range in seconds.
            WaypointActionType.HOVER -> {
                SingleWaypointAction(actionType)
                    .updateIntData(
                        intData1 = 10
                    )
            }

            WaypointActionType.CREATE_FOLDER -> {
                SingleWaypointAction(actionType)
            }

            // The default text uses the 1-based waypoint number: the waypoint at index 2 gets
            // "Waypoint3".
            WaypointActionType.START_RECORDING -> {
                SingleWaypointAction(actionType)
                    .updateTextData(
                        text = "Waypoint${waypoint.index + 1}"
                    )
            }

            // Photos use the same 1-based naming as recordings.
            WaypointActionType.TAKE_PHOTO -> {
                SingleWaypointAction(actionType)
                    .updateTextData(
                        text = "Waypoint${waypoint.index + 1}"
                    )
            }

            else -> {
                SingleWaypointAction(actionType)
            }
        }

        updatedActionList.add(action)
        val updatedActionWaypoint = updatedWaypoint.updateActions(
            actionList = updatedActionList
        )
        // The write goes back to the waypoint's own index, which equals its list position because
        // of the map-point collector.
        updatedList[waypoint.index] = updatedActionWaypoint
        waypointListManager.updateList(updatedList)

        toastMessage.value = actionType.getAddedToastMessage()
    }

    /**
     * Removes every action whose id matches. If none match, the unchanged list is still written
     * back and the save prompt is still raised.
     */
    override fun onActionDelete(
        action: SingleWaypointAction,
        waypoint: SingleFlightPlanWaypoint
    ) {

        _needsSavePrompt.value = true

        val updatedList = waypointList.value.toMutableList()
        val updatedWaypoint = updatedList.getOrNull(waypoint.index) ?: return

        val updatedActionList = updatedWaypoint.actionList.toMutableList()

        updatedActionList.removeIf { it.id == action.id }
        val updatedActionWaypoint = updatedWaypoint.updateActions(
            actionList = updatedActionList
        )
        updatedList[waypoint.index] = updatedActionWaypoint
        waypointListManager.updateList(updatedList)
    }

    /**
     * fromIndex and toIndex are positions in the waypoint's action list. toIndex is applied after
     * the removal: moving from 0 to 2 in [A, B, C] removes A to give [B, C], then inserts it to
     * give [B, C, A].
     */
    override fun onActionOrderChange(
        fromIndex: Int,
        toIndex: Int,
        waypoint: SingleFlightPlanWaypoint
    ) {
        _needsSavePrompt.value = true

        val updatedWaypoint = waypointList.value.getOrNull(waypoint.index) ?: return
        val updatedActionList = updatedWaypoint.actionList.toMutableList()
        val selectedAction = updatedActionList.removeAt(fromIndex)
        updatedActionList.add(toIndex, selectedAction)
        updateWaypointList(updatedWaypoint.updateActions(updatedActionList))
    }

    /**
     * Replaces the action with the same id and clamps its numeric fields to the
     * FlightPlanConstants range for its type before writing. Values are clamped as doubles and
     * then rounded back to Int.
     */
    override fun onActionUpdate(
        updatedAction: SingleWaypointAction,
        waypoint: SingleFlightPlanWaypoint
    ) {
        _needsSavePrompt.value = true

        val updatedWaypoint = waypointList.value.getOrNull(waypoint.index) ?: return

        val updatedActionList = updatedWaypoint.actionList.toMutableList()
        val updatedActionIndex = updatedActionList.indexOfFirst { it.id == updatedAction.id }

        // Clamp the entered values to their valid ranges
        when (updatedAction.type) {

            // Rotation angle is limited to the aircraft yaw range.
            WaypointActionType.AIRCRAFT_ROTATE -> {
                val action = updatedAction
                    .updateIntData(
                        intData1 = updatedAction.intData1.getValueWithin(
                            minValue = FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES.start.toDouble(),
                            maxValue = FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES.endInclusive.toDouble()
                        ).roundToInt()
                    )
                updatedActionList[updatedActionIndex] = action
                updateWaypointList(updatedWaypoint.updateActions(updatedActionList))
            }

            WaypointActionType.CAMERA_ZOOM -> {
                val action = updatedAction
                    .updateIntData(
                        intData1 = updatedAction.intData1.getValueWithin(
                            minValue = FlightPlanConstants.MAVIC_3_SERIES_ZOOM_RANGE_X.start.toDouble(),
                            maxValue = FlightPlanConstants.MAVIC_3_SERIES_ZOOM_RANGE_X.endInclusive.toDouble()
                        ).roundToInt()
                    )
                updatedActionList[updatedActionIndex] = action
                updateWaypointList(updatedWaypoint.updateActions(updatedActionList))
            }

            // The distance is not simply clamped. It goes through getValidIntervalDistance with
            // the waypoint's speed in meters per second, the same rule used for the default in
            // onAddAction.
            WaypointActionType.DISTANCE_INTERVAL_SHOT -> {
                val action = updatedAction
                    .updateIntData(
                        intData1 = FlightPlanConstants.getValidIntervalDistance(
                            originalDistanceInterval = updatedAction.intData1,
                            speedMetersPerSec = updatedWaypoint.speed.convertMphToMetersPerSecond()
                        )
                    )
                updatedActionList[updatedActionIndex] = action
                updateWaypointList(updatedWaypoint.updateActions(updatedActionList))
            }

            WaypointActionType.GIMBAL_PITCH_ROTATION -> {
                val action = updatedAction
                    .updateIntData(
                        intData1 = updatedAction.intData1.getValueWithin(
                            minValue = FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES.start.toDouble(),
                            maxValue = FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES.endInclusive.toDouble()
                        ).roundToInt()
                    )
                updatedActionList[updatedActionIndex] = action
                updateWaypointList(updatedWaypoint.updateActions(updatedActionList))
            }

            WaypointActionType.HOVER -> {
                val action = updatedAction
                    .updateIntData(
                        intData1 = updatedAction.intData1.getValueWithin(
                            minValue = FlightPlanConstants.WAYPOINT_HOVER_RANGE_SEC.start.toDouble(),
                            maxValue = FlightPlanConstants.WAYPOINT_HOVER_RANGE_SEC.endInclusive.toDouble()
                        ).roundToInt()
                    )
                updatedActionList[updatedActionIndex] = action
                updateWaypointList(updatedWaypoint.updateActions(updatedActionList))
            }

            // Each of the three fields gets its own range: intData1 the gimbal range, intData2 the
            // aircraft yaw range, and intData3 the zoom range.
            WaypointActionType.FIXED_ANGLE_SHOT -> {
                val action = updatedAction
                    .updateIntData(
                        intData1 = updatedAction.intData1.getValueWithin(
                            minValue = FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES.start.toDouble(),
                            maxValue = FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES.endInclusive.toDouble()
                        ).roundToInt(),
                        intData2 = updatedAction.intData2.getValueWithin(
                            minValue = FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES.start.toDouble(),
                            maxValue = FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES.endInclusive.toDouble()
                        ).roundToInt(),
                        intData3 = updatedAction.intData3.getValueWithin(
                            minValue = FlightPlanConstants.MAVIC_3_SERIES_ZOOM_RANGE_X.start.toDouble(),
                            maxValue = FlightPlanConstants.MAVIC_3_SERIES_ZOOM_RANGE_X.endInclusive.toDouble()
                        ).roundToInt()
                    )
                updatedActionList[updatedActionIndex] = action
                updateWaypointList(updatedWaypoint.updateActions(updatedActionList))
            }

            // The interval in seconds is limited to WAYPOINT_TIMED_INTERVAL_RANGE_SEC.
            WaypointActionType.TIMED_INTERVAL_SHOT -> {
                val action = updatedAction
                    .updateIntData(
                        intData1 = updatedAction.intData1.getValueWithin(
                            minValue = FlightPlanConstants.WAYPOINT_TIMED_INTERVAL_RANGE_SEC.start.toDouble(),
                            maxValue = FlightPlanConstants.WAYPOINT_TIMED_INTERVAL_RANGE_SEC.endInclusive.toDouble()
                        ).roundToInt()
                    )
                updatedActionList[updatedActionIndex] = action
                updateWaypointList(updatedWaypoint.updateActions(updatedActionList))
            }

            else -> {
                // Types without a listed range are stored as given.
                updatedActionList[updatedActionIndex] = updatedAction
                updateWaypointList(updatedWaypoint.updateActions(updatedActionList))
            }
        }
    }

    /**
     * The numeric overload commits straight to the waypoint. Yaw and pitch are rounded to whole
     * degrees, so 12.6 is stored as 13. Altitude and speed are stored as doubles.
     */
    override fun onFieldChange(
        fieldType: MultiInputFieldType,
        value: Float,
        waypoint: SingleFlightPlanWaypoint
    ) {

        _needsSavePrompt.value = true

        val updatedWaypoint = waypointList.value.getOrNull(waypoint.index) ?: return
        val updatedList = when (fieldType) {

            MultiInputFieldType.AIRCRAFT_YAW_ROTATION -> {
                updatedWaypoint.updateSettings(
                    aircraftYaw = value.roundToInt()
                )
            }

            MultiInputFieldType.GIMBAL_PITCH_ROTATION -> {
                updatedWaypoint.updateSettings(
                    gimbalPitch = value.roundToInt()
                )
            }

            MultiInputFieldType.ALTITUDE -> {
                updatedWaypoint.updateSettings(
                    relativeAltitude = value.toDouble()
                )
            }

            MultiInputFieldType.SPEED -> {
                updatedWaypoint.updateSettings(
                    speed = value.toDouble()
                )
            }

            // Handled by coordinate method
            else -> updatedWaypoint
        }
        updateWaypointList(updatedList)
    }

    /**
     * The text overload only updates the waypoint's on-screen text. It neither touches the
     * waypoint nor raises the save prompt; onFieldDone parses the text later.
     */
    override fun onFieldChange(
        fieldType: MultiInputFieldType,
        value: String,
        waypoint: SingleFlightPlanWaypoint
    ) {

        val settingsScreenInfo = settingsScreenInfo.value

        _settingsScreenInfo.value = when (fieldType) {

            MultiInputFieldType.ALTITUDE -> {
                settingsScreenInfo.update(relativeAltitude = value)
            }

            MultiInputFieldType.AIRCRAFT_YAW_ROTATION -> {
                settingsScreenInfo.update(definedYawAngle = value)
            }

            MultiInputFieldType.GIMBAL_PITCH_ROTATION -> {
                settingsScreenInfo.update(gimbalPitch = value)
            }

            MultiInputFieldType.SPEED -> {
                settingsScreenInfo.update(speed = value)
            }

            MultiInputFieldType.LATITUDE -> {
                settingsScreenInfo.update(latitude = value)
            }

            MultiInputFieldType.LONGITUDE -> {
                settingsScreenInfo.update(longitude = value)
            }

            else -> settingsScreenInfo
        }
    }

    /**
     * Parses the pending text for one field. Unparseable text, such as an empty field or "12a",
     * restores all waypoint text from the stored waypoint. Yaw and pitch must parse as Int, so
     * "12.5" is rejected and reverted, while altitude and speed accept decimals.
     */
    override fun onFieldDone(
        fieldType: MultiInputFieldType,
        waypoint: SingleFlightPlanWaypoint
    ) {

        _needsSavePrompt.value = true

        val screenInfo = settingsScreenInfo.value
        val updatedWaypoint = waypointList.value.getOrNull(waypoint.index) ?: return

        when (fieldType) {

            MultiInputFieldType.ALTITUDE -> {
                // If user attempted to clear without updating, reset as old value
                if (screenInfo.relativeAltitude.toDoubleOrNull() == null) {
                    _settingsScreenInfo.value = WaypointSettingsScreenInfo(updatedWaypoint)
                } else {
                    updateWaypointList(updatedWaypoint.updateSettings(
                        relativeAltitude = screenInfo.relativeAltitude.toDouble()
                    ))
                }
            }

            MultiInputFieldType.SPEED -> {
                // If user attempted to clear without updating, reset as old value
                if (screenInfo.speed.toDoubleOrNull() == null) {
                    _settingsScreenInfo.value = WaypointSettingsScreenInfo(updatedWaypoint)
                } else {
                    updateWaypointList(updatedWaypoint.updateSettings(
                        speed = screenInfo.speed.toDouble()
                    ))
                }
            }

            MultiInputFieldType.AIRCRAFT_YAW_ROTATION -> {
                // If user attempted to clear without updating, reset as old value
                if (screenInfo.definedYawAngle.toIntOrNull() == null) {
                    _settingsScreenInfo.value = WaypointSettingsScreenInfo(updatedWaypoint)
                } else {
                    updateWaypointList(updatedWaypoint.updateSettings(
                        aircraftYaw = screenInfo.definedYawAngle.toInt()
                    ))
                }
            }

            MultiInputFieldType.GIMBAL_PITCH_ROTATION -> {
                // If user attempted to clear without updating, reset as old value
                if (screenInfo.gimbalPitch.toIntOrNull() == null) {
                    _settingsScreenInfo.value = WaypointSettingsScreenInfo(updatedWaypoint)
                } else {
                    updateWaypointList(updatedWaypoint.updateSettings(
                        gimbalPitch = screenInfo.gimbalPitch.toInt()
                    ))
                }
            }

            // Coordinates are not written to the list here. They go to the map manager, and the
            // waypoint picks up the new position through the map-point collector.
            MultiInputFieldType.LATITUDE -> {
                // If user attempted to clear without updating, reset as old value
                if (screenInfo.latitude.toDoubleOrNull() == null) {
                    _settingsScreenInfo.value = WaypointSettingsScreenInfo(updatedWaypoint)
                } else {
                    // Latitude is limited to −90..90, so typing "95" places the point at 90.
                    val latValue = screenInfo.latitude.toDouble().getValueWithin(
                        minValue = -90.0,
                        maxValue = 90.0
                    )
                    flightPlanMapManager.onPointLocationChange(
                        index = waypoint.index,
                        latitude = latValue,
                        longitude = updatedWaypoint.longitude
                    )
                }
            }

            MultiInputFieldType.LONGITUDE -> {
                // If user attempted to clear without updating, reset as old value
                if (screenInfo.longitude.toDoubleOrNull() == null) {
                    _settingsScreenInfo.value = WaypointSettingsScreenInfo(updatedWaypoint)
                } else {
                    // Longitude is limited to −180..180, so "−200" becomes −180.
                    val longValue = screenInfo.longitude.toDouble().getValueWithin(
                        minValue = -180.0,
                        maxValue = 180.0
                    )
                    flightPlanMapManager.onPointLocationChange(
                        index = waypoint.index,
                        latitude = updatedWaypoint.latitude,
                        longitude = longValue
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Adds incrementValue to the current value. Latitude and longitude are sent through the map
     * manager as in onFieldDone, while altitude is written straight to the waypoint. Other field
     * types change nothing, though the save prompt is still raised.
     */
    override fun onFieldStep(
        fieldType: MultiInputFieldType,
        incrementValue: Double,
        waypoint: SingleFlightPlanWaypoint
    ) {

        _needsSavePrompt.value = true

        val updatedWaypoint = waypointList.value.getOrNull(waypoint.index) ?: return

        when (fieldType) {
            MultiInputFieldType.LATITUDE -> {
                flightPlanMapManager.onPointLocationChange(
                    index = waypoint.index,
                    latitude = updatedWaypoint.latitude + incrementValue,
                    longitude = updatedWaypoint.longitude
                )
            }

            MultiInputFieldType.LONGITUDE -> {
                flightPlanMapManager.onPointLocationChange(
                    index = waypoint.index,
                    latitude = updatedWaypoint.latitude,
                    longitude = updatedWaypoint.longitude + incrementValue
                )
            }

            MultiInputFieldType.ALTITUDE -> {
                updateWaypointList(updatedWaypoint.updateSettings(
                    relativeAltitude = updatedWaypoint.relativeAltitude + incrementValue
                ))
            }

            else -> {}
        }
    }

    /**
     * Sets which of the waypoint's four settings follow the route-wide value. Any other toggle
     * type writes the waypoint back unchanged.
     */
    override fun onFieldToggle(
        fieldType: ToggleFieldType,
        value: Boolean,
        waypoint: SingleFlightPlanWaypoint
    ) {

        _needsSavePrompt.value = true

        val updatedWaypoint = waypointList.value.getOrNull(waypoint.index) ?: return

        val updatedList = when (fieldType) {
            ToggleFieldType.FOLLOW_ROUTE_ALTITUDE -> updatedWaypoint.updateFollowRouteSettings(
                useGlobalAltitude = value
            )

            ToggleFieldType.FOLLOW_ROUTE_SPEED -> updatedWaypoint.updateFollowRouteSettings(
                useGlobalSpeed = value
            )

            ToggleFieldType.FOLLOW_ROUTE_TRAVEL_TYPE -> updatedWaypoint.updateFollowRouteSettings(
                useGlobalTravelType = value
            )

            ToggleFieldType.FOLLOW_ROUTE_YAW -> updatedWaypoint.updateFollowRouteSettings(
                useGlobalAircraftYaw = value
            )

            else -> updatedWaypoint
        }

        updateWaypointList(updatedList)
    }

    /**
     * Steps forward and wraps around: with 3 waypoints and index 2 selected, the next index is 0.
     * The map manager and the local selection are both updated.
     */
    override fun onNextWaypoint() {
        val selectedIndex = selectedWaypointIndex.value
        val lastIndex = waypointList.value.lastIndex

        val newIndex = if (selectedIndex == lastIndex) {
            // Selecting next waypoint when we're at end
            // Loop to index 0
            0
        } else {
            selectedIndex + 1
        }

        flightPlanMapManager.onPointSelected(newIndex)
        _selectedWaypointIndex.value = newIndex
    }

    /**
     * Steps backward and wraps around: from index 0 it goes to lastIndex, so with 3 waypoints it
     * selects 2.
     */
    override fun onPreviousWaypoint() {
        val selectedIndex = selectedWaypointIndex.value
        val lastIndex = waypointList.value.lastIndex

        val newIndex = if (selectedIndex == 0) {
            // Selecting previous waypoint when we're at start
            // Loop to index last index of waypoint
            lastIndex
        } else {
            selectedIndex - 1
        }

        flightPlanMapManager.onPointSelected(newIndex)
        _selectedWaypointIndex.value = newIndex
    }

    /**
     * Sets the travel type for this waypoint alone; the route-wide overload below changes the plan
     * instead.
     */
    override fun onWaypointTravelTypeChange(
        type: WaypointTravelType,
        waypoint: SingleFlightPlanWaypoint
    ) {
        _needsSavePrompt.value = true

        // Update our specific point
        val updatedWaypoint = waypointList.value.getOrNull(waypoint.index) ?: return
        updateWaypointList(updatedWaypoint.updateSettings(
            waypointTravelType = type
        ))
    }

    /**
     * Stores the yaw rotation direction on the waypoint at waypoint.index.
     */
    override fun onYawRotationTypeChange(
        rotationDirectionType: RotationDirectionType,
        waypoint: SingleFlightPlanWaypoint
    ) {
        _needsSavePrompt.value = true

        val updatedWaypoint = waypointList.value.getOrNull(waypoint.index) ?: return
        updateWaypointList(updatedWaypoint.updateSettings(
            aircraftYawRotationDirection = rotationDirectionType
        ))
    }

    /**
     * Only the DEFINED yaw mode keeps the waypoint's current rotation direction. Any other mode
     * resets it to AUTO, so a stale direction never travels with a non-DEFINED yaw.
     */
    override fun onYawTypeChange(
        yawType: WaypointAircraftYawOption,
        waypoint: SingleFlightPlanWaypoint
    ) {
        _needsSavePrompt.value = true
        val updatedWaypoint = waypointList.value.getOrNull(waypoint.index) ?: return

        updateWaypointList(updatedWaypoint.updateSettings(
            aircraftYawMode = yawType,
            aircraftYawRotationDirection = when (yawType) {
                // Reset rotation direction if no longer defined
                WaypointAircraftYawOption.DEFINED -> updatedWaypoint.aircraftYawRotationDirection
                else -> RotationDirectionType.AUTO
            }
        ))
    }

    /**
     * The current plan and list are captured before the IO launch, and updateAltitudeMode works on
     * those snapshots.
     */
    override fun onAltitudeModeChange(altitudeModeOption: WaypointMissionAltitudeModeOption) {
        _needsSavePrompt.value = true

        val flightPlan = flightPlan.value
        val waypointList = waypointList.value

        viewModelScope.launch(Dispatchers.IO) {
            updateAltitudeMode(
                flightPlan,
                waypointList,
                altitudeModeOption
            )
        }
    }

    /**
     * Route-wide setters like this one only change the plan. The init collector then pushes the
     * change into every waypoint through updateFromGlobalSettings.
     */
    override fun onAircraftYawTypeChange(yaw: WaypointAircraftYawOption) {
        _needsSavePrompt.value = true
        _flightPlan.value = flightPlan.value.updateGlobalSettings(
            aircraftYaw = yaw
        )
    }

    /**
     * Stores the camera model. closeAndValidateInputs blocks saving while this is still UNKNOWN.
     */
    override fun onCameraSelected(cameraModelOption: WaypointMissionCameraModelOption) {
        _needsSavePrompt.value = true
        _flightPlan.value = flightPlan.value.updatePayload(
            selectedCameraModel = cameraModelOption
        )
    }

    /**
     * Sets the action taken when the mission completes, on the plan.
     */
    override fun onCompletionActionChange(action: MissionCompletionOption) {
        _needsSavePrompt.value = true
        _flightPlan.value = flightPlan.value.updateGlobalSettings(
            missionCompletionOption = action
        )
    }
    /**
     * Commits the typed name to the plan, or restores the stored name when the field was left
     * empty. The save prompt is raised in both cases.
     */
    override fun onNameDone() {
        _needsSavePrompt.value = true

        val globalSettings = routeSettingsScreenInfo.value
        if (globalSettings.name.isEmpty()) {
            // If user attempted to clear flight name without updating, reset as old value
            _routeSettingsScreenInfo.value = globalSettings.update(
                name = flightPlan.value.name
            )
        } else {
            _flightPlan.value = flightPlan.value.updateCore(
                name = globalSettings.name
            )
        }
    }

    /**
     * Only the on-screen text changes here; onNameDone commits it.
     */
    override fun onNameUpdate(name: String) {
        _routeSettingsScreenInfo.value = routeSettingsScreenInfo.value.update(
            name = name
        )
    }

    /**
     * Shows the route-settings panel. onDeleteSelectedPoint also calls this when the last waypoint
     * is removed.
     */
    override fun onViewRouteSettings() {
        _menuState.value = FlightPlanMenuState.ROUTE_SETTINGS
    }


    /**
     * The route-wide numeric overload commits to the plan directly. Safe takeoff altitude is
     * rounded to an Int, so 30.4 becomes 30, while altitude and speed keep decimals.
     */
    override fun onFieldChange(fieldType: MultiInputFieldType, value: Float) {
        _needsSavePrompt.value = true

        val updatedState = flightPlan.value
        _flightPlan.value = when (fieldType) {
            MultiInputFieldType.ALTITUDE -> {
                updatedState.updateGlobalSettings(
                    relativeAltitude = value.toDouble()
                )
            }

            MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE -> {
                updatedState.updateGlobalSettings(
                    safeTakeoffAltitude = value.roundToInt()
                )
            }

            MultiInputFieldType.SPEED -> {
                updatedState.updateGlobalSettings(
                    speed = value.toDouble()
                )
            }
            else -> updatedState
        }
    }

    /**
     * Like the waypoint text overload, this only updates the raw route-settings text and does not
     * raise the save prompt.
     */
    override fun onFieldChange(fieldType: MultiInputFieldType, value: String) {
        val screenInfo = routeSettingsScreenInfo.value
        _routeSettingsScreenInfo.value = when (fieldType) {
            MultiInputFieldType.ALTITUDE -> {
                screenInfo.update(relativeAltitude = value)
            }

            MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE -> {
                screenInfo.update(safeTakeoffAltitude = value)
            }

            MultiInputFieldType.SPEED -> {
                screenInfo.update(speed = value)
            }

            else -> {screenInfo}
        }
    }

    /**
     * Parses the pending route-settings text. Text that does not parse restores the fields from
     * the current plan through update(globalSettings). Safe takeoff altitude must parse as Int, so
     * "30.5" is reverted, while altitude and speed accept decimals.
     */
    override fun onFieldDone(fieldType: MultiInputFieldType) {
        _needsSavePrompt.value = true

        val screenInfo = routeSettingsScreenInfo.value
        val globalSettings = flightPlan.value
        when (fieldType) {

            MultiInputFieldType.ALTITUDE -> {
                // If user attempted to clear without updating, reset as old value
                if (screenInfo.relativeAltitude.toDoubleOrNull() == null) {
                    _routeSettingsScreenInfo.value = screenInfo.update(globalSettings)
                } else {
                    _flightPlan.value = globalSettings.updateGlobalSettings(
                        relativeAltitude = screenInfo.relativeAltitude.toDouble()
                    )
                }
            }

            MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE -> {
                // If user attempted to clear without updating, reset as old value
                if (screenInfo.safeTakeoffAltitude.toIntOrNull() == null) {
                    _routeSettingsScreenInfo.value = screenInfo.update(globalSettings)
                } else {
                    _flightPlan.value = globalSettings.updateGlobalSettings(
                        safeTakeoffAltitude = screenInfo.safeTakeoffAltitude.toInt()
                    )
                }
            }

            MultiInputFieldType.SPEED -> {
                // If user attempted to clear without updating, reset as old value
                if (screenInfo.speed.toDoubleOrNull() == null) {
                    _routeSettingsScreenInfo.value = screenInfo.update(globalSettings)
                } else {
                    _flightPlan.value = globalSettings.updateGlobalSettings(
                        speed = screenInfo.speed.toDouble()
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Steps route-wide altitude or safe takeoff altitude; any other field, including speed, leaves
     * the plan as it is. The safe takeoff sum is rounded with roundToInt, so 20 + 0.5 becomes 21.
     */
    override fun onFieldStep(fieldType: MultiInputFieldType, incrementValue: Double) {
        _needsSavePrompt.value = true

        val updatedState = flightPlan.value
        _flightPlan.value = when (fieldType) {
            MultiInputFieldType.ALTITUDE -> {
                updatedState.updateGlobalSettings(
                    relativeAltitude = updatedState.relativeAltitude + incrementValue
                )
            }

            MultiInputFieldType.SAFE_TAKEOFF_ALTITUDE -> {
                updatedState.updateGlobalSettings(
                    safeTakeoffAltitude = (updatedState.safeTakeoffAltitude + incrementValue).roundToInt()
                )
            }

            else -> updatedState
        }
    }

    /**
     * The value is written to climbToStartEnabled on the plan, whatever fieldType is passed.
     */
    override fun onFieldToggle(fieldType: ToggleFieldType, value: Boolean) {
        _needsSavePrompt.value = true

        val updatedState = flightPlan.value
        _flightPlan.value = updatedState.updateGlobalSettings(
            climbToStartEnabled = value
        )
    }

    /**
     * Sets the plan's gimbal control option.
     */
    override fun onGimbalControlChange(type: GimbalControlOption) {
        _needsSavePrompt.value = true
        _flightPlan.value = flightPlan.value.updateGlobalSettings(
            gimbalControlOption = type
        )
    }

    /**
     * Switches the menu to the payload panel.
     */
    override fun onViewPayload() {
        _menuState.value = FlightPlanMenuState.PAYLOAD
    }

    /**
     * Switches the menu to the waypoint-settings panel; the panel reads settingsScreenInfo for the
     * selected waypoint.
     */
    override fun onViewWaypointSettings() {
        _menuState.value = FlightPlanMenuState.WAYPOINT_SETTINGS
    }

    /**
     * Route-wide travel type; it reaches each waypoint through the plan collector in init.
     */
    override fun onWaypointTravelTypeChange(type: WaypointTravelType) {
        _needsSavePrompt.value = true
        _flightPlan.value = flightPlan.value.updateGlobalSettings(
            waypointTravelType = type
        )
    }

    //region private methods
    private fun updateWaypointList(
        waypoint: SingleFlightPlanWaypoint
    ) {
        // Replaces the slot at waypoint.index. This relies on each waypoint's index matching its
        // list position, which the map-point collector keeps by re-stamping with
        // updateCore(index).
        val updatedList = waypointList.value.toMutableList()
        updatedList[waypoint.index] = waypoint
        waypointListManager.updateList(updatedList)
    }
    //endregion
}
