/*
 * Pairs an item id with a mutable, nullable answer id.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps

data class ModifiedRiskAssessmentChoiceItem(val itemId: String, var answerId: String?)
