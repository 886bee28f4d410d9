/*
 * Holds one checklist for display, with its selectable children, and defines an equality that
 * ignores the order of those children.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_selection.UIChecklistSelection

data class UIChecklist(
  val id: Int,
  val title: String?,
  val enabled: Boolean,
  val children: List<UIChecklistSelection>,
  val sectionType: WorkflowStepSectionType?,
  val workflowStepId: Int?,
) {

  // Children are matched by id, so their order does not matter.
  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    if (this === other) return true
    if (other !is UIChecklist) return false
    // Scalar fields must match, then list sizes, then each child must equal the first child in
    // other with the same id; for example [A(id 1), B(id 2)] equals [B, A], but a child whose id
    // is missing from other is compared with null and fails.
    return id == other.id &&
      title == other.title &&
      enabled == other.enabled &&
      sectionType == other.sectionType &&
      workflowStepId == other.workflowStepId &&
      children.size == other.children.size &&
      children.map { child -> child == other.children.firstOrNull { it.id == child.id } }.all { it }
  }
}
