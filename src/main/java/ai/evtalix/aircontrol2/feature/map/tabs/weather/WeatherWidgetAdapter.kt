/*
 * Shows a list of WeatherWidget cards as RecyclerView rows built from ItemWeatherWidgetBinding.
 * There is a single view type: rows are inflated in onCreateViewHolder and filled by position from
 * sources in onBindViewHolder.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.weather

import ai.evtalix.aircontrol2.databinding.ItemWeatherWidgetBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class WeatherWidgetAdapter(var sources : List<WeatherWidget>) : RecyclerView.Adapter<WeatherWidgetAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemWeatherWidgetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(widget: WeatherWidget) {
            // A null icon or alert color skips its setter, so a recycled row keeps the image or
            // color it showed for its previous widget.
            widget.icon?.let { icon ->
                binding.imgWidgetIcon.setImageResource(icon)
            }
            binding.txtWidgetTitle.text = widget.title
            binding.txtWidgetStatus.text = widget.topText
            binding.txtWidgetInfo.text = widget.bottomText
            widget.alertColor?.let {
                binding.alertColorBar.setBackgroundColor(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve.
        val binding = ItemWeatherWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView asks only for positions below getItemCount, which is sources.size.
        holder.bind(sources[position])
    }

    override fun getItemCount() = sources.size

    companion object {
        private const val TAG = "WeatherRecyclerAdapter"
    }
}
