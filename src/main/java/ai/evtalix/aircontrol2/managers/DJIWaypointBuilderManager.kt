/*
 * Converts between DJI WPMZ KMZ mission files and the app's waypoint flight plan model, in both
 * directions. loadKmzFile and loadExecutionKmzFile parse a file through WPMZManager and read only
 * its first template. They first map the template's global settings into a WaypointFlightPlan,
 * then pass that plan to DJIWaypointHandler to convert each SDK waypoint, and turn action groups
 * into app actions through DJIActionHandler. getTempKmzFile goes the other way: getBaseConfig,
 * createTemplate (getBaseInfo plus getActionGroups plus converted waypoints) and a timestamped
 * WaylineMission are handed to WPMZManager to write a temporary KMZ file. Units are converted at
 * this boundary, feet and mph in the app and meters and m/s in the SDK, and the class keeps no
 * state between calls.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.managers.util.DJIActionHandler
import ai.evtalix.aircontrol2.managers.util.DJIWaypointHandler
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionDroneTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.util.ext.convertFeetToMeters
import ai.evtalix.aircontrol2.util.ext.convertMetersPerSecondToMph
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet
import ai.evtalix.aircontrol2.util.ext.convertMphToMetersPerSecond

import android.util.Log

import com.dji.wpmzsdk.common.data.KMZInfo
import com.dji.wpmzsdk.common.data.Template
import com.dji.wpmzsdk.manager.WPMZManager

import dji.sdk.wpmz.value.mission.WaylineActionGroup
import dji.sdk.wpmz.value.mission.WaylineActionTriggerType
import dji.sdk.wpmz.value.mission.WaylineCoordinateMode
import dji.sdk.wpmz.value.mission.WaylineCoordinateParam
import dji.sdk.wpmz.value.mission.WaylineDroneInfo
import dji.sdk.wpmz.value.mission.WaylineDroneType
import dji.sdk.wpmz.value.mission.WaylineExitOnRCLostAction
import dji.sdk.wpmz.value.mission.WaylineExitOnRCLostBehavior
import dji.sdk.wpmz.value.mission.WaylineFlyToWaylineMode
import dji.sdk.wpmz.value.mission.WaylineLocationCoordinate3D
import dji.sdk.wpmz.value.mission.WaylineMission
import dji.sdk.wpmz.value.mission.WaylineMissionConfig
import dji.sdk.wpmz.value.mission.WaylinePayloadInfo
import dji.sdk.wpmz.value.mission.WaylinePayloadMeteringMode
import dji.sdk.wpmz.value.mission.WaylinePayloadParam
import dji.sdk.wpmz.value.mission.WaylinePayloadRate
import dji.sdk.wpmz.value.mission.WaylinePayloadReturnMode
import dji.sdk.wpmz.value.mission.WaylinePayloadScanningMode
import dji.sdk.wpmz.value.mission.WaylinePayloadType
import dji.sdk.wpmz.value.mission.WaylinePositioningType
import dji.sdk.wpmz.value.mission.WaylineTemplateWaypointInfo
import dji.sdk.wpmz.value.mission.WaylineWaypointYawParam
import dji.sdk.wpmz.value.mission.WaylineWaypointYawPathMode

import java.io.File
import java.io.IOException

import kotlin.math.roundToInt

/**
 * The usage pattern for this manager is
 * 1. Load KMZ file from disk, parse into a flight plan and its waypoints
 * 2. Edit flight plan in UI
 * 3. Serialize edited flight plan into KMZ file for upload
 */
class DJIWaypointBuilderManager {

