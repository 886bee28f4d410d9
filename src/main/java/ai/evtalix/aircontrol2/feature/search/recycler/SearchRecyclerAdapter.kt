/*
 * Shows search results as RecyclerView rows. Each row is inflated from ItemSearchResultBinding and
 * displays one item's address. Every row's main layout gets the same optional click listener
 * passed to the constructor.
 */
package ai.evtalix.aircontrol2.feature.search.recycler

import ai.evtalix.aircontrol2.databinding.ItemSearchResultBinding
import ai.evtalix.aircontrol2.feature.search.ui.UiEvtalixSearchItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SearchRecyclerAdapter(
    var sources: List<UiEvtalixSearchItem>,
    val onClickListener: View.OnClickListener? = null
): RecyclerView.Adapter<SearchRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemSearchResultBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UiEvtalixSearchItem, position: Int) {
            binding.apply {
                itemAddressText.text = item.address
                // Because every row shares one listener, the listener has to work out which row
                // was tapped from the view it receives.
                itemSearchResultMainLayout.setOnClickListener(onClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSearchResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = sources.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sources[position], position)
    }
}
