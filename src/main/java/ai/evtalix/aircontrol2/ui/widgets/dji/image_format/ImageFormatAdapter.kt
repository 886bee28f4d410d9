/*
 * Shows ImageFormatUI items in a RecyclerView, labels each row with its cleaned format, and
 * forwards the tapped format to the callback. Selection state comes entirely from sources. A tap
 * does not change it, so the caller must swap in updated items and notify the adapter before the
 * highlight moves. Because sources is a public var, reassigning it without a notify call leaves
 * the list out of date.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.image_format

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.WidgetItemImageFormatBinding
import ai.evtalix.aircontrol2.ui.widgets.dji.image_format.model.ImageFormatUI
import ai.evtalix.aircontrol2.util.ext.clean

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import dji.sdk.keyvalue.value.camera.PhotoFileFormat

class ImageFormatAdapter(
    var sources: List<ImageFormatUI>,
    val callback: (selected: PhotoFileFormat) -> Unit
) : RecyclerView.Adapter<ImageFormatAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WidgetItemImageFormatBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = sources.size

    /**
     * The position indexes sources directly and stays in range only while getItemCount matches the
     * current list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sources[position], position)
    }

    inner class ViewHolder(private val binding: WidgetItemImageFormatBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ImageFormatUI, position: Int) {
            val seletedColor = ContextCompat.getColor(binding.root.context, R.color.blue)
            val unselectedColor =
                ContextCompat.getColor(binding.root.context, R.color.dji_background)
            // Both branches set a color because a recycled holder would otherwise keep the
            // previous row's background.
            if (item.selected) {
                binding.formatText.setBackgroundColor(seletedColor)
            } else {
                binding.formatText.setBackgroundColor(unselectedColor)
            }
            binding.formatText.text = item.format.clean()
            // The click listener is replaced on every bind, so a recycled row reports its current
            // item rather than an old one.
            binding.imageItemFormatContainer.setOnClickListener {
                callback.invoke(item.format)
            }
        }
    }
}
