/*
 * Declares the Dagger hook that fills the injected fields of a WorkflowRiskAssessmentHolder.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment;

public interface WorkflowRiskAssessmentHolder_GeneratedInjector {
  void injectWorkflowRiskAssessmentHolder(
      WorkflowRiskAssessmentHolder workflowRiskAssessmentHolder);
}
