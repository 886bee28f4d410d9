/*
 * Describes one risk assessment question with its section, answer options and position; only id is
 * non-null.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.risk_assessment

data class RiskAssessmentTaskItemDto(
    val id: String,
    val section: String?,
    val question: String?,
    val answers: List<RiskAssessmentAnswerDto>?,
    val position: Int?)
