package ai.evtalix.aircontrol2.ui.widgets.dji.sdcard

import ai.evtalix.aircontrol2.databinding.WidgetSdCardItemBinding
import ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.model.CheckItem
import ai.evtalix.aircontrol2.util.ext.toDisplayText
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType

/**
 * Lists video stream sources as checkboxes and keeps at least one of them checked through user
 * input.
 */
class SDCardAdapter(
    var sources: List<CheckItem<CameraVideoStreamSourceType>>,
    var mode: CameraMode
) : RecyclerView.Adapter<SDCardAdapter.ViewHolder>() {

    /**
     * Gets a fresh CheckItem holding the new state; the list is never changed here, so the owner
     * must update sources.
     */
    var onCheckChanged: ((CheckItem<CameraVideoStreamSourceType>) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WidgetSdCardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sources[position])
    }

    override fun getItemCount(): Int = sources.size

    inner class ViewHolder(
        private val binding: WidgetSdCardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var reverting = false

        fun bind(source: CheckItem<CameraVideoStreamSourceType>) {

            // Bind text
            binding.checkbox.text = source.item.toDisplayText(binding.root.context, mode)

            // Bind checked state (programmatic change - NOT user change)
            binding.checkbox.isChecked = source.checked

            // User-only checked listener
            binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->

                // Only handle user interaction
                if (!buttonView.isPressed || reverting) return@setOnCheckedChangeListener

                // Prevent unchecking if this would leave zero checked
                val otherChecked = sources.any { it.item != source.item && it.checked }
                // The last checked box gets checked again and the listener returns; the
                // reverting flag makes that re-entry return above without a callback.
                if (!otherChecked && !isChecked) {
                    // Immediately re-check to ignore this action
                    reverting = true
                    binding.checkbox.isChecked = true
                    reverting = false
                    return@setOnCheckedChangeListener
                }

                // Fires only for presses, so setting isChecked while binding never triggers it.
                onCheckChanged?.invoke(CheckItem(source.item, isChecked))
            }
        }
    }

    companion object {
        private const val TAG = "SDCardAdapter"
    }
}
