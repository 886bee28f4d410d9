/*
 * Pairs a checklist item id with a mutable enabled flag.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps

data class ModifiedChecklistChoiceItem(val itemId: String, var enabled: Boolean)
