/*
 * Feeds a list of integers to a RecyclerView picker. The first and last positions are inflated
 * from the same layout but made invisible and half the picker's height tall, leaving blank space
 * before and after the real items. Every position is bound through the caller's bind function and
 * reports its item on click.
 */
package ai.evtalix.aircontrol2.ui.widgets.scroll_picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ScrollPickerAdapter(
    items: List<Int>,
    private val layoutId: Int,
    private val bind: (view: View, item: Int, position: Int) -> Unit,
    private val onClick: (item: Int) -> Unit,
    private var mainViewHeight: Int
) : RecyclerView.Adapter<ScrollPickerAdapter.ManualFocusViewHolder>() {
    var items = items
    private val VIEW_TYPE_ITEM = 1
    private var VIEW_TYPE_PADDING = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualFocusViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        if (viewType == VIEW_TYPE_PADDING) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // Example: a mainViewHeight of 400 gives a 200-pixel spacer at each end.
            layoutParams.height = mainViewHeight / 2
            view.layoutParams = layoutParams
            view.visibility = View.INVISIBLE
        }
        return ManualFocusViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // With one item, position 0 is both first and last, so the list holds only a spacer.
        return if (position == 0 || position == items.size - 1) VIEW_TYPE_PADDING else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: ManualFocusViewHolder, position: Int) {
        // The item is read at bind time, and the click listener captures that value.
        val item = items[position]
        bind(holder.itemView, item, position)
        holder.itemView.setOnClickListener {
            onClick(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ManualFocusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
