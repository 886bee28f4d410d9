/*
 * One possible answer to a risk assessment question, with its score and position.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.risk_assessment

data class ExistingRiskAssessmentAnswerDto (
    val answer: String?,
    val score: Int?,
    val position: Int?,
    val id: String?
)
