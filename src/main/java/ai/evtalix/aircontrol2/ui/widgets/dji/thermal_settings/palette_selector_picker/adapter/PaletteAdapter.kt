/*
 * Binds a list of palette choices into RecyclerView rows, each showing an image and a name, and
 * reports the tapped row's model through onClickCallback. Items may be PaletteModel or
 * StreamPanelUtil.VegetationModel, and a row is marked selected when its palette value equals that
 * of currentPosition. The property setters do not notify the adapter, so a caller that changes
 * models or currentPosition must trigger a rebind itself.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker.adapter

import ai.evtalix.aircontrol.R
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker.model.PaletteModel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dji.v5.utils.common.JsonUtil
import dji.v5.utils.common.LogUtils
import dji.v5.ux.visualcamera.ndvi.StreamPanelUtil

import java.util.ArrayList

class PaletteAdapter<T>(val onClickCallback: (T) -> Unit): RecyclerView.Adapter<PaletteAdapter.ViewHolder>() {

    var tag: String? = LogUtils.getTag(this)
    /**
     * Read by getItemCount and onBindViewHolder, so an empty list shows no rows.
     */
    var models: List<T> = ArrayList()
    /**
     * Holds the chosen model, not an index. Rows are matched against it by palette value, and it
     * is cast to the row's type, so it must be of the same model type as the items.
     */
    var currentPosition: T? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.uxsdk_palette_selection_panel_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = models[position]
        // Every bind logs the whole model as JSON.
        LogUtils.i(tag, "onBindViewHolder", JsonUtil.toJson(model))
        // Only these two item types are bound here.
        when (model) {
            is PaletteModel -> {
                currentPosition?.let {
                    val currentPalette = (it as PaletteModel).cameraThermalPalette
                    holder.ivPreview.setImageResource(model.image)
                    holder.tvName.setText(model.name)
                    // Selection is by value: if currentPosition holds palette X, the row whose
                    // cameraThermalPalette equals X is selected even when it is a different
                    // object.
                    val isCurrentPosition = model.cameraThermalPalette == currentPalette
                    holder.ivPreview.isSelected = isCurrentPosition
                    holder.tvName.isSelected = isCurrentPosition
                    holder.itemView.isClickable = true
                    holder.itemView.setOnClickListener { onClickCallback(model) }
                } ?: kotlin.run {
                    holder.ivPreview.setImageResource(model.image)
                    holder.tvName.setText(model.name)
                    holder.itemView.isClickable = true
                    holder.ivPreview.isSelected = false
                    holder.tvName.isSelected = false
                    holder.itemView.setOnClickListener { onClickCallback(model) }
                }
            }

            is StreamPanelUtil.VegetationModel -> {
                currentPosition?.let {
                    // VegetationModel rows are matched on sourceType instead of on a thermal
                    // palette.
                    val currentPalette = (it as StreamPanelUtil.VegetationModel).sourceType
                    holder.ivPreview.setImageResource(model.imageRes)
                    holder.tvName.setText(model.nameRes)
                    val isCurrentPosition = model.sourceType == currentPalette
                    holder.ivPreview.isSelected = isCurrentPosition
                    holder.tvName.isSelected = isCurrentPosition
                    holder.itemView.isClickable = true
                    holder.itemView.setOnClickListener { onClickCallback(model) }
                } ?: kotlin.run {
                    holder.ivPreview.setImageResource(model.imageRes)
                    holder.tvName.setText(model.nameRes)
                    holder.itemView.isClickable = true
                    holder.ivPreview.isSelected = false
                    holder.tvName.isSelected = false
                    holder.itemView.setOnClickListener { onClickCallback(model) }
                }
            }
        }
    }

    /**
     * Caches the preview and name views once per inflated row, so binding does no lookups.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var ivPreview: ImageView = itemView.findViewById(R.id.iv_preview)
        var tvName: TextView = itemView.findViewById(R.id.tv_palette_name)

    }
}