    /**
     * Returns null when the templates are missing or empty, or when the first template has no
     * waypoint list. A missing config section or mission section does not fail the load: it is
     * logged and the plan keeps its defaults for those fields.
     */
    fun loadKmzFile(path: String): Pair<WaypointFlightPlan, List<SingleFlightPlanWaypoint>>? {
        val kmzInfo = getKmzInfo(path)
        var flightPlan = WaypointFlightPlan()
        val template = kmzInfo.waylineTemplatesParseInfo.templates
        if (template == null) {
            Log.d(TAG, "Could not parse template info")
            return null
        }
        if (template.isEmpty()) {
            Log.d(TAG, "No templates to parse")
            return null
        }
        // Only the first template is read; any further templates in the file are ignored.
        val waypointInfo = template.first()

        // Global settings must be on flightPlan before the waypoints are converted, because
        // convertToSingleFlightPlanWaypoint receives this plan. Altitude goes from meters to feet
        // and speed from m/s to mph.
        flightPlan = flightPlan.updatePayload(
            altitudeMode = WaypointMissionAltitudeModeOption.fromDji(waypointInfo.coordinateParam.altitudeMode)
        )
        flightPlan = flightPlan.updateGlobalSettings(
            aircraftYaw = WaypointAircraftYawOption.fromDji(waypointInfo.waypointInfo.globalYawParam.yawMode),
            gimbalControlOption = GimbalControlOption.fromDji(waypointInfo.waypointInfo.pitchMode),
            relativeAltitude = waypointInfo.waypointInfo.globalFlightHeight.convertMetersToFeet(),
            speed = waypointInfo.autoFlightSpeed.convertMetersPerSecondToMph(),
            waypointTravelType = WaypointTravelType.fromDJI(
                sdkType = waypointInfo.waypointInfo.globalTurnMode,
                usesStraightLine = waypointInfo.waypointInfo.useStraightLine
            )
        )

        // Maps a waypoint index to the app actions that waypoint should carry, gathered from every
        // action group in file order.
        val waypointMap = mutableMapOf<Int, List<SingleWaypointAction>>()
        waypointInfo.waypointInfo.actionGroups?.forEach { actionGroup ->
            val startIndex = actionGroup.startIndex
            val endIndex = actionGroup.endIndex
            // A timed or distance-repeating group becomes an EXIT action on its end waypoint, the
            // same marker getActionGroups searches for when closing an interval on save. For
            // example, a group from waypoint 2 to 5 puts EXIT on waypoint 5 and the converted
            // interval action on waypoint 2.
            if (actionGroup.trigger.triggerType == WaylineActionTriggerType.MULTIPLE_TIMING || actionGroup.trigger.triggerType == WaylineActionTriggerType.MULTIPLE_DISTANCE) {
                // Note! This will leave an extraneous EXIT action if there were other actions before, but we can live with this
                waypointMap[endIndex] =
                    if (waypointMap.containsKey(endIndex))
                        waypointMap[endIndex]!! + listOf(SingleWaypointAction(WaypointActionType.EXIT))
                    else
                        listOf(SingleWaypointAction(WaypointActionType.EXIT))
            }

            // Actions go on the group's start waypoint and are appended after anything already
            // there, such as an EXIT left by an earlier group ending at the same index, so the
            // group order decides the action order.
            val actionList = DJIActionHandler.convertToSingleWaypointActions(actionGroup)
            waypointMap[startIndex] =
                if (waypointMap.containsKey(startIndex))
                    waypointMap[startIndex]!! + actionList
                else
                    actionList
        }
        val waypoints = waypointInfo.waypointInfo.waypoints
        if (waypoints == null) {
            Log.d(TAG, "Missing waypoints")
            return null
        }

        // Each waypoint gets the actions mapped to its position in the list; map entries whose
        // index matches no waypoint are dropped.
        val waypointList = waypoints.mapIndexed { index, waypoint ->
            var swpWaypoint = DJIWaypointHandler.convertToSingleFlightPlanWaypoint(flightPlan, index, waypoint)
            waypointMap.get(index)?.let {
                swpWaypoint = swpWaypoint.updateActions(it)
            }
            swpWaypoint
        }

        // Camera model comes from drone type plus subtype, and climbToStartEnabled is true only
        // for POINT_TO_POINT, which is the inverse of getBaseConfig. Safe takeoff height is
        // rounded to whole feet, for example 20 m gives 65.6 ft and then 66.
        kmzInfo.waylineMissionConfigParseInfo?.let {
            val flightPlanPayload = flightPlan.updatePayload(
                selectedCameraModel = WaypointMissionCameraModelOption.fromDji(
                    it.config.droneInfo.droneType,
                    it.config.droneInfo.droneSubType.toInt()
                )
            )
            val flightPlanProcessed = flightPlanPayload.updateGlobalSettings(
                climbToStartEnabled = it.config.flyToWaylineMode == WaylineFlyToWaylineMode.POINT_TO_POINT,
                missionCompletionOption = MissionCompletionOption.fromDji(it.config.finishAction),
                safeTakeoffAltitude = it.config.securityTakeOffHeight.convertMetersToFeet().roundToInt()
            )
            // If the processed plan is absent, the earlier plan is kept and the failure is logged.
            flightPlan = flightPlanProcessed ?: flightPlan.also {
                Log.d(TAG, "Could not parse Config Info")
            }
        } ?: run {
            Log.d(TAG, "Could not parse Config Info")
        }
        // The SDK holds creation and update times as doubles and they are truncated to Long here;
        // without a mission section both timestamps stay as they were.
        val flightPlanCore = kmzInfo.waylineMissionParseInfo.mission?.run {
            flightPlan.updateCore(
                createdTimestamp = this.createTime.toLong(),
                lastModifiedTimestamp = this.updateTime.toLong()
            )
        }
        flightPlan = flightPlanCore ?: flightPlan.also {
            Log.d(TAG, "Could not parse creation/update template info")
        }
        return Pair(flightPlan, waypointList)
    }

