/*
 * Wraps the aircraft SDK's waypoint mission manager in coroutine calls that return a DroneError on
 * failure or null on success. The mission file path is the shared state. It is set only after a
 * KMZ upload succeeds, and each start call checks it. It is cleared on a successful stop or when
 * the mission finishes or returns to its start point. Execution state, current waypoint and upload
 * progress are published as StateFlows. The state and waypoint flows update only after
 * initListeners has registered the SDK listeners.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.models.flight_plan.progress.FlightPlanExecutionState
import ai.evtalix.aircontrol2.util.DroneError
import ai.evtalix.aircontrol2.util.FileUtils
import android.net.Uri
import android.util.Log
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.waypoint3.WaylineExecutingInfoListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager
import dji.v5.manager.aircraft.waypoint3.model.BreakPointInfo
import dji.v5.manager.aircraft.waypoint3.model.WaylineExecutingInfo
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking

class DJIWaypointManager {
    /**
     * An empty string means no uploaded mission. getAvailableWaylineIds then returns an empty list
     * and both startMission overloads fail early. It is assigned only in uploadMission's success
     * callback, so a failed upload keeps the previous path.
     */
    private var missionFilePath = ""

    /**
     * Holds (waylineId, waypointIndex). It stays (-1, -1) until the first executing-info update,
     * while a null update yields (0, 0).
     */
    private val _currentWaypointInfo = MutableStateFlow(Pair(-1, -1))
    val currentWaypointInfo: StateFlow<Pair<Int, Int>> = _currentWaypointInfo.asStateFlow()

    /**
     * Stays UNKNOWN until the execute-state listener fires. uploadMission reads it to decide
     * whether to wait.
     */
    private val _executionState = MutableStateFlow(FlightPlanExecutionState.UNKNOWN)
    val executionState: StateFlow<FlightPlanExecutionState> = _executionState.asStateFlow()

    /**
     * Reset to 0.0 at the start of each upload.
     */
    private val _uploadProgress = MutableStateFlow(0.0)
    val uploadProgress: StateFlow<Double> = _uploadProgress.asStateFlow()

    private val missionFileName: String
        get() {
            val uri = Uri.parse(missionFilePath)
            return FileUtils.getKmzName(uri)
        }

    fun getAvailableWaylineIds(): List<Int> {
        if (missionFilePath.isEmpty()) {
            return listOf()
        }
        return WaypointMissionManager.getInstance().getAvailableWaylineIDs(missionFilePath)
    }

    /**
     * Resumes with null both on failure and when the SDK returns no info, so callers cannot tell
     * the two apart except through the log.
     */
    suspend fun getBreakPoint(): BreakPointInfo? = suspendCoroutine { cont ->
        WaypointMissionManager.getInstance().queryBreakPointInfoFromAircraft(missionFileName, object : CommonCallbacks.CompletionCallbackWithParam<BreakPointInfo> {
            override fun onSuccess(info: BreakPointInfo?) {
                cont.resume(info)
            }

            override fun onFailure(error: IDJIError) {
                Log.e(TAG, "queryBreakPoint failed: $error")
                cont.resume(null)
            }
        })
    }

    /**
     * Clears every listener of these three kinds on the shared SDK instance before re-adding them.
     * Repeated calls therefore do not stack duplicate updates, but listeners registered elsewhere
     * are removed too.
     */
    fun initListeners() {
        WaypointMissionManager.getInstance().clearAllWaypointMissionExecuteStateListener()
        WaypointMissionManager.getInstance().clearAllWaylineExecutingInfoListener()
        WaypointMissionManager.getInstance().clearAllWaypointActionListener()
        setupListeners()
    }

    suspend fun pauseMission(): DroneError? = suspendCoroutine { cont ->
        WaypointMissionManager.getInstance().pauseMission(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                cont.resume(null)
            }

            override fun onFailure(error: IDJIError) {
                Log.d(TAG, "pauseMission onFailure: ${error.toString()}")
                // Errors are reported as "errorCode: description", the same format used by the
                // other mission calls.
                cont.resume(DroneError("${error.errorCode()}: ${error.description()}"))
            }
        })
    }

    suspend fun resumeMission(): DroneError? = suspendCoroutine { cont ->
        WaypointMissionManager.getInstance().resumeMission(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                cont.resume(null)
            }

            override fun onFailure(error: IDJIError) {
                Log.d(TAG, "resumeMission onFailure: ${error.toString()}")
                cont.resume(DroneError("${error.errorCode()}: ${error.description()}"))
            }
        })
    }

    /**
     * Starts the uploaded mission on the given wayline IDs, for example those returned by
     * getAvailableWaylineIds.
     */
    suspend fun startMission(waylineIdList: List<Int>): DroneError? {
        if (missionFilePath.isEmpty()) {
            return DroneError("Cannot start mission. No mission uploaded")
        }

        return suspendCoroutine { cont ->
            WaypointMissionManager.getInstance().startMission(missionFileName, waylineIdList, object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    cont.resume(null)
                }

                override fun onFailure(error: IDJIError) {
                    Log.d(TAG, "startMission onFailure: ${error.toString()}")
                    cont.resume(DroneError("${error.errorCode()}: ${error.description()}"))
                }
            })
        }
    }

    /**
     * Resumes the uploaded mission from a breakpoint, such as one obtained from getBreakPoint.
     */
    suspend fun startMission(breakPointInfo: BreakPointInfo): DroneError? {
        if (missionFilePath.isEmpty()) {
            return DroneError("Cannot start mission. No mission uploaded")
        }

        return suspendCoroutine { cont ->
            WaypointMissionManager.getInstance().startMission(missionFileName, breakPointInfo, object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    cont.resume(null)
                }

                override fun onFailure(error: IDJIError) {
                    Log.d(TAG, "startMission onFailure: ${error.toString()}")
                    cont.resume(DroneError("${error.errorCode()}: ${error.description()}"))
                }
            })
        }
    }

    /**
     * Has no empty-path check, so it goes ahead with whatever missionFileName yields.
     */
    suspend fun stopMission(): DroneError? = suspendCoroutine { cont ->
        WaypointMissionManager.getInstance().stopMission(missionFileName, object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                missionFilePath = ""
                cont.resume(null)
            }

            override fun onFailure(error: IDJIError) {
                Log.d(TAG, "stopMission onFailure: ${error.toString()}")
                // In this branch missionFilePath is left unchanged, unlike the onSuccess path.
                if (error.errorCode() == "MISSION_ID_NOT_EXIST") {
                    // If the mission does not exist, the stop is treated as successful
                    cont.resume(null)
                } else {
                    cont.resume(DroneError("${error.errorCode()}: ${error.description()}"))
                }
            }
        })
    }

    /**
     * Blocks the calling thread until the SDK callback resumes the suspended call.
     */
    fun pauseMissionBlocking(): DroneError? {
        return runBlocking {
            pauseMission()
        }
    }

    fun stopMissionBlocking(): DroneError? {
        return runBlocking {
            stopMission()
        }
    }

    suspend fun uploadMission(missionFilePath: String): DroneError? {
        _uploadProgress.value = 0.0
        // Waits a single fixed 2000 ms and does not re-check the state; the upload proceeds
        // whatever the state is afterwards.
        if (executionState.value != FlightPlanExecutionState.READY) {
            // Delay the upload when the aircraft is not ready
            delay(2000)
        }

        return suspendCoroutine { cont ->
            WaypointMissionManager.getInstance().pushKMZFileToAircraft(missionFilePath, object : CommonCallbacks.CompletionCallbackWithProgress<Double> {
                override fun onProgressUpdate(percent: Double?) {
                    // A null percent is published as 0.0.
                    _uploadProgress.value = percent ?: 0.0
                }

                override fun onSuccess() {
                    // The qualified this stores the parameter into the field, which has the same
                    // name.
                    this@DJIWaypointManager.missionFilePath = missionFilePath
                    cont.resume(null)
                }

                override fun onFailure(error: IDJIError) {
                    Log.d(TAG, "uploadMission onFailure: ${error.toString()}")
                    cont.resume(DroneError("${error.errorCode()}: ${error.description()}"))
                }
            })
        }
    }

    private fun setupListeners() {
        WaypointMissionManager.getInstance().addWaypointMissionExecuteStateListener { state ->
            Log.d(TAG, "Waypoint Mission Execute State: ${state?.name}")
            // Every SDK state change is mapped and published, even when the mapping gives a value
            // equal to the current one.
            _executionState.value = FlightPlanExecutionState.fromDji(state)

            if (state == WaypointMissionExecuteState.FINISHED ||
                state == WaypointMissionExecuteState.RETURN_TO_START_POINT) {
                // Clearing the path means a new upload is needed before startMission can succeed
                // again.
                missionFilePath = ""
            }
        }

        WaypointMissionManager.getInstance().addWaylineExecutingInfoListener(object : WaylineExecutingInfoListener {
            override fun onWaylineExecutingInfoUpdate(excutingWaylineInfo: WaylineExecutingInfo?) {
                // Missing info falls back to 0, so a null update shows as (0, 0) rather than the
                // initial (-1, -1).
                val waylineId = excutingWaylineInfo?.waylineID ?: 0
                val waypointIndex = excutingWaylineInfo?.currentWaypointIndex ?: 0
                _currentWaypointInfo.value = Pair(waylineId, waypointIndex)
            }

            override fun onWaylineExecutingInterruptReasonUpdate(error: IDJIError?) {
                Log.d(TAG, "onWaylineExecutingInterruptReasonUpdate: ${error.toString()}")
            }
        })
    }

    companion object {
        private const val TAG = "DJIWaypointManager"
    }
}
