/*
 * Closed set of outcomes for entering a flight task: resume-or-cancel with optional session data,
 * an error message, or unauthenticated.
 */
package ai.evtalix.aircontrol2.services.flight.model

import ai.evtalix.aircontrol2.feature.flight_session.model.ResumeSessionData

/**
 * 任务进入结果
 */
sealed class FlightRequestedResult {
    data class ResumeCancel(val data: ResumeSessionData?) : FlightRequestedResult()
    data class Error(val message: String) : FlightRequestedResult()
    object Unauthenticated : FlightRequestedResult()
}