    /**
     * Logs the parse error of each of the three sections but always returns the KMZInfo, so
     * callers must check the individual parse results for null themselves.
     */
    private fun getKmzInfo(path: String): KMZInfo {
        val manager = WPMZManager.getInstance()
        val kmzFilePath = path
        val kmzInfo = manager.getKMZInfo(kmzFilePath)
        Log.d(
            TAG,
            "Wayline Mission Parse Error: ${kmzInfo.waylineMissionParseInfo.error?.value}"
        )
        Log.d(TAG, "Config Parse Error: ${kmzInfo.waylineMissionConfigParseInfo.error?.value}")
        Log.d(TAG, "Templates Parse Error: ${kmzInfo.waylineTemplatesParseInfo.error?.value}")
        return kmzInfo
    }

    /**
     * Parses the same global settings and waypoints as loadKmzFile, but the waypoints get no
     * actions. Action groups are instead returned as a separate flat list of execution action
     * infos. Config and mission sections are not read, and null is returned under the same
     * template and waypoint conditions.
     */
    fun loadExecutionKmzFile(path: String): Pair<List<SingleFlightPlanWaypoint>, List<WaypointExecutionActionInfo>>? {
        val kmzInfo = getKmzInfo(path)
        val template = kmzInfo.waylineTemplatesParseInfo.templates
        if (template == null) {
            Log.d(TAG, "Could not parse template info")
            return null
        }
        if (template.isEmpty()) {
            Log.d(TAG, "No templates to parse")
            return null
        }
        val waypointInfo = template.first()

        var flightPlan = WaypointFlightPlan()
        flightPlan = flightPlan.updatePayload(
            altitudeMode = WaypointMissionAltitudeModeOption.fromDji(waypointInfo.coordinateParam.altitudeMode)
        )
        flightPlan = flightPlan.updateGlobalSettings(
            aircraftYaw = WaypointAircraftYawOption.fromDji(waypointInfo.waypointInfo.globalYawParam.yawMode),
            gimbalControlOption = GimbalControlOption.fromDji(waypointInfo.waypointInfo.pitchMode),
            relativeAltitude = waypointInfo.waypointInfo.globalFlightHeight.convertMetersToFeet(),
            speed = waypointInfo.autoFlightSpeed.convertMetersPerSecondToMph(),
            waypointTravelType = WaypointTravelType.fromDJI(
                sdkType = waypointInfo.waypointInfo.globalTurnMode,
                usesStraightLine = waypointInfo.waypointInfo.useStraightLine
            )
        )

        val waypoints = waypointInfo.waypointInfo.waypoints
        if (waypoints == null) {
            Log.d(TAG, "Missing waypoints")
            return null
        }
        val waypointList = waypoints.mapIndexed { index, waypoint ->
            DJIWaypointHandler.convertToSingleFlightPlanWaypoint(flightPlan, index, waypoint)
        }
        // Each group can yield several entries, which are flattened in group order; a file with no
        // action groups yields an empty list, not null.
        val actions_ = waypointInfo.waypointInfo.actionGroups?.flatMap { actionGroup ->
            DJIActionHandler.convertToExecutionActionInfo(actionGroup)
        } ?: listOf()
        return Pair(waypointList, actions_)
    }

