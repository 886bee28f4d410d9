/*
 * Declares the Dagger hook that fills the injected fields of a WorkflowChecklistFragment instance.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice;

public interface WorkflowChecklistFragment_GeneratedInjector {
  void injectWorkflowChecklistFragment(WorkflowChecklistFragment workflowChecklistFragment);
}
