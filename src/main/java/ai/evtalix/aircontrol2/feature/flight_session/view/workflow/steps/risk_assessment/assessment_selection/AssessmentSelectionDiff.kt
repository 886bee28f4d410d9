/*
 * Tells DiffUtil how two section-keyed maps of questions differ, treating each map key as one row
 * in key iteration order. Rows match when their keys are equal. Their contents match when every
 * old question still exists by id and its answers keep the same checked state and text.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection

import androidx.recyclerview.widget.DiffUtil

class AssessmentSelectionDiff(
    private val previous: Map<String, List<UIRiskAssessmentSelection>>,
    private val new: Map<String, List<UIRiskAssessmentSelection>>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = previous.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return previous.keys.toList()[oldItemPosition] == new.keys.toList()[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val prevKey = previous.keys.toList()[oldItemPosition]
        val newKey = new.keys.toList()[newItemPosition]
        val p = previous[prevKey] ?: listOf()
        val n = new[newKey] ?: listOf()

        for (child in p) {
            val newItem = n.firstOrNull { it.id == child.id } ?: return false

            if (!areChildrenTheSame(child.answers, newItem.answers)) return false
        }
        return true
    }

    private fun areChildrenTheSame(oldChildren: List<AnswerItem>, newChildren: List<AnswerItem>): Boolean {
        return oldChildren.all {
            val updated = newChildren.firstOrNull { item -> item.id == it.id }
            // Score and position are not compared, and answers or questions found only in the new
            // map are ignored, so such changes count as unchanged content.
            updated != null && updated.checked == it.checked && updated.answer == it.answer
        }
    }
}
