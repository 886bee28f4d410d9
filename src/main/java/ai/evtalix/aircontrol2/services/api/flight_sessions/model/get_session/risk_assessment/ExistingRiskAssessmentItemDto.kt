/*
 * One risk assessment question with its candidate answers; answer_given holds the chosen answer as
 * a plain String beside that list.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.risk_assessment

data class ExistingRiskAssessmentItemDto (
    val section: String?,
    val question: String?,
    val answers: List<ExistingRiskAssessmentAnswerDto>?,
    val is_completed: Boolean?,
    val position: Int?,
    val id: String?,
    val answer_given: String?
)
