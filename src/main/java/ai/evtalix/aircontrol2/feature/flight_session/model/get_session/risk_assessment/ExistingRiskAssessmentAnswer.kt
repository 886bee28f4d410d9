/*
 * Holds one answer option with its score and position; every field is nullable.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment

data class ExistingRiskAssessmentAnswer(
    val answer: String?,
    val score: Int?,
    val position: Int?,
    val id: String?
)
