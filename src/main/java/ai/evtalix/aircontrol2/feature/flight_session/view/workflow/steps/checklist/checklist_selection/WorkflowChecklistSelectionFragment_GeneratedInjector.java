/*
 * Declares the single Dagger member-injection method through which a
 * WorkflowChecklistSelectionFragment receives its injected fields.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_selection;

public interface WorkflowChecklistSelectionFragment_GeneratedInjector {
  void injectWorkflowChecklistSelectionFragment(
      WorkflowChecklistSelectionFragment workflowChecklistSelectionFragment);
}
