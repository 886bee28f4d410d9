/*
 * Shows one row per UiUnitSetting in a RecyclerView, each row a label plus a dropdown of the
 * UnitSetting values in that row's group, and reports the user's pick through onItemClicked.
 * onBindViewHolder hands options[position] to ViewHolder.bind, which builds that row's dropdown
 * and dismiss listener. The owner must assign onItemClicked to receive choices, because it starts
 * null and the call is skipped until then.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.ItemUnitSettingsBinding
import ai.evtalix.aircontrol2.feature.dji_settings.model.UiUnitSetting
import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSetting
import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSettingGroup
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class UnitSettingsAdapter(var options: List<UiUnitSetting>) : RecyclerView.Adapter<UnitSettingsAdapter.ViewHolder>(){

    companion object {
        private const val TAG = "UnitSettingsAdapter"
    }

    inner class ViewHolder(private val binding: ItemUnitSettingsBinding)
        :RecyclerView.ViewHolder(binding.root){
            fun bind(item: UiUnitSetting) {
                val context = binding.root.context

                // Lists only the labels of UnitSetting values whose group equals this row's
                // setting, so each row offers just its own kind of unit.
                val adapter by lazy {
                    ArrayAdapter(context, R.layout.custom_simple_spinner_item,
                        UnitSetting.values().filter {
                            it.group==item.setting
                        }.map {
                            context.getString(it.resId)
                        }
                    )
                }

                binding.label.setText(context.getString(item.setting.resId))
                // Starts the field on the current unit's label, which is also what the dismiss
                // listener reads back if nothing new is picked.
                binding.setting.setText(item.unit.resId)
                binding.setting.setAdapter(adapter)

                binding.setting.setDropDownBackgroundDrawable(
                    ColorDrawable(ContextCompat.getColor(context, R.color.dji_background))
                )

                // The chosen unit is matched back to its enum value by its displayed label
                binding.setting.setOnDismissListener {
                    val newUnit = binding.setting.text.toString()
                    // Every dismiss reports, even with an unchanged choice. If two values share a
                    // label, the first in enum order wins; if none matches, no callback is made.
                    val newUnitEnum = UnitSetting.values().find { it ->
                        context.getString(it.resId) == newUnit
                    } ?: return@setOnDismissListener

                    onItemClicked?.invoke(item.setting, newUnitEnum)

                }
            }
    }

    /**
     * Receives the row's group and the newly chosen unit.
     */
    var onItemClicked: ((UnitSettingGroup, UnitSetting) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemUnitSettingsBinding.inflate(
            LayoutInflater.from(parent.context), parent,false
        ))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind( options[position])
    }

    override fun getItemCount() = options.size
}
