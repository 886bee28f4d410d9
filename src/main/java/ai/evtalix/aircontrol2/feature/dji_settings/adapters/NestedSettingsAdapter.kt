/*
 * Shows DJISetting entries as text rows in a RecyclerView and reports taps through a callback.
 * onCreateViewHolder inflates each row, then onBindViewHolder passes the entry at its position to
 * the holder, which sets the row text from the entry's name, used as a string resource id, and
 * attaches the click listener.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.adapters

import ai.evtalix.aircontrol2.databinding.ItemRcSettingsRowBinding
import ai.evtalix.aircontrol2.feature.dji_settings.model.DJISetting
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class NestedSettingsAdapter (
    var options: List<DJISetting>
) : RecyclerView.Adapter<NestedSettingsAdapter.ViewHolder>() {

    /**
     * This is looked up on each tap, so it can be set after rows are bound; while it is null, taps
     * do nothing.
     */
    var onItemClicked: ((DJISetting) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemRcSettingsRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(option: DJISetting) {
            binding.rowText.text = binding.root.context.getText(option.name)
            binding.root.setOnClickListener {
                onItemClicked?.invoke(option)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRcSettingsRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount() = options.size

    companion object {
        private const val TAG = "RCSettingsRecyclerAdapter"
    }
}
