/*
 * Declares the Dagger hook that injects the fields of a WorkflowErrorFragment.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps;

public interface WorkflowErrorFragment_GeneratedInjector {
  void injectWorkflowErrorFragment(WorkflowErrorFragment workflowErrorFragment);
}
