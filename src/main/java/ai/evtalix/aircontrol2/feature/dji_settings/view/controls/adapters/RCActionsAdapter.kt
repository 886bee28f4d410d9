/*
 * Lists CustomButtonAction values as tappable rows and hands the tapped action to onItemClicked.
 * Each row can carry a group title above its action text, but only when that action's showHeader
 * is true. So whether headers appear once per group depends on the order of options matching those
 * flags.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.adapters

import ai.evtalix.aircontrol2.databinding.ItemSettingsActionBinding
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * By default it holds every enum constant in declaration order, which the showHeader flags are
 * meant to line up with.
 */
class RCActionsAdapter(var options: List<CustomButtonAction> = CustomButtonAction.values().toList()) : RecyclerView.Adapter<RCActionsAdapter.ViewHolder>() {
    var onItemClicked:((CustomButtonAction) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSettingsActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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

    inner class ViewHolder(private val binding: ItemSettingsActionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CustomButtonAction) {
            val context = binding.root.context
            // The header text is filled in even when it will be hidden, so it is never stale if
            // the row later shows it.
            binding.header.text = context.getText(item.group.titleRes)
            // Both branches are needed because a recycled row keeps the visibility left by its
            // last bind.
            binding.header.visibility =
                if (item.showHeader) View.VISIBLE else View.GONE
            binding.action.text = context.getString(item.textRes)

            // The listener is set again on each bind, so a recycled row passes the action it shows
            // now.
            binding.action.setOnClickListener {
                onItemClicked?.invoke(item)
            }
        }
    }
}
