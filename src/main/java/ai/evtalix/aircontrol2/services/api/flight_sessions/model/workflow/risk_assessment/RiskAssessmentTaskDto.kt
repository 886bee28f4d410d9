/*
 * Carries a risk assessment task, made of the common step task fields required by
 * IWorkflowStepTaskDto plus an optional list of question items; only id is non-null.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.risk_assessment

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.IWorkflowStepTaskDto

data class RiskAssessmentTaskDto(
    override val id: Int,
    override val account_id: Int?,
    override val title: String?,
    override val original_id: Int?,
    override val version: Int?,
    override val created_at: Long?,
    override val updated_at: Long?,
    override val retired: Boolean?,
    val items: List<RiskAssessmentTaskItemDto>?
) : IWorkflowStepTaskDto
