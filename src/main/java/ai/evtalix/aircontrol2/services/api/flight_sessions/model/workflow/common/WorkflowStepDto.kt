/*
 * Describes one workflow step with its type, section and two priorities, plus a task typed only as
 * the IWorkflowStepTaskDto interface, so any task implementation fits there.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common

data class WorkflowStepDto(

    val id: Int,

    val workflow_id: Int?,
    val required: Boolean?,

    override val type: WorkflowStepTypeDto?,
    val type_id: Int?,

    val title: String?,
    val section: WorkflowStepSectionTypeDto?,

    val step_priority: Int?,
    val section_priority: Int?,

    val task: IWorkflowStepTaskDto?,

    val workflow_step_id: String?
): IWorkflowStepDto
