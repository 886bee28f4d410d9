/*
 * Carries one checklist step: a nullable list of item records plus the workflow-step fields it
 * must supply to implement IWorkflowExecutionStepDto, all of them nullable.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.checklist

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.common.IWorkflowExecutionStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepTypeDto

/**
 * Each interface property is overridden as a constructor val, so the generated equals, hashCode,
 * copy and toString cover those fields along with items.
 */
data class ExistingChecklistStepDto(
    val items : List<ExistingChecklistItemDto>?,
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
    override val risk_score: Int?
) : IWorkflowExecutionStepDto
