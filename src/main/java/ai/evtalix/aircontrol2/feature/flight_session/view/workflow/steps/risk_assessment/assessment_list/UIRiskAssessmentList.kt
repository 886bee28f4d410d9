/*
 * Holds one risk assessment in the list, with its question groups as children. Its equality check
 * logs which scalar fields differed.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list

import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection.UIRiskAssessmentSelection

import android.util.Log

data class UIRiskAssessmentList(
    val id: Int,
    val title: String?,
    val children: List<UIRiskAssessmentSelection>,
    val enabled: Boolean,
    val required: Boolean,
    val workflowStepId: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (other !is UIRiskAssessmentList) return false

        val idEquals = id == other.id
        val titleEquals = title == other.title
        val enabledEquals = enabled == other.enabled
        val requiredEquals = required == other.required
        val workflowStepIdEquals = workflowStepId == other.workflowStepId

        // Logs the index of each mismatch in declared order, from 0 for id to 4 for
        // workflowStepId; if only title and enabled differ, it logs indexes 1 and 2.
        if (!idEquals || !titleEquals || !enabledEquals || !requiredEquals || !workflowStepIdEquals) {
            listOf(
                idEquals,
                titleEquals,
                enabledEquals,
                requiredEquals,
                workflowStepIdEquals
            ).forEachIndexed { index, b -> if (!b) Log.d("UIRiskAssessmentList", "equals: Index: $index = $b") }

            return false
        }

        // Each child of this item must equal the first child in other with the same id; children
        // found only in other are not checked.
        return children.all {
            other.children.firstOrNull { child -> child.id == it.id } == it
        }
    }
}
