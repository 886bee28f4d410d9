/*
 * Maps a fetched flight session's server status, together with its workflow executions, to the
 * flight process stage the app shows, or to null when no stage applies.
 */
package ai.evtalix.aircontrol2.feature.flight_session

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType

enum class FlightProcessState {
    PRE_FLIGHT,
    FLIGHT,
    POST_FLIGHT,
    FLIGHT_REVIEW,
    COMPLETE;

    companion object {
        fun fromFlightSessionStatus(
            status: GetFlightSessionStatus?,
            existingSession: GetFlightSession?
        ): FlightProcessState? {
            if (status == null) return null

            //first check if the post flight workflow is complete
            val isCompleted = status == GetFlightSessionStatus.POST_FLIGHT
                    && existingSession?.workflow_executions?.firstOrNull { it?.section == WorkflowStepSectionType.POST_FLIGHT }?.is_complete == true

            // For example, status POST_FLIGHT whose first POST_FLIGHT-section execution is marked
            // complete yields FLIGHT_REVIEW, while an incomplete or absent execution falls through
            // to POST_FLIGHT.
            if (isCompleted) return FLIGHT_REVIEW

            return when (status) {
                GetFlightSessionStatus.PRE_FLIGHT -> PRE_FLIGHT
                GetFlightSessionStatus.POST_FLIGHT -> POST_FLIGHT
                GetFlightSessionStatus.FLYING -> FLIGHT
                // PLANNING, COMPLETE and CANCELED map to null, so this mapping never produces the
                // COMPLETE state.
                GetFlightSessionStatus.PLANNING,
                GetFlightSessionStatus.COMPLETE,
                GetFlightSessionStatus.CANCELED -> null
            }
        }
    }
}
