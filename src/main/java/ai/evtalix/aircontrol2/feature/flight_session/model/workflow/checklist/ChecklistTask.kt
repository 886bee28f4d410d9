/*
 * Holds one checklist task: the shared task fields required by IWorkflowStepTask, plus a nullable
 * list of ChecklistTaskItem entries.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.IWorkflowStepTask

data class ChecklistTask(
    override val id: Int,
    override val account_id: Int?,
    override val title: String?,
    override val original_id: Int?,
    override val version: Int?,
    override val created_at: Long?,
    override val updated_at: Long?,
    override val retired: Boolean?,
    val items: List<ChecklistTaskItem>?,
) : IWorkflowStepTask
