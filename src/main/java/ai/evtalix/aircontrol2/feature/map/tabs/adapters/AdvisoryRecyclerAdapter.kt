/*
 * Shows advisory cards in a RecyclerView, with each row built from the card's advisory data plus
 * its expanded flag. The adapter never changes that flag itself: the more/less button only reports
 * the row position through onMoreClicked, so the owner must update sources and notify the adapter.
 * The LAANC details button reads an id from the advisory's JSON properties and fetches the request
 * through the view model. It then passes the result, which may be null, to
 * onAdditionalDetailsClicked. When a row is expanded, one detail row is inflated for each string,
 * timestamp or link detail.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.adapters

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.ItemAdvisoryBinding
import ai.evtalix.aircontrol2.databinding.ItemAdvisoryDetailBinding
import ai.evtalix.aircontrol2.feature.map.model.UiEvtalixAdvisoryCard
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel
import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixDetailType
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData
import ai.evtalix.aircontrol2.util.conversion.ConversionUtils
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Assigning a new sources list does not refresh the rows; the caller must also call a notify
 * method.
 */
class AdvisoryRecyclerAdapter(
	var sources: List<UiEvtalixAdvisoryCard>,
	private val authDetailViewModel: AuthDetailViewModel
) :
	RecyclerView.Adapter<AdvisoryRecyclerAdapter.ViewHolder>() {

	var onMoreClicked : ((Int) -> Unit)? = null
	var onAdditionalDetailsClicked : ((EvtalixLaancRequestData?) -> Unit)? = null

	/**
	 * Both formatters are shared by every row, so all timestamps use the same pattern and the
	 * device's default locale.
	 */
	private val dateFormatter = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
	private val timeFormatter = SimpleDateFormat("hh:mma z", Locale.getDefault())

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = ItemAdvisoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val src = sources[position]
		holder.bind(src, position)
	}

	override fun getItemCount(): Int {
		return sources.size
	}

	inner class ViewHolder(private val binding: ItemAdvisoryBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(card: UiEvtalixAdvisoryCard, position: Int) {
			val advisory = card.advisory
			val expanded = card.expanded
			val context = binding.root.context

			// Color.parseColor throws IllegalArgumentException if the advisory's hex string cannot
			// be parsed.
			binding.itemColor.setBackgroundColor(Color.parseColor(advisory.color.hex))
			binding.itemName.text = advisory.name
			binding.itemDescription.text = advisory.description

			// INVISIBLE rather than GONE keeps the row's layout space even when there is no
			// positive distance.
			val unitVisible = if ( advisory.distance.value > 0.0 ) View.VISIBLE else View.INVISIBLE
			binding.itemDistanceIcon.visibility = unitVisible
			binding.itemDistance.visibility = unitVisible
			binding.itemDistance.text = ConversionUtils.convertToLocale(context, advisory.distance.unit, advisory.distance.value)

			// The details button appears only when the advisory name contains the laanc string
			// resource.
			binding.btnAddtDetails.visibility = if (advisory.name.contains(context.getString(R.string.laanc))) View.VISIBLE else View.INVISIBLE

			val moreCollapseStringRes = if (expanded) {
				R.string.less
			} else {
				R.string.more
			}
			val moreCollapseVisible = if (advisory.details.isNotEmpty()) {
				View.VISIBLE
			} else {
				View.INVISIBLE
			}
			binding.btnMoreCollapse.visibility = moreCollapseVisible
			binding.btnMoreCollapse.text = context.getString(moreCollapseStringRes)

			val detailsLayout = binding.itemDetails
			// The position is the one captured at bind time.
			binding.btnMoreCollapse.setOnClickListener {
				onMoreClicked?.invoke(position)
			}
			binding.btnAddtDetails.setOnClickListener {
				// figure out the id of the laanc request
				val properties = Gson().fromJson(
					card.advisory.properties,
					JsonObject::class.java
				)
				// If the properties have no id, nothing is fetched and the listener is not called.
				val id = properties.get("id")?.asInt
				id?.let { laancId ->
					// retrieve the request detail, then hand it to the listener
					authDetailViewModel.viewModelScope.launch {
						val laancDetail = authDetailViewModel.getLaancRequest(laancId)
						onAdditionalDetailsClicked?.invoke(laancDetail)
					}
				}
			}

			if (expanded) {
				// Recycled rows still hold the children from an earlier bind, so they are cleared
				// first to avoid duplicate detail rows.
				detailsLayout.removeAllViews()
				advisory.details.forEach { detail ->
					when (detail.type) {
						EvtalixDetailType.string -> {
							ItemAdvisoryDetailBinding
								.inflate(LayoutInflater.from(context))
								.apply {
									detailsKey.text = detail.key
									detailsValue.text = detail.value as String?
								}
								.let {
									detailsLayout.addView(it.root)
								}
						}
						EvtalixDetailType.timestamp -> {
							ItemAdvisoryDetailBinding
								.inflate(LayoutInflater.from(context))
								.apply {
									Calendar.getInstance().let { calendar ->
										// timestamp values are in seconds
										calendar.timeInMillis = ((detail.value as Double) * 1000.0).toLong()
										val date = dateFormatter.format(calendar.time)
										val time = timeFormatter.format(calendar.time)
										detailsKey.text = detail.key
										detailsValue.text = context.getString(R.string.timestamp_formatted, date, time)
									}
								}
								.let {
									detailsLayout.addView(it.root)
								}
						}
						EvtalixDetailType.link -> {
							ItemAdvisoryDetailBinding
								.inflate(LayoutInflater.from(context))
								.apply {
									detailsKey.text = detail.key
									detailsValue.text = detail.value as String?
									detailsValue.movementMethod =
										LinkMovementMethod.getInstance()
								}
								.let {
									detailsLayout.addView(it.root)
								}
						}
						else -> {}
					}
				}
			} else {
				// removeAllViewsInLayout does not request a layout itself, so the next two calls
				// force the collapsed row to re-measure and redraw.
				detailsLayout.removeAllViewsInLayout()
				detailsLayout.requestLayout()
				detailsLayout.invalidate()
			}
		}
	}

	companion object {
		private const val TAG = "AdvisoryRecyclerAdapter"
	}
}
