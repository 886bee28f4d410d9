/*
 * Groups risk assessment item answers under workflow choice and checklist ids.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps

data class ModifiedRiskAssessmentChoice(
    val choiceWorkflowId: Int, val checklistId: Int, var items: List<ModifiedRiskAssessmentChoiceItem>
)
