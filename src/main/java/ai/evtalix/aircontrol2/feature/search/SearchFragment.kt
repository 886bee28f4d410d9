/*
 * Lets the user pick a location to pin on a map: typing in the search field, tapping the
 * current-location row, tapping the saved-bookmark row, or choosing a suggestion or recent search.
 * Each keystroke goes to the view model. Collectors on the view model's flows then switch between
 * a home layout and a suggestions list, and refill the two recycler adapters. Every pick builds a
 * MarkerEvent through addPinToMap, hands it to the view model and pops the back stack. The
 * collectors and the text watcher live only between onResume and onPause, while binding and both
 * adapters are created earlier, in onCreateView.
 */
package ai.evtalix.aircontrol2.feature.search

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentSearchLocationBinding
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent
import ai.evtalix.aircontrol2.feature.search.recycler.SearchRecyclerAdapter
import ai.evtalix.aircontrol2.feature.search.ui.toUiEvtalixSearchItems
import ai.evtalix.aircontrol2.util.ext.trim
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.geojson.Point
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    /**
     * Assigned in onCreateView; every click listener and collector reads it, so none of them may
     * run before that call.
     */
    private lateinit var binding: FragmentSearchLocationBinding

    private val viewModel: SearchViewModel by viewModels()

    private lateinit var recentSearchesRecyclerAdapter: SearchRecyclerAdapter
    private lateinit var currentSearchesRecyclerAdapter: SearchRecyclerAdapter

    /**
     * Parent of every coroutine started in setupListeners, so one cancel in onPause stops all of
     * the collectors together.
     */
    private var listenersJob: Job? = null
    /**
     * Kept so onPause can remove the exact watcher it added; without this, each resume would stack
     * another watcher and send every keystroke to updateCurrentSearch once more.
     */
    private var typeWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchLocationBinding.inflate(inflater, container, false)

        // Both adapters start empty and only get rows once the collectors run after onResume.
        currentSearchesRecyclerAdapter = SearchRecyclerAdapter(
            emptyList(),
            onSearchSuggestionClicked
        )
        recentSearchesRecyclerAdapter = SearchRecyclerAdapter(
            emptyList(),
            onRecentSearchesClicked
        )

        binding.currentSearchesRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = currentSearchesRecyclerAdapter
            isNestedScrollingEnabled = true
        }

        binding.recentSearchesRecycler.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recentSearchesRecyclerAdapter
            isNestedScrollingEnabled = true
        }
        binding.btnBackArrow.setOnClickListener {
            navigateToHome()
        }

        setupOnClickListeners()
        return binding.root
    }

    /**
     * This property initializer runs when the fragment is constructed, before onCreateView, so the
     * listener already exists when it is handed to the adapter above.
     */
    private val onSearchSuggestionClicked = View.OnClickListener { viewToBeClicked ->
        val selectedPosition = binding.currentSearchesRecycler.getChildLayoutPosition(viewToBeClicked)

        // The same row position indexes both currentSuggestions and searchPlaceSuggestions, so the
        // two lists must stay aligned: tapping row 2 reads element 2 of each.
        val markerEvent = viewModel.currentSuggestions.value[selectedPosition]

        val searchedGEOEntity = viewModel.searchPlaceSuggestions.value[selectedPosition]
        // The raw suggestion goes to selectSearch before the pin is placed and the screen closes.
        viewModel.selectSearch(searchedGEOEntity)

        addPinToMap(
            markerEvent.point.latitude(),
            markerEvent.point.longitude(),
            SystemMarkerType.SEARCH,
            markerEvent.address
        )

        navigateToHome()
    }

    private val onRecentSearchesClicked = View.OnClickListener { viewToBeClicked ->
        val selectedPosition = binding.recentSearchesRecycler.getChildLayoutPosition(viewToBeClicked)

        // Position comes from the raw recentSearches list, which relies on toUiEvtalixSearchItems
        // keeping one UI row per entry in the same order.
        val evtalixSearchEntity = viewModel.recentSearches.value[selectedPosition]

        // Recent searches are pinned with the same SEARCH marker type as fresh suggestions and
        // carry their stored address.
        addPinToMap(
            evtalixSearchEntity.latitude,
            evtalixSearchEntity.longitude,
            SystemMarkerType.SEARCH,
            evtalixSearchEntity.searchAddress
        )

        navigateToHome()
    }

    /**
     * Collectors start here rather than in onCreateView, so they begin again on every resume and
     * run until the fragment pauses.
     */
    override fun onResume() {
        super.onResume()

        setupListeners()
    }

    override fun onPause() {
        // Cancelling the parent job ends every collector child; clearing the field means the next
        // onResume starts from a fresh job.
        listenersJob?.cancel()
        listenersJob = null
        // Removing the watcher while paused keeps typing from reaching the view model, and lets
        // onResume add it again without duplicates.
        typeWatcher?.let { binding.searchViewEditText.removeTextChangedListener(it) }
        typeWatcher = null
        super.onPause()
    }

    private fun setupOnClickListeners() {
        binding.currentLocationLayout.setOnClickListener {

            // Reads the flow's current value at tap time; if either coordinate is null, no pin is
            // placed, but the screen still closes.
            val lat = viewModel.userLocation.value?.latitude
            val long = viewModel.userLocation.value?.longitude

            if (lat != null && long != null) {
                addPinToMap(
                    lat,
                    long,
                    SystemMarkerType.SEARCH_CURRENT_LOCATION
                )
            }

            navigateToHome()
        }

        binding.savedLocationLayout.setOnClickListener {

            // Same rule as the current-location row: a missing bookmark means no pin, yet the
            // screen still navigates back.
            val lat = viewModel.bookmark.value?.latitude
            val long = viewModel.bookmark.value?.longitude

            if (lat != null && long != null) {
                addPinToMap(
                    lat,
                    long,
                    SystemMarkerType.BOOKMARK
                )
            }

            navigateToHome()
        }
    }

    private fun addPinToMap(
        latitude: Double,
        longitude: Double,
        systemMarkerType: SystemMarkerType,
        address: String? = null
    ) {
        // Point.fromLngLat takes longitude first, so the order is swapped relative to this
        // method's latitude-first parameters.
        val point = Point.fromLngLat(longitude, latitude)

        val markerEvent = MarkerEvent(
            type = systemMarkerType,
            point = point,
            associatedAddress = address
        )

        viewModel.placeMarker(markerEvent)
    }

    private fun setupListeners() {
        // Each child runs concurrently in the lifecycle scope. setupTypeListener and
        // setupCloseListener only register a listener and finish at once, while the six collect
        // calls keep running until listenersJob is cancelled.
        listenersJob = lifecycleScope.launch {
            launch {
                setupTypeListener()
            }
            launch {
                setupConnectionObserver()
            }
            launch {
                onTextChangeObserver()
            }
            launch {
                setupUserLocationObserver()
            }
            launch {
                setupBookmarkObserver()
            }
            launch {
                suggestionsObserver()
            }
            launch {
                recentSearchesObserver()
            }
            launch {
                setupCloseListener()
            }
        }
    }

    private suspend fun setupUserLocationObserver() {
        // A null location still fills the text, using two empty strings in the same format, rather
        // than hiding the row.
        viewModel.userLocation.collect { userLocation ->
            userLocation?.let {
                binding.currentLatLongText.text = getString(
                    R.string.lat_long,
                    it.latitude.trim(5).toString(),
                    it.longitude.trim(5).toString()
                )
            } ?: run {
                binding.currentLatLongText.text = getString(
                    R.string.lat_long,
                    "", ""
                )
            }
        }
    }

    private suspend fun setupBookmarkObserver() {
        // Same handling as the user location: a null bookmark shows the format with empty
        // coordinates.
        viewModel.bookmark.collect { bookmark ->
            bookmark?.let {
                binding.savedLatLongText.text = getString(
                    R.string.lat_long,
                    it.latitude.trim(5).toString(),
                    it.longitude.trim(5).toString()
                )
            } ?: run {
                binding.savedLatLongText.text = getString(
                    R.string.lat_long,
                    "", ""
                )
            }
        }
    }

    private suspend fun setupConnectionObserver() {
        // Offline disables input and dims the search bar to half opacity. The current-location row
        // is toggled only while the home layout is showing, because during a search
        // setHomeLayoutVisibility keeps it hidden anyway.
        viewModel.networkStatus.collect { network ->
            if (!network) {
                binding.searchViewEditText.apply {
                    isEnabled = false
                }
                binding.searchViewLayout.alpha = 0.5f
                if(!viewModel.isSearchVisible.value)binding.currentLocationLayout.isVisible = false
            } else {
                binding.searchViewEditText.isEnabled = true
                binding.searchViewLayout.alpha = 1f
                if(!viewModel.isSearchVisible.value)binding.currentLocationLayout.isVisible = true
            }
        }
    }

    private fun setupTypeListener() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Every change pushes the whole field text, which comes back through currentSearch
                // to onTextChangeObserver.
                viewModel.updateCurrentSearch(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        typeWatcher = watcher
        binding.searchViewEditText.addTextChangedListener(watcher)
    }

    private fun setupCloseListener() {
        // The search key only hides the keyboard and returns true to consume the action; the query
        // itself is already driven by the text watcher.
        binding.searchViewEditText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(textView.windowToken, 0)
                true
            } else {
                false
            }
        }
    }

    private suspend fun onTextChangeObserver() {
        // Empty text shows the home rows and hides suggestions; anything else does the reverse and
        // starts a search. For example, typing "a" hides the home rows and searches for "a", and
        // deleting it restores the home rows.
        viewModel.currentSearch.collect { text ->
            if (text.isEmpty()) {
                setSearchLayoutVisibility(false)
                viewModel.updateIsSearchVisible(false)
                setHomeLayoutVisibility(true)
            } else {
                setHomeLayoutVisibility(false)
                // isSearchVisible is updated here so that setupConnectionObserver knows not to
                // reveal the current-location row while suggestions are shown.
                viewModel.updateIsSearchVisible(true)
                setSearchLayoutVisibility(true)
                viewModel.searchForAddresses(text)
            }
        }
    }

    private fun setSearchLayoutVisibility(visible: Boolean) {
        binding.currentSearchesRecycler.isVisible = visible
    }

    private fun setHomeLayoutVisibility(visible: Boolean) {
        if (visible) {
            // The current-location row only comes back when online, matching
            // setupConnectionObserver, while the saved and recent rows always return.
            if (viewModel.networkStatus.value) binding.currentLocationLayout.isVisible = true
            binding.savedLocationLayout.isVisible = true
            binding.recentSearchesLayout.isVisible = true
        } else {
            binding.currentLocationLayout.isVisible = false
            binding.savedLocationLayout.isVisible = false
            binding.recentSearchesLayout.isVisible = false
        }
    }

    private suspend fun suggestionsObserver() {
        // The whole list is replaced and notifyDataSetChanged redraws every row, so positions
        // always match the latest currentSuggestions value that the click handler reads.
        viewModel.currentSuggestions.collect { searchSuggestions ->
            currentSearchesRecyclerAdapter.sources = searchSuggestions
            currentSearchesRecyclerAdapter.notifyDataSetChanged()
        }
    }

    private suspend fun recentSearchesObserver() {
        viewModel.recentSearches.collect { recentSearches ->
            val recentSearchesListToUi = recentSearches.toUiEvtalixSearchItems()

            recentSearchesRecyclerAdapter.sources = recentSearchesListToUi
            recentSearchesRecyclerAdapter.notifyDataSetChanged()
        }
    }

    private fun navigateToHome() {
        // Every pick and the back arrow end here, returning to the previous destination on the
        // back stack.
        findNavController().popBackStack()
    }

    companion object {
        private const val TAG = "SearchFragment"
    }
}
