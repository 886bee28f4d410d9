/*
 * Exposes a step's nullable type, which WorkflowStepDto overrides in its constructor.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common

interface IWorkflowStepDto {

    val type: WorkflowStepTypeDto?
}
