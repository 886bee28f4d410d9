/*
 * Declares the Dagger hook that fills the injected fields of a WorkflowChecklistHolder.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist;

public interface WorkflowChecklistHolder_GeneratedInjector {
  void injectWorkflowChecklistHolder(WorkflowChecklistHolder workflowChecklistHolder);
}
