/*
 * Holds one answer option with its text, score, chosen state and position.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection

data class AnswerItem(val id: String, val answer: String, val score: Int, val checked: Boolean, val position: Int)
