/*
 * Scores an assessment as the sum of the chosen answers' scores divided by the sum of each
 * question's highest score.
 */
@file:JvmName("UIRiskAssessmentListKt")

package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list

/**
 * A risk score of 0.0 is no risk, 1.0 is the highest risk.
 */
fun UIRiskAssessmentList.calculateRiskScore(): Float {
    var totalScore = 0
    var possibleScore = 0

    for (child in children) {
        // maxOf throws if a question has no answers; maxima of 3 and 5 with one answer scoring 1
        // chosen give 0.125.
        val max = child.answers.maxOf { it.score }
        totalScore += max
        val selectedAnswer = child.answers.firstOrNull { it.checked }?.score ?: 0
        possibleScore += selectedAnswer
    }

    return if (totalScore == 0) 0f else possibleScore.toFloat() / totalScore
}
