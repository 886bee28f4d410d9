/*
 * One selectable answer, with an optional score, ordering position and id.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment

data class RiskAssessmentAnswer(
    val answer: String?,
    val score: Int?,
    val position: Int?,
    val id: String?,
)
