/*
 * Shows each UiCustomButton as a row with a label and a tappable text field, and passes the tapped
 * button to onItemClicked. The label comes from the button's type displayName and the field from
 * its action's string resource. The list reads options on every count and bind, so after options
 * is replaced the owner has to call a notify method before rows redraw.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.adapters

import ai.evtalix.aircontrol2.databinding.ItemDjiSettingSpinnerBinding
import ai.evtalix.aircontrol2.feature.dji_settings.model.UiCustomButton
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CustomRCButtonsAdapter(var options: List<UiCustomButton>) : RecyclerView.Adapter<CustomRCButtonsAdapter.ViewHolder>() {

    /**
     * Stays null until the owner assigns it, and taps made before then are dropped.
     */
    var onItemClicked:((UiCustomButton) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDjiSettingSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int {
        return options.size
    }

    companion object {
        private const val TAG = "CustomRCButtonsAdapter"
    }

    inner class ViewHolder(private val binding: ItemDjiSettingSpinnerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(button: UiCustomButton) {
            val context = binding.root.context
            binding.label.text = button.type.displayName
            // Resolves action.textRes through the context, so it must be a valid string resource
            // id.
            binding.inputEditText.setText(context.getString(button.action.textRes))

            // The listener is set again on each bind, so a recycled row reports the button it
            // shows now, not the one it showed before.
            binding.inputEditText.setOnClickListener {
                onItemClicked?.invoke(button)
            }
        }
    }
}
