/*
 * Serializable wrapper holding a nullable, mutable list of nullable workflow items, empty by
 * default.
 */
package ai.evtalix.aircontrol2.models.workflow

import kotlinx.serialization.Serializable

@Serializable
data class WorkflowTask(
    var items: MutableList<WorkflowItem?>? = arrayListOf()
)
