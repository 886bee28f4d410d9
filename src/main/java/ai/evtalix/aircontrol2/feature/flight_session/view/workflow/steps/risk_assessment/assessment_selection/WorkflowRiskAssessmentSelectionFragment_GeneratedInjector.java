/*
 * Declares the single Dagger member-injection method through which a
 * WorkflowRiskAssessmentSelectionFragment instance receives its injected fields.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection;

public interface WorkflowRiskAssessmentSelectionFragment_GeneratedInjector {
  void injectWorkflowRiskAssessmentSelectionFragment(
      WorkflowRiskAssessmentSelectionFragment workflowRiskAssessmentSelectionFragment);
}
