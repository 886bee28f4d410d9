/*
 * A risk assessment task that meets the IWorkflowStepTask contract through its overridden fields
 * and adds its own list of question items.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.IWorkflowStepTask

/**
 * Only id is non-null, and items may be absent or empty.
 */
data class RiskAssessmentTask(
    override val id: Int,
    override val account_id: Int?,
    override val title: String?,
    override val original_id: Int?,
    override val version: Int?,
    override val created_at: Long?,
    override val updated_at: Long?,
    override val retired: Boolean?,
    val items: List<RiskAssessmentTaskItem>?
) : IWorkflowStepTask
