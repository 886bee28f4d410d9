/*
 * One question within a task; only id is non-null, so answers may be absent.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment

data class RiskAssessmentTaskItemEntity(
    val id: String,
    val section: String?,
    val question: String?,
    val answers: List<RiskAssessmentAnswerEntity>?,
    val position: Int?
)
