/*
 * Bundles the risk assessment items of one workflow execution step with the step fields that
 * IWorkflowExecutionStep declares, each overridden directly as a constructor property.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.IWorkflowExecutionStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType

/**
 * Every property is nullable, including items, is_complete and risk_score, so code reading a step
 * must supply its own defaults.
 */
data class ExistingRiskAssessmentStep(
    val items: List<ExistingRiskAssessmentItem>?,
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

) : IWorkflowExecutionStep
