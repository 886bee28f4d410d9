/*
 * Shows a list of styles as selectable rows, each with a name, a description, a Glide-loaded
 * thumbnail and a radio button checked from the style's enabled flag. A click on the radio button
 * reports the style id through onItemChecked. Each bound row starts a coroutine in the shared
 * scope that copies networkConnected into the button's enabled state. That coroutine is cancelled
 * when the row is recycled or rebound, and every row's coroutine is cancelled when the adapter is
 * detached.
 */
package ai.evtalix.aircontrol2.feature.map.map_settings.adapters

import ai.evtalix.aircontrol2.databinding.ItemMapSettingsStyleBinding
import ai.evtalix.aircontrol2.feature.map.map_settings.model.UiEvtalixStyle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class MapboxStyleAdapter(
    styles: List<UiEvtalixStyle>,
    val networkConnected: StateFlow<Boolean>
) :
    RecyclerView.Adapter<MapboxStyleAdapter.ViewHolder>() {

    var styles: List<UiEvtalixStyle> = styles

    /**
     * Receives the id of the style whose radio button was clicked; while null, clicks report
     * nothing.
     */
    var onItemChecked: ((String) -> Unit)? = null

    /**
     * Shared by every row's network collector; SupervisorJob stops one failed collector from
     * cancelling the others, and cancelChildren on detach leaves the scope itself usable.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemMapSettingsStyleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(styles[position])
    }

    override fun getItemCount(): Int {
        return styles.size
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stops this row's collector so it no longer writes into a binding that will be reused for
        // another style.
        holder.networkJob?.cancel()
        holder.networkJob = null
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        coroutineScope.coroutineContext.cancelChildren()
    }

    inner class ViewHolder(val binding: ItemMapSettingsStyleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var networkJob: Job? = null

        fun bind(uiSource: UiEvtalixStyle) {
            binding.mapSettingsItemName.text = uiSource.style.name
            binding.mapSettingsItemDescription.text = uiSource.style.description
            // The checked state is taken from the model on each bind.
            binding.mapSettingsSourceItemRadioButton.isChecked = uiSource.enabled

            binding.mapSettingsSourceItemRadioButton.setOnClickListener {
                onItemChecked?.invoke(uiSource.style.id)
            }

            Glide
                .with(binding.mapSettingsItemThumbnail.context)
                .load(uiSource.style.img_url)
                .dontAnimate()
                .timeout(200) // give up loading the thumbnail after 200 ms
                .into(binding.mapSettingsItemThumbnail)

            // enable the radio button only while the network is connected
            networkJob?.cancel()
            // Cancelling the previous job first keeps one collector per row when a holder is
            // rebound without being recycled. StateFlow delivers its current value first, so the
            // button matches connectivity as soon as the collector runs.
            networkJob = coroutineScope.launch(Dispatchers.Main) {
                networkConnected.collect {
                    binding.mapSettingsSourceItemRadioButton.isEnabled = it
                }
            }
        }
    }

    companion object {
        private const val TAG = "MapboxStyleAdapter"
    }
}
