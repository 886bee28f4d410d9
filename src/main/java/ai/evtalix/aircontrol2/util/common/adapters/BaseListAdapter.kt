/*
 * Base RecyclerView adapter holding the item list and a loadingMore flag that adds one extra row
 * to the count.
 */
package ai.evtalix.aircontrol2.util.common.adapters

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<Type: RecyclerView.ViewHolder, Data>: RecyclerView.Adapter<Type>() {
	var data: List<Data> = ArrayList()

	val loadingMore = MutableLiveData(false)

	fun typeError(tag: String): String {
		return("Invalid list item type in $tag data")
	}

	class LoadingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

	override fun getItemCount(): Int {
		/**
		 * With 10 items and loadingMore true the count is 11; an empty list stays 0 even while
		 * loading.
		 */
		return if (data.isNotEmpty() && loadingMore.value == true) (data.size + 1) else data.size
	}

	abstract fun setItems(items: List<Data>?)
}
