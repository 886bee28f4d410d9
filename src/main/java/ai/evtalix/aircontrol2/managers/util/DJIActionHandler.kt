/*
 * Translates waypoint actions between the app's SingleWaypointAction model and the DJI wayline
 * (wpmz) action-group structures. For export, getReachPointActionGroup builds one group for a
 * single waypoint's action list, getIntervalActionGroup builds a repeating photo group spanning a
 * waypoint range, and both route each action through getAction for its parameters. For import,
 * convertToSingleWaypointActions reads a group back into app actions, and
 * convertToExecutionActionInfo flattens a group into per-action execution records. Each exported
 * group is a REACH_POINT, MULTIPLE_DISTANCE or MULTIPLE_TIMING trigger, plus its actions and a
 * two-level node tree that references those actions by index.
 */
package ai.evtalix.aircontrol2.managers.util

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

import dji.sdk.wpmz.value.mission.ActionAircraftHoverParam
import dji.sdk.wpmz.value.mission.ActionAircraftRotateYawParam
import dji.sdk.wpmz.value.mission.ActionCustomDirNameParam
import dji.sdk.wpmz.value.mission.ActionGimbalRotateParam
import dji.sdk.wpmz.value.mission.ActionOrientedPhotoParam
import dji.sdk.wpmz.value.mission.ActionStartRecordParam
import dji.sdk.wpmz.value.mission.ActionStopRecordParam
import dji.sdk.wpmz.value.mission.ActionTakePhotoParam
import dji.sdk.wpmz.value.mission.ActionZoomParam
import dji.sdk.wpmz.value.mission.WaylineActionGroup
import dji.sdk.wpmz.value.mission.WaylineActionInfo
import dji.sdk.wpmz.value.mission.WaylineActionNodeList
import dji.sdk.wpmz.value.mission.WaylineActionOrientedPhotoCameraStateInformation
import dji.sdk.wpmz.value.mission.WaylineActionOrientedPhotoDeviceInformation
import dji.sdk.wpmz.value.mission.WaylineActionOrientedPhotoFileInformation
import dji.sdk.wpmz.value.mission.WaylineActionOrientedPhotoGimbalStateInformation
import dji.sdk.wpmz.value.mission.WaylineActionTreeNode
import dji.sdk.wpmz.value.mission.WaylineActionTrigger
import dji.sdk.wpmz.value.mission.WaylineActionTriggerType
import dji.sdk.wpmz.value.mission.WaylineActionType
import dji.sdk.wpmz.value.mission.WaylineActionsRelationType
import dji.sdk.wpmz.value.mission.WaylineGimbalActuatorRotateMode
import dji.sdk.wpmz.value.mission.WaylineOrientedPhotoModeParam
import dji.sdk.wpmz.value.mission.WaylineOrientedPhotoModeType
import dji.sdk.wpmz.value.mission.WaylineWaypointYawPathMode

import java.util.UUID

import kotlin.math.roundToInt

object DJIActionHandler {