    /**
     * Writes the flight plan and its waypoints into a temporary KMZ file
     */
    @Throws(IOException::class)
    fun getTempKmzFile(
        flightPlan: WaypointFlightPlan,
        waypointList: List<SingleFlightPlanWaypoint>
    ): File {
        // Config, template and mission are built independently from the same plan and are only
        // combined when the file is written.
        val baseConfig = getBaseConfig(flightPlan)
        val baseTemplate = createTemplate(flightPlan, waypointList)

        val baseMission = WaylineMission().also {
            // A createdTimestamp of 0 marks a plan never saved before, so both times are set to
            // now; otherwise the creation time is kept and only updateTime moves to now.
            if (flightPlan.createdTimestamp == 0L) {
                it.createTime = System.currentTimeMillis().toDouble()
                it.updateTime = System.currentTimeMillis().toDouble()
            } else {
                it.createTime = flightPlan.createdTimestamp.toDouble()
                it.updateTime = System.currentTimeMillis().toDouble()
            }
        }
        // File.createTempFile needs a prefix of at least three characters, so a shorter plan name
        // is padded to that length.
        val tempFile = File.createTempFile(flightPlan.name.padEnd(3, '_'), ".kmz")
        // generateKMZFile writes into the temp path created above, and the returned File refers to
        // that output; nothing here deletes it.
        val manager = WPMZManager.getInstance()
        val kmzFilePath = tempFile.path

        manager.generateKMZFile(
            kmzFilePath,
            baseMission,
            baseConfig,
            baseTemplate
        )
        return tempFile
    }

    /**
     * Generates an SDK Template with waypoints and actions
     */
    private fun createTemplate(
        flightPlan: WaypointFlightPlan,
        waypointList: List<SingleFlightPlanWaypoint>
    ): Template {
        // Starts from the plan-wide settings of getBaseInfo, then adds the action groups and the
        // converted waypoints, with the list position passed as each waypoint's index.
        val waypointInfo = getBaseInfo(flightPlan).apply {
            /** Generate action groups */
            actionGroups = getActionGroups(flightPlan.selectedCameraModel, waypointList)
            /** Copy waypoints */
            waypoints = waypointList.mapIndexed { index, waypoint ->
                DJIWaypointHandler.getDJIWaypoint(flightPlan, index, waypoint)
            }
        }
        return getBaseTemplate(flightPlan, waypointInfo)
    }

    /**
     * Group ids run from 0 and are shared by reach-point and interval groups, so ids stay unique
     * and follow creation order. Each waypoint with reach-point actions gets one group at its own
     * index. Each interval action opens a group from its waypoint to the next later waypoint that
     * carries EXIT, or to the last waypoint if none does. After an interval has reached the last
     * waypoint, later interval actions are skipped, except on the last waypoint when it carries
     * EXIT.
     */
    private fun getActionGroups(
        selectedCamera: WaypointMissionCameraModelOption,
        waypointList: List<SingleFlightPlanWaypoint>
    ): List<WaylineActionGroup> {
        var actionGroupId = 0
        val actionGroups = mutableListOf<WaylineActionGroup>()
        // Becomes true once any interval group ends on the last waypoint, because later intervals
        // would overlap it.
        var alreadyHandledRestOfInterval = false
        val lastWaypointIndex = waypointList.lastIndex
        waypointList.forEachIndexed { index, singleFlightPlanWaypoint ->
            val firstWaypointIndex = index
            val nextWaypointIndex = index + 1
            val actionList = singleFlightPlanWaypoint.actionList
            // The reach-point group uses the waypoint's stored index rather than the loop
            // position, and it is built even when intervals are being skipped.
            val reachPointActions = actionList.filter { it.type.isReachPointAction() }
            if (reachPointActions.isNotEmpty()) {
                val actionGroup = DJIActionHandler.getReachPointActionGroup(
                    actionsList = reachPointActions,
                    groupId = actionGroupId,
                    selectedCameraModel = selectedCamera,
                    waypointIndex = singleFlightPlanWaypoint.index
                )
                actionGroupId += 1
                actionGroups.add(actionGroup)
            }
            // Example with waypoints 0 to 4 and no EXIT: an interval on waypoint 1 ends at 4 and
            // sets the flag, so intervals on 2 and 3 are dropped. On 4 an interval survives only
            // if 4 has EXIT.
            if (alreadyHandledRestOfInterval) {
                if (index != lastWaypointIndex) {
                    return@forEachIndexed
                }
                if (actionList.none { it.type == WaypointActionType.EXIT }) {
                    return@forEachIndexed
                }
            }
            val intervalActions = actionList.filter { it.type.isIntervalAction() }
            if (intervalActions.isNotEmpty()) intervalActions.forEach { action ->
                val endWaypointIndex = if (firstWaypointIndex == lastWaypointIndex || nextWaypointIndex > lastWaypointIndex) {
                    firstWaypointIndex
                } else {
                    var endIndex = nextWaypointIndex
                    // The search starts at the next waypoint, so an EXIT on the starting waypoint
                    // does not close its own interval. For example, with an interval on 1 and EXIT
                    // on 3 in waypoints 0 to 4, the scan checks 2 and then stops at 3.
                    while (
                        !waypointList[endIndex].actionList.any { it.type == WaypointActionType.EXIT } &&
                        endIndex != lastWaypointIndex
                    ) {
                        endIndex += 1
                    }
                    endIndex
                }
                val actionGroup = DJIActionHandler.getIntervalActionGroup(
                    endWaypointIndex = endWaypointIndex,
                    groupId = actionGroupId,
                    selectedCameraModel = selectedCamera,
                    startWaypointIndex = firstWaypointIndex,
                    waypointAction = action
                )
                actionGroupId += 1
                actionGroups.add(actionGroup)
                if (endWaypointIndex == lastWaypointIndex) { // We just handled interval until the end of the flight plan
                    alreadyHandledRestOfInterval = true
                }
            }
        }
        return actionGroups
    }

