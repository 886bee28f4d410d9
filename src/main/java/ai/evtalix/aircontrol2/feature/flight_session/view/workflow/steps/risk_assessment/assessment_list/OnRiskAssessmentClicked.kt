/*
 * Callback that receives the risk assessment whose row was tapped.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list

interface OnRiskAssessmentClicked {

    fun onClick(assessment: UIRiskAssessmentList)
}
