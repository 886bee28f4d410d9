/*
 * Shows a paged list of UIChecklist rows, each with a title and a check mark that appears only
 * when the checklist is enabled. PagingDataAdapter supplies items through getItem,
 * onBindViewHolder hands each one to ViewHolder.bind, and tapping a row reports that checklist to
 * the optional OnChecklistClicked.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice

import ai.evtalix.aircontrol2.databinding.ItemPreflightChecklistItemBinding
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class ChecklistAdapter(
  diffCallback: DiffUtil.ItemCallback<UIChecklist>,
  val onClickListener: OnChecklistClicked? = null,
) :
  PagingDataAdapter<UIChecklist, ChecklistAdapter.ViewHolder>(diffCallback) {

  inner class ViewHolder(private val binding: ItemPreflightChecklistItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * item is null when paging has not yet loaded this position; the title is then cleared, the
     * check mark is hidden and unchecked, and taps are ignored.
     */
    fun bind(item: UIChecklist?) {
      binding.title.text = item?.title
      // INVISIBLE rather than GONE keeps the check mark's space, so titles line up whether or not
      // a row is enabled.
      binding.checkItem.visibility = if (item?.enabled == true) View.VISIBLE else View.INVISIBLE
      binding.checkItem.isChecked = item?.enabled == true

      // The listener is set again on every bind, so a recycled row reports the item it shows now
      // and not the one it showed before.
      binding.checklistContainer.setOnClickListener {
        if(item != null) {
          Log.d(TAG, "bind: Clicked checklist")
          onClickListener?.onClick(item)
        }
      }
    }
  }

  companion object {
    private const val TAG = "ChecklistAdapter"

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
      ItemPreflightChecklistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun getItemCount(): Int {
    // Returns the PagingDataAdapter count unchanged.
    return super.getItemCount()
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val current = getItem(position)
    holder.bind(current)
  }

}
