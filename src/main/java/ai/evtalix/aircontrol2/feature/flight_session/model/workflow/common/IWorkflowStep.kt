/*
 * Lets code read a step's type without knowing its concrete class.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common

interface IWorkflowStep {
    val type: WorkflowStepType?
}
