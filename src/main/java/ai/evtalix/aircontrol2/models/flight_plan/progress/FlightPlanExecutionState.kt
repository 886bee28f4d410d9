/*
 * Translates the SDK's waypoint mission execution state into a smaller set of app states. Each app
 * state carries a string resource id that serves as its label.
 */
package ai.evtalix.aircontrol2.models.flight_plan.progress

import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState

enum class FlightPlanExecutionState(@StringRes val labelId: Int) {
	EXECUTING(R.string.executing_flight_route),
	FINISHED(R.string.complete_standard),
	PAUSED(R.string.route_paused),
	READY(R.string.route_ready),
	UNKNOWN(R.string.sdcard_unknown),
	UPLOADING(R.string.uploading);

	companion object {
		/**
		 * Several SDK states collapse into one app state. Both IDLE and INTERRUPTED read as
		 * PAUSED, and RETURN_TO_START_POINT counts as FINISHED. A null state, or any SDK state not
		 * listed, falls through to UNKNOWN.
		 */
		fun fromDji(state: WaypointMissionExecuteState?): FlightPlanExecutionState {
			return when (state) {
				WaypointMissionExecuteState.IDLE -> PAUSED
				WaypointMissionExecuteState.READY -> READY
				WaypointMissionExecuteState.UPLOADING -> UPLOADING
				WaypointMissionExecuteState.PREPARING,
				WaypointMissionExecuteState.ENTER_WAYLINE,
				WaypointMissionExecuteState.EXECUTING,
				WaypointMissionExecuteState.RECOVERING -> EXECUTING
				WaypointMissionExecuteState.INTERRUPTED -> PAUSED
				WaypointMissionExecuteState.FINISHED,
				WaypointMissionExecuteState.RETURN_TO_START_POINT -> FINISHED
				else -> UNKNOWN
			}
		}
	}
}