    /**
     * Rebuilds app actions from one wayline group, with the trigger type choosing the shape of the
     * result. Interval triggers become a single interval-shot action whose intData1 is the rounded
     * interval, so a timeInterval of 2.5 yields 3. Reach-point groups map each supported action in
     * order and skip the rest. Any other trigger type yields an empty list. roundToInt throws on
     * NaN, so a non-finite interval, pitch, hover time or heading fails the whole conversion.
     */
    fun convertToSingleWaypointActions(actionGroup: WaylineActionGroup): List<SingleWaypointAction> {
        return when (actionGroup.trigger.triggerType) {
            WaylineActionTriggerType.MULTIPLE_TIMING -> {
                val interval = actionGroup.trigger.timeInterval.roundToInt()
                listOf(SingleWaypointAction(WaypointActionType.TIMED_INTERVAL_SHOT).updateIntData(interval))
            }
            WaylineActionTriggerType.MULTIPLE_DISTANCE -> {
                val interval = actionGroup.trigger.distanceInterval.roundToInt()
                listOf(SingleWaypointAction(WaypointActionType.DISTANCE_INTERVAL_SHOT).updateIntData(interval))
            }
            // Each action is read only through the parameter object that matches its actionType,
            // which is the object getAction fills on export.
            WaylineActionTriggerType.REACH_POINT -> {
                val actionList = mutableListOf<SingleWaypointAction>()
                for (action in actionGroup.actions) {
                    when (action.actionType) {
                        WaylineActionType.TAKE_PHOTO -> {
                            val item = SingleWaypointAction(WaypointActionType.TAKE_PHOTO)
                            actionList.add(item.updateTextData(action.takePhotoParam.fileSuffix))
                        }
                        WaylineActionType.START_RECORD -> {
                            val item = SingleWaypointAction(WaypointActionType.START_RECORDING)
                            actionList.add(item.updateTextData(action.startRecordParam.fileSuffix))
                        }
                        WaylineActionType.STOP_RECORD -> {
                            val item = SingleWaypointAction(WaypointActionType.STOP_RECORDING)
                            actionList.add(item)
                        }
                        WaylineActionType.ZOOM -> {
                            val item = SingleWaypointAction(WaypointActionType.CAMERA_ZOOM)
                            // Zoom is stored in the app as a zoom level, so the SDK focal length
                            // goes through FlightPlanConstants to come back to the value
                            // CAMERA_ZOOM carried before export.
                            val zoom = FlightPlanConstants.convertFocalLengthToZoom(action.zoomParam.focalLength)
                            actionList.add(item.updateIntData(zoom))
                        }
                        WaylineActionType.CUSTOM_DIR_NAME -> {
                            val item = SingleWaypointAction(WaypointActionType.CREATE_FOLDER)
                            actionList.add(item.updateTextData(action.customDirNameParam.directoryName))
                        }
                        WaylineActionType.GIMBAL_ROTATE -> {
                            val item = SingleWaypointAction(WaypointActionType.GIMBAL_PITCH_ROTATION)
                            actionList.add(item.updateIntData(action.gimbalRotateParam.pitch.roundToInt()))
                        }
                        WaylineActionType.HOVER -> {
                            val item = SingleWaypointAction(WaypointActionType.HOVER)
                            actionList.add(item.updateIntData(action.aircraftHoverParam.hoverTime.roundToInt()))
                        }
                        WaylineActionType.ROTATE_YAW -> {
                            val item = SingleWaypointAction(WaypointActionType.AIRCRAFT_ROTATE)
                            actionList.add(item.updateIntData(action.aircraftRotateYawParam.heading.roundToInt()))
                        }
                        // Packs three values in the order getAction reads them: intData1 is gimbal
                        // pitch, intData2 is aircraft heading and intData3 is zoom. A shot
                        // exported with pitch -45, heading 90 and zoom 2 therefore reads back as
                        // (-45, 90, 2), provided the focal-length conversion maps 2 back to 2.
                        WaylineActionType.ORIENTED_PHOTO -> {
                            val item = SingleWaypointAction(WaypointActionType.FIXED_ANGLE_SHOT)

                            val zoom = FlightPlanConstants.convertFocalLengthToZoom(action.orientedPhotoParam.camera_infos.focal_distance)
                            val infos = action.orientedPhotoParam.gimbal_infos
                            actionList.add(item.updateIntData(infos.pitch.roundToInt(), action.orientedPhotoParam.heading.roundToInt(), zoom))
                        }
                        else -> {
                            // Not supported
                        }
                    }
                }
                actionList
            }
            else -> { listOf() }
        }
    }

