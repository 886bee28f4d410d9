package ai.evtalix.aircontrol2.models.workflow

import kotlinx.serialization.Serializable

/**
 * One item of a workflow step's task; steps and tasks hold them as a nullable list.
 */
@Serializable
class WorkflowItem
