/*
 * Compares two snapshots of UIChecklistSelection lists for DiffUtil, so that a RecyclerView
 * adapter updates only the rows that changed. Rows are first matched by id and then checked for
 * visible changes.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_selection

import android.util.Log
import androidx.recyclerview.widget.DiffUtil

class ChecklistSelectionDiff(
  private val previous: List<UIChecklistSelection>,
  private val new: List<UIChecklistSelection>,
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int {
    return previous.size
  }

  override fun getNewListSize(): Int {
    return new.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = previous[oldItemPosition]
    val newItem = new[newItemPosition]

    // Identity is the string id alone, so a row whose title changes is updated in place rather
    // than removed and inserted.
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = previous[oldItemPosition]
    val newItem = new[newItemPosition]
    Log.d("TAG", "areContentsTheSame: $oldItemPosition - $newItemPosition = ${oldItem.enabled == newItem.enabled}")

    // Only the three displayed fields count here, so a change to position alone reports no content
    // change.
    return oldItem.title == newItem.title
            && oldItem.enabled == newItem.enabled
            && oldItem.description == newItem.description
  }

}