    /**
     * Builds a group that repeats one photo action across waypoints startWaypointIndex to
     * endWaypointIndex, triggered either by distance or by time. Only DISTANCE_INTERVAL_SHOT
     * selects the distance trigger, and every other action type falls through to timing. In both
     * cases intData1 becomes the interval, so 10 becomes 10.0.
     */
    fun getIntervalActionGroup(
        endWaypointIndex: Int,
        groupId: Int,
        selectedCameraModel: WaypointMissionCameraModelOption,
        startWaypointIndex: Int,
        waypointAction: SingleWaypointAction
    ): WaylineActionGroup {

        val actionGroup = WaylineActionGroup()
        val trigger = WaylineActionTrigger()

        if (waypointAction.type == WaypointActionType.DISTANCE_INTERVAL_SHOT) {
            trigger.triggerType = WaylineActionTriggerType.MULTIPLE_DISTANCE
            trigger.distanceInterval = waypointAction.intData1.toDouble()            // 作动触发器为多距离触发器时，到达指定航点的执行动作组
        } else {
            trigger.triggerType = WaylineActionTriggerType.MULTIPLE_TIMING
            trigger.timeInterval = waypointAction.intData1.toDouble()                // 作动触发器为多时间点触发器时，到达指定航点的执行动作组  [go and take a picture every time the interval is met]

        }
        actionGroup.trigger = trigger
        actionGroup.groupId = groupId
        actionGroup.startIndex = startWaypointIndex
        actionGroup.endIndex = endWaypointIndex

        // Create the list of actions
        val actions = mutableListOf(getTakePhotoAction(selectedCameraModel))
        actionGroup.actions = actions

        // Create the list of action nodes
        val nodeLists = mutableListOf<WaylineActionNodeList>()
        val node1 = WaylineActionNodeList()
        val node1Tree = mutableListOf(WaylineActionTreeNode().apply {
            nodeType = WaylineActionsRelationType.SEQUENCE              // 子节点的作动执行逻辑: SEQUENCE -- 子节点串行执行; PARALLEL -- 子节点并行执行
            childrenNum = 1
        })
        node1.nodes = node1Tree
        nodeLists.add(node1)

        val node2 = WaylineActionNodeList()
        val node2Tree = mutableListOf(WaylineActionTreeNode().apply {
            nodeType = WaylineActionsRelationType.LEAF                  // 节点类型: LEAF -- 叶子节点; SEQUENCE -- 根节点来代表子节点串行执行; PARALLEL -- 根节点来代表子节点并行执行
            actionIndex = 0
        })
        node2.nodes = node2Tree
        nodeLists.add(node2)

        actionGroup.nodeLists = nodeLists
        return actionGroup
    }

    /**
     * Builds a group that runs once when the aircraft reaches waypointIndex, so startIndex and
     * endIndex are equal. The actions run in list order under a SEQUENCE root with one leaf per
     * exported action. An empty list, or one that holds only EXIT, gives a group with no actions,
     * childrenNum 0 and an empty leaf level.
     */
    fun getReachPointActionGroup(
        actionsList: List<SingleWaypointAction>,
        groupId: Int,
        selectedCameraModel: WaypointMissionCameraModelOption,
        waypointIndex: Int
    ): WaylineActionGroup {

        val actionGroup = WaylineActionGroup()
        val trigger = WaylineActionTrigger()
        trigger.triggerType = WaylineActionTriggerType.REACH_POINT
        actionGroup.trigger = trigger
        actionGroup.groupId = groupId
        actionGroup.startIndex = waypointIndex
        actionGroup.endIndex = waypointIndex

        // Create the list of actions
        val actionInfo = actionsList.filter { it.type != WaypointActionType.EXIT }
            .mapIndexedNotNull { actionId, action -> getAction(actionId, selectedCameraModel, action) }
        actionGroup.actions = actionInfo

        // Create the list of action nodes
        val nodeLists = mutableListOf<WaylineActionNodeList>()
        val node1 = WaylineActionNodeList()
        val node1Tree = mutableListOf(WaylineActionTreeNode().apply {
            nodeType = WaylineActionsRelationType.SEQUENCE              // 子节点的作动执行逻辑: SEQUENCE -- 子节点串行执行; PARALLEL -- 子节点并行执行
            // childrenNum is taken from the filtered list so that the root agrees with the number
            // of leaves built below.
            childrenNum = actionInfo.size
        })
        node1.nodes = node1Tree
        nodeLists.add(node1)

        val node2 = WaylineActionNodeList()
        val node2Tree = mutableListOf<WaylineActionTreeNode>()
        // Leaf idx points at actionInfo[idx], the same value getAction assigned as that action's
        // actionId.
        for(idx in actionInfo.indices) {
            val tree1Item = WaylineActionTreeNode().apply {
                nodeType = WaylineActionsRelationType.LEAF                  // 节点类型: LEAF -- 叶子节点; SEQUENCE -- 根节点来代表子节点串行执行; PARALLEL -- 根节点来代表子节点并行执行
                actionIndex = idx
            }
            node2Tree.add(tree1Item)
        }
        node2.nodes = node2Tree
        nodeLists.add(node2)

        actionGroup.nodeLists = nodeLists
        return actionGroup
    }

