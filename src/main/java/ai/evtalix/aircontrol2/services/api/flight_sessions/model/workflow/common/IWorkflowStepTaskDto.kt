/*
 * Lists the fields every step task shares, so WorkflowStepDto.task can hold any implementation,
 * such as ChecklistTaskDto.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common

interface IWorkflowStepTaskDto {

    val id: Int
    val account_id: Int?
    val title: String?
    val original_id: Int?
    val version: Int?
    val created_at: Long?
    val updated_at: Long?
    val retired: Boolean?
}
