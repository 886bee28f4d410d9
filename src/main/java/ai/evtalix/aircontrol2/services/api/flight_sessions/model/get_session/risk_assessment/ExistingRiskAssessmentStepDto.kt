/*
 * Describes one risk assessment step of a fetched session: a list of assessment items plus the
 * shared workflow step fields and risk score. Every field is nullable, so callers must handle
 * absent values.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.risk_assessment

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.common.IWorkflowExecutionStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepTypeDto

/**
 * Only items belongs to this class itself; risk_score and all other fields override members of
 * IWorkflowExecutionStepDto.
 */
data class ExistingRiskAssessmentStepDto(
    val items: List<ExistingRiskAssessmentItemDto>?,
    override val workflow_step_id: Int?,
    override val workflow_version: Int?,
    override val type: WorkflowStepTypeDto?,
    override val is_complete: Boolean?,
    override val title: String?,
    override val version: Int?,
    override val required: Boolean?,
    override val completed_at: Long?,
    override val execution_id: Int?,
    override val execution_template_id: Int?,
    override val original_id: Int?,

    override val risk_score: Int?,
) : IWorkflowExecutionStepDto