    /**
     * Produces one record per action in the group, in group order, pairing the group id and the
     * action's own id with the app action type. The type is mapped back from the SDK action type
     * by WaypointActionType.fromDji.
     */
    fun convertToExecutionActionInfo(actionGroup: WaylineActionGroup): List<WaypointExecutionActionInfo> {
        return actionGroup.actions.map {
            WaypointExecutionActionInfo(actionGroup.groupId, it.actionId, WaypointActionType.fromDji(it.actionType))
        }
    }

    /**
     * Builds the wayline action for one app action: actionId is the caller's index, and actionType
     * comes from the app type's sdkMode. Exactly one parameter object is filled, chosen by the
     * action type. Types outside the when branches still return an action carrying only id and
     * type. A null textData becomes an empty suffix or folder name. useGlobalPayloadLensIndex is
     * true only when cameraModel is the one option the code compares it against.
     */
    private fun getAction(actionIndex: Int, cameraModel: WaypointMissionCameraModelOption, action: SingleWaypointAction): WaylineActionInfo? {
        // EXIT has no wayline counterpart, so it yields null.
        if (action.type == WaypointActionType.EXIT) { return null }

        val actionInfo = WaylineActionInfo().apply {
            actionId = actionIndex
            actionType = action.type.sdkMode
        }

        when (action.type) {
            WaypointActionType.TAKE_PHOTO -> {
                actionInfo.takePhotoParam = ActionTakePhotoParam().apply {
                    payloadPositionIndex = getPayloadIndex(action)
                    useGlobalPayloadLensIndex = cameraModel == WaypointMissionCameraModelOption.MAVIC_3T
                    fileSuffix = action.textData ?: ""
                }
            }
            WaypointActionType.START_RECORDING -> {
                actionInfo.startRecordParam = ActionStartRecordParam().apply {
                    payloadPositionIndex = getPayloadIndex(action)
                    useGlobalPayloadLensIndex = cameraModel == WaypointMissionCameraModelOption.MAVIC_3T
                    fileSuffix = action.textData ?: ""
                }
            }
            WaypointActionType.STOP_RECORDING -> {
                actionInfo.stopRecordParam = ActionStopRecordParam().apply {
                    payloadPositionIndex = getPayloadIndex(action)
                }
            }
            WaypointActionType.AIRCRAFT_ROTATE -> {
                actionInfo.aircraftRotateYawParam = ActionAircraftRotateYawParam().apply {
                    heading = action.intData1.toDouble()
                    // The rotation path is fixed to counter-clockwise, so only the target heading
                    // in intData1 comes from the app action.
                    pathMode = WaylineWaypointYawPathMode.COUNTER_CLOCKWISE
                }
            }
            WaypointActionType.HOVER -> {
                actionInfo.aircraftHoverParam = ActionAircraftHoverParam().apply {
                    hoverTime = action.intData1.toDouble()
                }
            }
            WaypointActionType.GIMBAL_PITCH_ROTATION -> {
                actionInfo.gimbalRotateParam = ActionGimbalRotateParam().apply {
                    payloadPositionIndex = getPayloadIndex(action)
                    // Only pitch is enabled, and it is an absolute angle taken from intData1
                    // rather than an offset from the current gimbal position.
                    rotateMode = WaylineGimbalActuatorRotateMode.ABSOLUTE_ANGLE
                    enablePitch = true
                    pitch = action.intData1.toDouble()
                }
            }
            WaypointActionType.CAMERA_ZOOM -> {
                actionInfo.zoomParam = ActionZoomParam().apply {
                    payloadPositionIndex = getPayloadIndex(action)
                    focalLength = FlightPlanConstants.convertZoomToFocalLength(action.intData1)
                    isUseFocalFactor = false
                }
            }
            WaypointActionType.CREATE_FOLDER -> {
                actionInfo.customDirNameParam = ActionCustomDirNameParam().apply {
                    directoryName = action.textData ?: ""
                    payloadPositionIndex = getPayloadIndex(action)
                }
            }
            // A fresh random UUID serves both as actionUUID and as file_path. Exporting the same
            // action twice therefore gives different identifiers each time.
            WaypointActionType.FIXED_ANGLE_SHOT -> {
                val filePath = UUID.randomUUID().toString()
                actionInfo.orientedPhotoParam = ActionOrientedPhotoParam().apply {
                    actionUUID = filePath
                    useGlobalPayloadLensIndex = cameraModel == WaypointMissionCameraModelOption.MAVIC_3T
                    modeParam = WaylineOrientedPhotoModeParam().apply {
                        modeType = WaylineOrientedPhotoModeType.NORMAL_PHOTO
                    }
                    // The camera type written to the photo's device information comes from the
                    // selected camera model's SDK payload value, not from the action itself.
                    device_infos = WaylineActionOrientedPhotoDeviceInformation().also {
                        it.camera_type = cameraModel.sdkPayload.value()
                    }
                    file_infos = WaylineActionOrientedPhotoFileInformation().also {
                        it.file_path = filePath
                        it.fileSuffix = action.textData ?: ""
                    }
                    gimbal_infos = WaylineActionOrientedPhotoGimbalStateInformation().also {
                        // intData2 fills both the gimbal yaw and the aircraft heading, so the two
                        // always match. convertToSingleWaypointActions reads only the heading
                        // back.
                        it.pitch = action.intData1.toDouble()
                        it.yaw = action.intData2.toDouble()
                    }
                    heading = action.intData2.toDouble()
                    camera_infos = WaylineActionOrientedPhotoCameraStateInformation().also {
                        it.focal_distance = FlightPlanConstants.convertZoomToFocalLength(action.intData3)
                    }
                }
            }
            else -> {
                // Not supported
            }
        }

        return actionInfo
    }

    /**
     * Returns 0 for every action, so every payload position index written in this object is 0.
     */
    private fun getPayloadIndex(singleWaypointAction: SingleWaypointAction): Int {
        return 0
    }

    /**
     * Builds the single photo action used by interval groups. Its actionId is 0 because
     * getIntervalActionGroup's only leaf has actionIndex 0. No fileSuffix is set here, and the
     * temporary SingleWaypointAction exists only to supply getPayloadIndex's argument.
     */
    private fun getTakePhotoAction(cameraModel: WaypointMissionCameraModelOption): WaylineActionInfo {
        return WaylineActionInfo().apply {
            actionId = 0
            actionType = WaylineActionType.TAKE_PHOTO
            takePhotoParam = ActionTakePhotoParam().apply {
                val action = SingleWaypointAction(WaypointActionType.TAKE_PHOTO)
                payloadPositionIndex = getPayloadIndex(action)
                useGlobalPayloadLensIndex = cameraModel == WaypointMissionCameraModelOption.MAVIC_3T
            }
        }
    }
}
