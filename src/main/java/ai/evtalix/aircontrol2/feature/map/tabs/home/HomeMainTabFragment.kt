/*
 * Shows the home tab of the map: it inflates a data-bound layout, links the search button to
 * navigation, and hosts a two-page ViewPager2 titled Airspace and Weather. On each resume it
 * starts flow collectors that fill in the advisory header, the offline cache banner and the two
 * coordinate lines. The view references are assigned in onCreateView, and onResume uses them
 * later, so the collectors depend on onCreateView having run first.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentHomeMainBinding
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel
import ai.evtalix.aircontrol2.feature.map.adapters.HomeTabAdapter
import ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel
import ai.evtalix.aircontrol2.util.common.models.EvtalixColorPair
import ai.evtalix.aircontrol2.util.launchUntilPaused
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class HomeMainTabFragment : Hilt_HomeMainTabFragment() {

    //Injected view models
    internal val viewModel: AirspaceViewModel by viewModels()
    /**
     * Obtained with viewModels(), so it is scoped to this fragment, and it is the same instance
     * that is bound into the layout below.
     */
    private val weatherViewModel: WeatherViewModel by viewModels()

    /**
     * These lateinit views are assigned in onCreateView or onViewCreated; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    lateinit var latitudeTv: TextView
    lateinit var longitudeTv: TextView
    lateinit var btnAdvisoryIcon : ImageView
    lateinit var btnAdvisoryCount: TextView
    lateinit var advisoryAirport: TextView
    lateinit var advisoryLabel: TextView
    lateinit var btnAdvisory : LinearLayout
    private lateinit var progressBar: ProgressBar

    private lateinit var adapter: HomeTabAdapter

    private lateinit var binding : FragmentHomeMainBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = FragmentHomeMainBinding.inflate(inflater, container, false)
        // Ties the layout's bound observable values to the view lifecycle, so the bound
        // expressions refresh while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.airspaceViewModel = viewModel
        binding.weatherViewModel = weatherViewModel

        latitudeTv = binding.locationInformationLineOne
        longitudeTv = binding.locationInformationLineTwo
        progressBar = binding.progressBar
        btnAdvisory = binding.advisoryStateHeader.btnAdvisory
        btnAdvisoryIcon = binding.advisoryStateHeader.btnAdvisoryIcon
        btnAdvisoryCount = binding.advisoryStateHeader.btnAdvisoryCount
        advisoryAirport = binding.advisoryStateHeader.advisoryAirport
        advisoryLabel = binding.advisoryStateHeader.advisoryLabel

        binding.btnSearch.setOnClickListener {
            findNavController().navigate(R.id.action_homeMainFragment_to_searchFragment)
        }

        return binding.root


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        adapter = HomeTabAdapter(this)
        viewPager = view.findViewById(R.id.viewPager)
        viewPager.adapter = adapter

        tabLayout = view.findViewById(R.id.tabLayout)
        // Only positions 0 and 1 get a title and any other position throws, so a page added to
        // HomeTabAdapter also needs a title here.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "Airspace"
                1 -> "Weather"
                else -> throw Exception("Not a valid tab")
            }
        }.attach()

    }

     private suspend fun setupBookmarkTimeObserver(){
        // collect suspends for as long as the flow stays active, so this function must run in its
        // own launched coroutine, as it does in setupCollectors.
        viewModel.showCacheInfo.collect { lastUpdated ->

            if (lastUpdated != null) {
                handleCachedTime(lastUpdated, true)
            } else {
                handleCachedTime(null, false)
            }
        }
    }

    /**
     * With show false the banner is hidden whatever time holds. With show true and a null time the
     * function returns early and leaves the banner as it was.
     */
    private fun handleCachedTime(time: Long?, show: Boolean = true) {
        if (show) {
            if (time == null) return
            binding.offlineBanner.text = getString(
                R.string.offline_airspace_banner,
                DateUtils.formatOfflineBannerTimestamp(time)
            )
            binding.offlineBanner.visibility = View.VISIBLE
        } else {
            binding.offlineBanner.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the collectors are launched again each time the fragment comes
        // back to the foreground.
        setupCollectors()
    }

    override fun onPause() {
        super.onPause()
    }


     private fun setupCollectors() {
        // Each collector is a separate child launch because every collect suspends for the life of
        // its flow; in one sequential body the later collectors would never start.
        lifecycleScope.launchUntilPaused(this) {
            launch {
                viewModel.advisory.collect { data ->
                    data?.let {
                        // A null advisory is skipped, so the header keeps whatever it last showed.
                        val color = EvtalixColorPair.fromAdvisoryHex(it.color.name, it.color.hex)
                        advisoryAirport.text = it.airport
                        advisoryLabel.text = it.aClass
                        btnAdvisoryCount.text = it.numberOfAdvisories.toString()
                        btnAdvisoryCount.setTextColor(requireContext().getColor(color.textColor))
                        // The tint is changed only when the colour pair has a background;
                        // otherwise the previous tint stays.
                        color.backgroundColor?.let { size ->
                            btnAdvisory.backgroundTintList = ColorStateList.valueOf(size)
                        }
                        btnAdvisoryIcon.setColorFilter(requireContext().getColor(color.textColor))

                    }

                }
            }

            launch {
                setupBookmarkTimeObserver()
            }

            launch {
                // combine emits once both flows have produced a value, then again on every change
                // from either one. The lambda updates the text views as a side effect, and
                // collect() only keeps it running. When lat and lon are both null, fixed
                // coordinates are shown instead.
                combine(
                    viewModel.latitude,
                    viewModel.longitude
                ) { lat, lon ->
                    val latFormatted = if (lat != null || lon != null) {
                        "LAT: " + String.format(
                            "%.5f",
                            lat
                        ) to "LONG: " + String.format("%.5f", lon)
                    } else {
                        // Fallback coordinates shown when no location is available
                        "LAT: " + String.format(
                            "%.5f",
                            36.0710395
                        ) to "LONG: " + String.format("%.5f", -75.7127009)
                    }
                    // Offsets 4 and 5 are the lengths of the "LAT:" and "LONG:" labels, so the
                    // label gets the title style and the space plus the number get the value
                    // style.
                    latitudeTv.text = getLocationSpannableString(latFormatted.first, 4)
                    longitudeTv.text = getLocationSpannableString(latFormatted.second, 5)
                }.collect()
            }
        }
    }

    /**
     * Splits the string at offset into a title span and a value span. For example, "LAT: 36.07104"
     * with offset 4 gives a title span over [0,4) and a value span over [4,13). An offset larger
     * than the string length makes setSpan throw.
     */
    private fun getLocationSpannableString(initial:String, offset:Int) : SpannableString{
        val titleText = SpannableString(
            initial
        )
        titleText.setSpan(
            TextAppearanceSpan(requireContext(), R.style.AppTheme_TextAppearance_LatLngTitleLabel),
            0, offset, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        titleText.setSpan(
            TextAppearanceSpan(requireContext(), R.style.AppTheme_TextAppearance_LatLngTitleValue),
            offset, titleText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return titleText
    }
}
