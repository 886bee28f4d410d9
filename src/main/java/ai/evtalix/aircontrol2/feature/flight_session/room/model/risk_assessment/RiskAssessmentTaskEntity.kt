/*
 * Risk assessment task that carries the shared workflow-step task fields required by
 * IWorkflowStepTaskEntity, plus its own list of question items.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment

import ai.evtalix.aircontrol2.feature.flight_session.room.model.IWorkflowStepTaskEntity

data class RiskAssessmentTaskEntity(
    override val id: Int,
    override val account_id: Int?,
    override val title: String?,
    override val original_id: Int?,
    override val version: Int?,
    override val created_at: Long?,
    override val updated_at: Long?,
    override val retired: Boolean?,
    val items: List<RiskAssessmentTaskItemEntity>?
) : IWorkflowStepTaskEntity
