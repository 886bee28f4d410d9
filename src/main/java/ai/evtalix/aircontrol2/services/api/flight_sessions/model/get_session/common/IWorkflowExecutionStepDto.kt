/*
 * Declares the read-only fields of a workflow execution step; ExistingWorkflowExecutionDto holds
 * its steps through this interface, so every implementation must supply all twelve properties.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.common

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepTypeDto

interface IWorkflowExecutionStepDto {
    val original_id: Int?
    val workflow_step_id: Int?
    val execution_template_id: Int?
    val execution_id: Int?
    val version: Int?
    val workflow_version: Int?
    val required: Boolean?
    val type: WorkflowStepTypeDto?
    val risk_score: Int?
    val title: String?
    val is_complete: Boolean?
    val completed_at: Long?
}
