/*
 * Serializable record of one workflow step; every field is nullable.
 */
package ai.evtalix.aircontrol2.models.workflow

import kotlinx.serialization.Serializable

@Serializable
data class WorkflowStep(
    var id: Long?,
    var workflow_id: Long?,
    var workflow_step_id: String?,
    var title: String?,
    var required: Boolean?,
    var type: WorkflowType?,
    val section: WorkflowSection?,
    val task: WorkflowTask? = null,
    var items: MutableList<WorkflowItem?>? = task?.items ?: mutableListOf(),
)
