/*
 * Payload with one risk assessment's answers; workflow_step_id is nullable, so the assessment may
 * be sent with no workflow step.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.risk_assessment

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.ICreateFlightSessionEventDataDto

data class FlightSessionEventRiskAssessmentDataDto(
    val workflow_step_id: Int?,
    val risk_assessment_id: Int,
    val risk_assessment_question_answer: List<SessionEventRiskAssessmentAnswerDto>,
): ICreateFlightSessionEventDataDto
