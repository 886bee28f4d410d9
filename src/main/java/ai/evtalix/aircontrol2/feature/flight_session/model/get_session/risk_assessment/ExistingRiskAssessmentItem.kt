/*
 * Holds one risk question with its answer options and answer_given; every field is nullable, so
 * the answers list may be absent entirely.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment

data class ExistingRiskAssessmentItem(
    val section: String?,
    val question: String?,
    val answers: List<ExistingRiskAssessmentAnswer>?,
    val is_completed: Boolean?,
    val position: Int?,
    val id: String?,
    val answer_given: String?
)