    /**
     * Builds the mission-wide config: fly-to-start mode, drone and payload identity, takeoff
     * height, completion action and RC-lost behavior.
     */
    private fun getBaseConfig(flightPlan: WaypointFlightPlan): WaylineMissionConfig {
        val waylineMissionConfig = WaylineMissionConfig().apply {
            /** Mission transitional type */
            flyToWaylineMode = if (flightPlan.climbToStartEnabled) {
                WaylineFlyToWaylineMode.POINT_TO_POINT
            } else {
                WaylineFlyToWaylineMode.SAFELY
            }

            /** Drone information */
            var droneType = WaylineDroneType.UNKNOWN
            val payloadInfo = WaylinePayloadInfo()
            when (flightPlan.selectedCameraModel) {
                WaypointMissionCameraModelOption.MAVIC_3E -> {
                    droneType = WaypointMissionDroneTypeOption.MAVIC_3_SERIES.waylineDroneType
                    payloadInfo.payloadType = WaylinePayloadType.WM265E
                    payloadInfo.payloadPositionIndex = 0
                    payloadInfo.isPayloadPositionIndexSet = true
                }
                WaypointMissionCameraModelOption.MAVIC_3T -> {
                    droneType = WaypointMissionDroneTypeOption.MAVIC_3_SERIES.waylineDroneType
                    payloadInfo.payloadType = WaylinePayloadType.WM265T
                    payloadInfo.payloadPositionIndex = 0
                    payloadInfo.isPayloadPositionIndexSet = true
                }
                else -> {}
            }

            // The payload list always holds exactly one entry, including for models where it was
            // left unfilled.
            this.payloadInfo = listOf(payloadInfo)
            val droneInfo = WaylineDroneInfo().apply {
                this.droneType = droneType
                this.droneSubType = flightPlan.selectedCameraModel.subTypeEnum
            }
            setDroneInfo(droneInfo)

            /** Velocity information */
            securityTakeOffHeight = flightPlan.safeTakeoffAltitude.convertFeetToMeters()
            isSecurityTakeOffHeightSet = true
            finishAction = flightPlan.missionCompletionOption.sdkAction
            // On losing the remote controller, the aircraft runs the RC-lost action, which is set
            // to go back.
            exitOnRCLostBehavior = WaylineExitOnRCLostBehavior.EXCUTE_RC_LOST_ACTION
            exitOnRCLostType = WaylineExitOnRCLostAction.GO_BACK
            // Fixed transitional speed of 33.5 mph, about 14.98 m/s, used because getBaseTemplate
            // sets useGlobalTransitionalSpeed.
            globalTransitionalSpeed = 33.5.convertMphToMetersPerSecond()
        }
        return waylineMissionConfig
    }

