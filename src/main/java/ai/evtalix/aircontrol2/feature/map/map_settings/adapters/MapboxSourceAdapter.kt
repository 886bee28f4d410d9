/*
 * Shows each map source as a row with name, description, thumbnail and an enable toggle, and
 * reports toggle taps to onItemChecked as the source id. The checked state comes from
 * UiEvtalixSource.enabled, so a tap changes the list only after the caller supplies new sources.
 * sources is a public var, and replacing it does not notify the adapter by itself. Each ViewHolder
 * keeps one coroutine that mirrors networkConnected into the toggle's enabled state, run on the
 * adapter's scope.
 */
package ai.evtalix.aircontrol2.feature.map.map_settings.adapters

import ai.evtalix.aircontrol2.databinding.ItemMapSettingsSourceBinding
import ai.evtalix.aircontrol2.feature.map.map_settings.model.UiEvtalixSource

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MapboxSourceAdapter(
    var sources: List<UiEvtalixSource>,
    val networkConnected: StateFlow<Boolean>

    ) : RecyclerView.Adapter<MapboxSourceAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "MapboxSourceAdapter"
    }
    /**
     * Null by default, so toggle taps are ignored until a listener is assigned.
     */
    var onItemChecked : ((id: String) -> Unit)? = null
    /**
     * SupervisorJob keeps one failed collector from cancelling the rest; its collectors are
     * cancelled when the adapter is detached from its RecyclerView.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMapSettingsSourceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the current sources list, so it must match the item count last reported to the
        // RecyclerView.
        holder.bind(sources[position])
    }

    override fun getItemCount(): Int {
        return sources.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // cancelChildren stops the running collectors but leaves the scope active, so reattaching
        // and rebinding can launch new ones.
        coroutineScope.coroutineContext.cancelChildren()
    }

    inner class ViewHolder(
        val binding: ItemMapSettingsSourceBinding,
    )
        : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Tracks this holder's collector so a rebind can cancel it.
         */
        private var networkJob: Job? = null
        fun bind(uiSource: UiEvtalixSource){
            Log.i(TAG, "bind: ${uiSource.source.id}")
            binding.mapSettingsItemName.text = uiSource.source.name
            binding.mapSettingsItemDescription.text = uiSource.source.description
            binding.mapSettingsSourceItemToggle.isChecked = uiSource.enabled
            // A click listener is used rather than a checked-change listener, so setting isChecked
            // above does not report a tap.
            binding.mapSettingsSourceItemToggle.setOnClickListener {
                onItemChecked?.invoke(uiSource.source.id)
            }
            // The 200 ms timeout limits how long a thumbnail load can take before it fails.
            Glide.with(binding.mapSettingsItemThumbnail.context)
                .load(uiSource.source.img_url)
                .dontAnimate()
                .timeout(200)
                .into(binding.mapSettingsItemThumbnail)

           // The toggle is only usable while a network connection is available
           networkJob?.cancel()
           networkJob = coroutineScope.launch(Dispatchers.Main) {
               // The previous collector of this holder is cancelled before a new one starts.
               networkConnected.collect {
                   // A StateFlow emits its current value first, so the toggle's enabled state is
                   // correct as soon as the collector starts.
                   binding.mapSettingsSourceItemToggle.isEnabled = it
               }
           }
        }
    }
}
