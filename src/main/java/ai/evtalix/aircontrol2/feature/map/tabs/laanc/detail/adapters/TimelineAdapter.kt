/*
 * Supplies a RecyclerView with one timeline row per element of sources. onCreateViewHolder
 * inflates a LaancTimelineItemBinding, and onBindViewHolder takes the item at the given position
 * and passes it to ViewHolder.bind, which fills in the date, title, subtitle and message views.
 * getItemCount and onBindViewHolder both read sources directly each time they are called.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.adapters

import ai.evtalix.aircontrol2.databinding.LaancTimelineItemBinding
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.UITimelineItem
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TimelineAdapter(var sources: List<UITimelineItem>) : RecyclerView.Adapter<TimelineAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "ChecklistSelectionAdapter"
    }

    inner class ViewHolder(
        private val binding: LaancTimelineItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UITimelineItem, position: Int) {

            item.timestamp?.let {
                // Timestamp is in seconds; bold the text from index 4 up to the last character
                val text = DateUtils.formatTimelineDate(it.times(1000L))
                val spannable = SpannableStringBuilder(text)
                // The span end is exclusive, so the last character stays regular weight; for a
                // 10-character text, indices 4 to 8 are bold. The text needs at least five
                // characters, or the start would pass the end.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    4,
                    text.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.itemDateTime.text = spannable
            }

            // Null fields become empty strings, so a recycled row never keeps the previous item's
            // text.
            binding.itemTitle.text = item.title ?: ""
            binding.itemSubTitle.text = item.subtitle ?: ""
            binding.itemMessage.text = item.body ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LaancTimelineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = sources.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sources[position]
        holder.bind(item, position)
    }
}
