/*
 * Shows weather widgets in a three-column grid and binds the weather, airspace and network view
 * models into the inflated layout. onCreateView builds the binding and the adapter, and onResume
 * starts collecting the widget list from the weather view model, swapping the adapter's sources on
 * each emission. onResume relies on the adapter that onCreateView creates, and the fragment
 * lifecycle runs onCreateView first.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.weather

import ai.evtalix.aircontrol2.databinding.FragmentTabWeatherBinding
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherTabFragment : Hilt_WeatherTabFragment() {

  private lateinit var binding: FragmentTabWeatherBinding
  private val airspaceViewModel: AirspaceViewModel by viewModels()
  private val weatherViewModel: WeatherViewModel by viewModels()
  private val networkViewModel: NetworkViewModel by viewModels()

  private lateinit var weatherRecyclerView: RecyclerView
  internal lateinit var weatherWidgetAdapter: WeatherWidgetAdapter
  private var flexboxLayoutManager: FlexboxLayoutManager? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    binding = FragmentTabWeatherBinding.inflate(inflater, container, false)
    binding.weatherViewModel = weatherViewModel
    binding.airspaceViewModel = airspaceViewModel
    binding.networkViewModel = networkViewModel

    weatherRecyclerView = binding.recyclerView
    // Seeding with the current value fills the grid before the first collection in onResume
    // delivers a list.
    weatherWidgetAdapter = WeatherWidgetAdapter(weatherViewModel.weatherWidgetList.value)
    weatherRecyclerView.adapter = weatherWidgetAdapter
    // Three widgets per row.
    binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
    binding.recyclerView.isNestedScrollingEnabled = true

    // Bound expressions in the layout follow the view's lifecycle, not the fragment's, so they
    // stop when the view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onResume() {
    super.onResume()

    // The collector is tied to the fragment itself rather than to viewLifecycleOwner.
    val owner: LifecycleOwner = this
    // Refresh the widget list while the fragment is resumed.
    owner.lifecycleScope.launchUntilPaused(owner) {
      weatherViewModel.weatherWidgetList
        .collect { weatherWidgets ->
            weatherWidgetAdapter.sources = weatherWidgets
            // The whole list is replaced with no diff, so every item is redrawn.
            weatherWidgetAdapter.notifyDataSetChanged()

        }
    }
  }
}
