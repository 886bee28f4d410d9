/*
 * Declares the single Dagger member-injection method through which a
 * WorkflowRiskCalculationFragment receives its injected fields.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_calculation;

public interface WorkflowRiskCalculationFragment_GeneratedInjector {
  void injectWorkflowRiskCalculationFragment(
      WorkflowRiskCalculationFragment workflowRiskCalculationFragment);
}
