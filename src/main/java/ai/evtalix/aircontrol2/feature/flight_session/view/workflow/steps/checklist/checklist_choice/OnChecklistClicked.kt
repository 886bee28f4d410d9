/*
 * Callback run with the UIChecklist whose row was tapped in ChecklistAdapter.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice

fun interface OnChecklistClicked {
  fun onClick(checklist: UIChecklist)
}
