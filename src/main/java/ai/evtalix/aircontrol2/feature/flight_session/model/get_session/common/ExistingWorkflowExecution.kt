/*
 * Groups one execution's steps under a section, typed as IWorkflowExecutionStep so checklist steps
 * fit in the list.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType

data class ExistingWorkflowExecution(
    val id: Int?,
    val is_complete: Boolean?,
    val section: WorkflowStepSectionType?,
    val steps: List<IWorkflowExecutionStep>?,
)
