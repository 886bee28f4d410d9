/*
 * One selectable checklist entry, identified by its string id for diffing and clicks.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_selection

data class UIChecklistSelection(
  val id: String,
  val title: String,
  val description: String?,
  val enabled: Boolean,
  val position: Int,
)
