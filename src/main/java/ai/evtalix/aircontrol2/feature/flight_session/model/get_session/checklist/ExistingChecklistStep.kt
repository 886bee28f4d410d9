/*
 * Describes a checklist step: its items plus the shared step fields that IWorkflowExecutionStep
 * requires, so it can sit in an ExistingWorkflowExecution step list beside other steps.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session.checklist

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.IWorkflowExecutionStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType

/**
 * As a data class, its equals, hashCode and copy cover items and every overridden field.
 */
data class ExistingChecklistStep(
    val items: List<ExistingChecklistItem>?,
    override val workflow_step_id: Int?,
    override val workflow_version: Int?,
    override val type: WorkflowStepType?,
    override val is_complete: Boolean?,
    override val title: String?,
    override val version: Int?,
    override val required: Boolean?,
    override val completed_at: Long?,
    override val execution_id: Int?,
    override val execution_template_id: Int?,
    override val original_id: Int?,
    override val risk_score: Int?
): IWorkflowExecutionStep
