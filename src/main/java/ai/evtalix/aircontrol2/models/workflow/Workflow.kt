/*
 * Holds one workflow record, including its nullable list of steps, as a serializable data class.
 */
package ai.evtalix.aircontrol2.models.workflow

import kotlinx.serialization.Serializable

/**
 * Defaults of -1, 0 and an empty step list apply when a key is missing on decode.
 */
@Serializable
data class Workflow(var id: Int?, var user_id: Int? = -1, var account_id: Int? = -1, var title: String?,
                    var version: Int?, var created_at: Long? = 0, var updated_at: Long? = 0,
                    var missions_enabled: Boolean?, var missions_required: Boolean?,
                    var workflow_steps: MutableList<WorkflowStep?>? = mutableListOf()) {
}
