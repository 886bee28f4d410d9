/*
 * Holds one answer option of a risk assessment question; every field is nullable.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.risk_assessment

data class RiskAssessmentAnswerDto (
    val answer: String?,
    val score: Int?,
    val position: Int?,
    val id: String?
)
