/*
 * A RecyclerView adapter that inflates the same layout for every row. It passes each row's view,
 * item and position to the caller's bind function and reports clicks with the item. items is a
 * public var, so assigning a new list does not by itself notify the adapter.
 */
package ai.evtalix.aircontrol2.util.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GenericAdapter<T>(
  var items: List<T>, private val layoutId: Int,
  private val bind: (View, T, Int) -> Unit,
  private val onClick: (T) -> Unit
) : RecyclerView.Adapter<GenericAdapter<T>.GenericViewHolder<T>>() {

  inner class GenericViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): GenericViewHolder<T> {
    val view = LayoutInflater.from(parent.context)
      .inflate(layoutId, parent, false)
    return GenericViewHolder(view)
  }

  override fun onBindViewHolder(
    holder: GenericViewHolder<T>,
    position: Int
  ) {
    val currentItem = items[position]
    bind(holder.itemView, currentItem, position)
    // The listener is reset on every bind and captures the item bound at that moment, so a
    // recycled view reports the item it currently shows.
    holder.itemView.setOnClickListener {
      onClick(currentItem)
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }
}
