/*
 * Shows a list of UIFlightRecord entries as cards in a RecyclerView, numbered from 1 by list
 * position. onCreateViewHolder inflates one item binding per holder, and onBindViewHolder hands
 * the record at a position to ViewHolder.bind. bind fills in the title, location, duration and
 * capture counts, then styles the card by its selected flag. Every visual property is written on
 * each bind because holders are reused for other records. A tap on a card passes its record to the
 * optional OnFlightRecordClicked listener; the adapter never changes selection or sources itself.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.adapters

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.ItemFlightReviewRecordBinding
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model.OnFlightRecordClicked
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model.UIFlightRecord
import ai.evtalix.aircontrol2.util.convertDpToPx
import ai.evtalix.aircontrol2.util.density
import ai.evtalix.aircontrol2.util.ext.convertToHoursMinutesSeconds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for flight record
 */
class FlightRecordsAdapter(
    var sources: List<UIFlightRecord>,
    val onClickListener: OnFlightRecordClicked? = null
) : RecyclerView.Adapter<FlightRecordsAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "ChecklistSelectionAdapter"
    }

    // -------------------------------------------------------------------------------------------
    // RecyclerView
    // -------------------------------------------------------------------------------------------

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed only to resolve layout params; attachToRoot is false because
        // RecyclerView attaches the item view itself.
        return ViewHolder(
            ItemFlightReviewRecordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // The count follows whatever list sources currently holds, so after reassigning sources
        // the caller must notify the adapter for the list to refresh.
        return sources.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed along so the card shows its place in the list rather than any
        // number stored in the record.
        holder.bind(sources[position], position)
    }

    // -------------------------------------------------------------------------------------------
    // View Holder
    // -------------------------------------------------------------------------------------------

    inner class ViewHolder(private val binding: ItemFlightReviewRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // -------------------------------------------------------------------------------------------
        // Bind
        // -------------------------------------------------------------------------------------------

        fun bind(item: UIFlightRecord, position: Int) {
            val context = binding.root.context
            // Numbering is 1-based; the record at position 0 is shown as 1, and the title and
            // index use the same number.
            val recordNumber = position + 1
            binding.flightRecordTitle.text = context.getString(R.string.flight_record_title, recordNumber)
            binding.flightRecordIndex.text = recordNumber.toString()
            // With no location the text is blanked rather than left alone, so a recycled holder
            // does not keep the previous record's coordinates; latitude is the first format
            // argument and longitude the second.
            binding.locationText.text = if(item.location != null) context.getString(R.string.flight_record_location, item.location?.latitude(), item.location?.longitude()) else ""

            // The hours, minutes and seconds come from the duration extension and are placed into
            // the formatted string in that order.
            val hms = item.duration.convertToHoursMinutesSeconds()
            binding.durationText.text = context.getString(R.string.flight_review_h_m_s, hms.hours, hms.minutes, hms.seconds)
            // INVISIBLE keeps the text's space in the layout, so cards with and without captures
            // keep the same height.
            if(item.photoCaptures == 0 && item.videoCaptures == 0) {
                binding.captureText.visibility = View.INVISIBLE
            } else {
                binding.captureText.text = context.getString(R.string.flight_record_photos_videos, item.photoCaptures, item.videoCaptures)
                // Visibility is restored here because a recycled holder may have been hidden for a
                // record with no captures.
                binding.captureText.visibility = View.VISIBLE
            }

            // Card Layout
            val layoutParams = binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            val density = context.density()
            val marginVertical = convertDpToPx(density, 8f).toInt()
            val activeColor = context.resources.getColor(R.color.blue)
            // These are the unselected defaults: plain circle, gray arrow, no elevation and a 16dp
            // side margin. The selected branch below overrides them.
            var circleDrawable = context.resources.getDrawable(R.drawable.post_flight_record_number)
            var elevation = 0f
            var rightArrowColor = context.resources.getColor(R.color.dark_bluish_gray)
            var marginHorizontal = convertDpToPx(density,16f).toInt()

            if (item.selected) {
                circleDrawable = context.resources.getDrawable(R.drawable.post_flight_record_number_selected)
                rightArrowColor = activeColor
                elevation = 16f
                // Example: an unselected card has 16dp on each side and a selected one 12dp, so
                // the selected card is 8dp wider in total, while the vertical margin stays 8dp.
                marginHorizontal = convertDpToPx(density,12f).toInt()
            }

            binding.backgroundCircle.setImageDrawable(circleDrawable)
            binding.imgRightArrow.setColorFilter(rightArrowColor)
            // View elevation is in pixels, so the 16 here is not scaled by density the way the
            // margins are.
            binding.rootLayout.setElevation(elevation)

            layoutParams.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
            // The margins are changed on the existing params object, which does not trigger a
            // layout pass by itself, so one is requested.
            binding.rootLayout.requestLayout()

            // Listener
            binding.rootLayout.setOnClickListener {
                onClickListener?.onClick(item)
            }
        }
    }
}
