/*
 * Turns workflow checklist and risk-assessment tasks into the UI models their steps display. Each
 * task mapper runs an item mapper over its items and drops items whose required fields are null.
 * It then derives its own enabled flag from the children it kept, and a selected answer id passed
 * down to the answer mapper decides which answer is checked.
 */
package ai.evtalix.aircontrol2.feature.flight_session.mappers

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist.ChecklistTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist.ChecklistTaskItem
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentAnswer
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentTaskItem
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.UIChecklist
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_selection.UIChecklistSelection
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.UIRiskAssessmentList
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection.AnswerItem
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection.UIRiskAssessmentSelection

/**
 * Items are mapped twice, once for the flag and once for children. Every mapped selection starts
 * with enabled false, so the flag is false when items is null or any item maps. It is true only
 * when every item is null or dropped, because all() on an empty list is true; two valid items give
 * false.
 */
fun ChecklistTask.toUIChecklist(
    section: WorkflowStepSectionType?,
    workflowStepId: Int?,
) = UIChecklist(
    id = this.id,
    title = this.title,
    enabled = this.items?.mapNotNull { it?.toUIChecklistSelection() }.let { checklistItems ->
        checklistItems != null && checklistItems.all { it.enabled }
    },
    children = this.items?.mapNotNull { it?.toUIChecklistSelection() } ?: emptyList(),
    sectionType = section,
    workflowStepId = workflowStepId,
)

/**
 * Returns null when id, title or position is null, which makes the checklist drop the item;
 * details may stay null.
 */
fun ChecklistTaskItem.toUIChecklistSelection(): UIChecklistSelection? {
    // Locals let the checks below smart-cast these values to non-null types.
    val id = this.id
    val title = this.title
    val position = this.position
    if (id == null) return null
    if (title == null) return null
    if (position == null) return null
    return UIChecklistSelection(
        id = id,
        description = this.details,
        title = title,
        enabled = false,
        position = position,
    )
}

fun RiskAssessmentTask.toUIRiskAssessmentList(
    required: Boolean,
    workflowStepId: Int?,
) = this.items?.mapNotNull {
    // No selected answer id is passed, so every answer comes back unchecked and enabled is true
    // only when items is null or no item maps.
    it.toUIRiskAssessmentSelection()
}.let { items ->
    UIRiskAssessmentList(
        id = this.id,
        title = this.title,
        // Complete when every question has a checked answer; no items counts as complete
        enabled = items?.all { uiRiskAssessmentSelection ->
            uiRiskAssessmentSelection.answers.any {
                it.checked
            }
        } ?: true,
        children = items ?: emptyList(),
        required = required,
        workflowStepId = workflowStepId,
    )
}

/**
 * Returns null when question, answers, position or section is null; answers missing a field are
 * dropped instead of failing the whole question.
 */
fun RiskAssessmentTaskItem.toUIRiskAssessmentSelection(
    selectedAnswerId: String? = null,
): UIRiskAssessmentSelection? {
    val question = this.question
    val answers = this.answers
    val position = this.position
    val section = this.section
    if (question == null) return null
    if (answers == null) return null
    if (position == null) return null
    if (section == null) return null
    return UIRiskAssessmentSelection(
        id = this.id,
        sectionTitle = section,
        question = question,
        answers = answers.mapNotNull {
            it.toAnswerItem(
                selectedAnswerId = selectedAnswerId
            )
        },
        position = position,
    )
}

/**
 * Returns null unless id, answer, position and score are all set; checked is true only for a
 * non-null selectedAnswerId equal to id, e.g. "a1" checks just the answer with id "a1".
 */
fun RiskAssessmentAnswer.toAnswerItem(
    selectedAnswerId: String? = null,
): AnswerItem? {
    val id = this.id
    val answer = this.answer
    val position = this.position
    val score = this.score
    if (id == null) return null
    if (answer == null) return null
    if (position == null) return null
    if (score == null) return null
    return AnswerItem(
        id = id,
        answer = answer,
        score = score,
        position = position,
        checked = if (selectedAnswerId == null) false else (selectedAnswerId == id)
    )
}