    /**
     * Builds the template-wide waypoint settings (yaw, gimbal pitch mode, flight height and turn
     * mode) that createTemplate then fills with actions and waypoints.
     */
    private fun getBaseInfo(flightPlan: WaypointFlightPlan): WaylineTemplateWaypointInfo {
        val currentWaypointTemplateInfo = WaylineTemplateWaypointInfo()
        /** Global Aircraft Yaw settings */
        val waypointYawParam = WaylineWaypointYawParam()
        waypointYawParam.yawMode = flightPlan.aircraftYaw.sdkYawMode
        // With a locked yaw axis the angle, point-of-interest index and location, and path mode
        // are set to fixed values; other yaw modes leave those fields at their defaults.
        if (flightPlan.aircraftYaw == WaypointAircraftYawOption.LOCK_YAW_AXIS) {
            waypointYawParam.yawAngle = 0.0
            waypointYawParam.poiIndex = 0
            waypointYawParam.poiLocation = WaylineLocationCoordinate3D(0.0, 0.0, 0.0)
            waypointYawParam.yawPathMode = WaylineWaypointYawPathMode.FOLLOW_BAD_ARC
        }
        currentWaypointTemplateInfo.globalYawParam = waypointYawParam
        currentWaypointTemplateInfo.isTemplateGlobalYawParamSet = true

        /** Global Gimbal handling */
        currentWaypointTemplateInfo.pitchMode = flightPlan.gimbalControlOption.sdkMode

        /** Global flight height */
        currentWaypointTemplateInfo.apply {
            // Relative altitude is stored in feet and written in meters; loadKmzFile converts
            // globalFlightHeight back to feet.
            globalFlightHeight = flightPlan.relativeAltitude.convertFeetToMeters()
            isGlobalFlightHeightSet = true
        }

        /** Global turning mode */
        currentWaypointTemplateInfo.apply {
            globalTurnMode = flightPlan.waypointTravelType.sdkType
            isTemplateGlobalTurnModeSet = true
            // Travel type supplies both the SDK turn mode and the straight-line flag, the same
            // pair WaypointTravelType.fromDJI reads when a file is loaded.
            useStraightLine = flightPlan.waypointTravelType.globalUsesStraightLine()
        }

        return currentWaypointTemplateInfo
    }

    /**
     * Wraps the waypoint info in a Template with WGS84 GPS coordinates, the plan's altitude mode
     * and speed, and one fixed payload parameter set.
     */
    private fun getBaseTemplate(
        flightPlan: WaypointFlightPlan,
        waypointInfo: WaylineTemplateWaypointInfo
    ): Template = Template().apply {
        this.waypointInfo = waypointInfo

        /** altitude mode */
        val coordinateParam = WaylineCoordinateParam()
        coordinateParam.coordinateMode = WaylineCoordinateMode.WGS84
        coordinateParam.positioningType = WaylinePositioningType.GPS
        coordinateParam.isWaylinePositioningTypeSet = true
        // Altitude mode round-trips with the fromDji call at the start of both load methods.
        coordinateParam.altitudeMode = flightPlan.altitudeMode.sdkMode
        setCoordinateParam(coordinateParam)

        /** flight speed settings */
        useGlobalTransitionalSpeed = true
        // Plan speed is in mph and the SDK expects m/s, for example 10 mph becomes about 4.47 m/s.
        autoFlightSpeed = flightPlan.speed.convertMphToMetersPerSecond()

        /** payload settings */
        val payloadParam = WaylinePayloadParam()
        payloadParam.dewarpingEnable = false
        payloadParam.isDewarpingEnableSet = true
        payloadParam.isModelColoringEnableSet = true
        payloadParam.isPayloadPositionIndexSet = true
        payloadParam.meteringMode = WaylinePayloadMeteringMode.AVERAGE
        payloadParam.modelColoringEnable = false
        payloadParam.payloadPositionIndex = 0
        payloadParam.returnMode = WaylinePayloadReturnMode.SINGLE_RETURN_STRONGEST
        payloadParam.scanningMode = WaylinePayloadScanningMode.NON_REPETITIVE
        payloadParam.samplingRate = WaylinePayloadRate.RATE_240KHz
        setPayloadParam(listOf(payloadParam))
    }

    /**
     * TAG labels every debug log line from the load and parse steps.
     */
    companion object {
        private const val TAG = "DJIWaypointBuilderManager"
    }
}
