/*
 * Carries one existing workflow execution: its id, completion flag, section and step list, each of
 * which may be null.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.common

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepSectionTypeDto

data class ExistingWorkflowExecutionDto (
    val id: Int?,
    val is_complete: Boolean?,
    val section: WorkflowStepSectionTypeDto?,
    val steps: List<IWorkflowExecutionStepDto>?
)
