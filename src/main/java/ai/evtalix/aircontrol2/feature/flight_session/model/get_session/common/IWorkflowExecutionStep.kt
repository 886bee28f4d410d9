/*
 * Declares the fields that every workflow execution step implementation must provide, letting a
 * list hold steps of different classes behind one type.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType

interface IWorkflowExecutionStep {
    /**
     * All members are nullable read-only properties, so implementers such as ExistingChecklistStep
     * may supply null for any.
     */
    val workflow_step_id: Int?
    val workflow_version: Int?
    val type: WorkflowStepType?
    val is_complete: Boolean?
    val title: String?
    val version: Int?
    val required: Boolean?
    val completed_at: Long?
    val execution_id: Int?
    val execution_template_id: Int?
    val original_id: Int?
    val risk_score: Int?
}
