/*
 * One question in a section with its answer choices; only its id is required.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment

data class RiskAssessmentTaskItem(
    val id: String,
    val section: String?,
    val question: String?,
    val answers: List<RiskAssessmentAnswer>?,
    val position: Int?,
)
