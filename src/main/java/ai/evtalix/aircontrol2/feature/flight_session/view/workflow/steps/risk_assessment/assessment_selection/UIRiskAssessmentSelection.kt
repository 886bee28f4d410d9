/*
 * Holds one risk-assessment question with its section, answers and display position, and defines
 * its own equality.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection

data class UIRiskAssessmentSelection(
    val id: String,
    val sectionTitle: String,
    val question: String,
    val answers: List<AnswerItem>,
    val position: Int
) {
    override fun equals(appliedData: Any?): Boolean {
        if (appliedData == null)
            return false
        if (this === appliedData)
            return true
        if (appliedData !is UIRiskAssessmentSelection)
            return false
        return this.id == appliedData.id
                && this.sectionTitle == appliedData.sectionTitle
                && this.question == appliedData.question
                && this.position == appliedData.position && this.answers.map {
            // Answers are matched by id, not index: if both lists hold A and B in swapped order
            // with equal contents, the result is true. An answer with no id match compares to null
            // and gives false.
            it == appliedData.answers.firstOrNull { itemChecked ->
                it.id == itemChecked.id
            }
        }.all { it }
    }
}
