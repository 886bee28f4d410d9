/*
 * Shows a list of UIChecklistSelection rows held in sources, each with a title, a description and
 * a check box set from enabled. onBindViewHolder reads sources by position and ViewHolder.bind
 * fills the row. Tapping a row passes that selection's string id to the optional
 * OnChecklistClickedListener.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_selection

import ai.evtalix.aircontrol2.databinding.ItemPreflightChecklistSelectionItemBinding
import ai.evtalix.aircontrol2.feature.flight_session.interfaces.OnChecklistClickedListener
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ChecklistSelectionAdapter(
  var sources: List<UIChecklistSelection>,
  val onClickListener: OnChecklistClickedListener? = null,
) : RecyclerView.Adapter<ChecklistSelectionAdapter.ViewHolder>() {

  inner class ViewHolder(private val binding: ItemPreflightChecklistSelectionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UIChecklistSelection, position: Int) {
      binding.title.text = item.title
      binding.details.text = item.description
      binding.checkItem.isChecked = item.enabled

      // The listener is set again on each bind, so a recycled row reports the id of the item it
      // shows now.
      binding.selectionContainer.setOnClickListener {
        Log.d(TAG, "bind: Clicked: ${item.title} ${item.id}")
        onClickListener?.onClick(item.id)
      }
    }
  }

  companion object {
    private const val TAG = "ChecklistSelectionAdapter"

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      ItemPreflightChecklistSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }

  override fun getItemCount(): Int {
    return sources.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // position stays below sources.size only while every swap of sources is followed by a matching
    // notification.
    val current = sources[position]
    holder.bind(current, position)
  }
}
