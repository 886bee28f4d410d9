/*
 * Pairs a question ID with its chosen answer ID, both held as strings.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.event

data class RiskAssessmentEventAnswer(val questionId: String, val answerId: String)
