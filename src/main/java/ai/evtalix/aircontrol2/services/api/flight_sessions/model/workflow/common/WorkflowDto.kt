/*
 * Describes a workflow with its mission flags, version, timestamps and nullable list of steps;
 * only id is required.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common

data class WorkflowDto(

    val id: Int,
    val title: String?,

    val missions_enabled: Boolean?,
    val missions_required: Boolean?,

    val version: Int?,
    val created_at: Long?,
    val updated_at: Long?,

    val workflow_steps: List<WorkflowStepDto>?
)
