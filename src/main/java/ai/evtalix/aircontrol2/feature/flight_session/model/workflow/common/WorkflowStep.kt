/*
 * One workflow step: type and section are enums, and task holds any IWorkflowStepTask, such as
 * ChecklistTask, through the interface.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common

data class WorkflowStep(
    val id: Int,
    val workflow_id: Int?,
    val required: Boolean?,
    override val type: WorkflowStepType?,
    val type_id: Int?,
    val title: String?,
    val section: WorkflowStepSectionType?,
    val step_priority: Int?,
    val section_priority: Int?,
    val task: IWorkflowStepTask?,
    val workflow_step_id: String?,
) : IWorkflowStep
