/*
 * One answer in a risk assessment, pairing a question id with its answer id.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.risk_assessment

data class SessionEventRiskAssessmentAnswerDto(
    val question_id: String,
    val answer_id: String
)
