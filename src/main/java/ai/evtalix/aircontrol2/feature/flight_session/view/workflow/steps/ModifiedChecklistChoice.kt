/*
 * Groups per-item enabled flags for one checklist within a workflow choice.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps

data class ModifiedChecklistChoice(
    val choiceWorkflowId: Int,
    val checklistId: Int,
    var items: List<ModifiedChecklistChoiceItem>
)
