/*
 * Carries a checklist step task: the shared task fields required by IWorkflowStepTaskDto, plus its
 * checklist items.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.checklist

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.IWorkflowStepTaskDto

/**
 * Only id is non-null; every other field, items included, may be absent.
 */
data class ChecklistTaskDto(

    override val id: Int,
    override val account_id: Int?,
    override val title: String?,
    override val original_id: Int?,
    override val version: Int?,
    override val created_at: Long?,
    override val updated_at: Long?,
    override val retired: Boolean?,

    val items: List<ChecklistTaskItemDto>?

): IWorkflowStepTaskDto
