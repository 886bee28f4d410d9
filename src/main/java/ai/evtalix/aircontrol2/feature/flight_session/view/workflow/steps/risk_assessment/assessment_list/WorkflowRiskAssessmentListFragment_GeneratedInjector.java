/*
 * Declares the single Dagger member-injection method through which a
 * WorkflowRiskAssessmentListFragment receives its injected fields.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list;

public interface WorkflowRiskAssessmentListFragment_GeneratedInjector {
  void injectWorkflowRiskAssessmentListFragment(
      WorkflowRiskAssessmentListFragment workflowRiskAssessmentListFragment);
}
