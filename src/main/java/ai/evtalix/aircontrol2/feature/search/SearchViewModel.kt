/*
 * Keeps the state of an address search as StateFlows for a UI to collect. The UI sets the query
 * text and visibility. Connection status, user location, bookmark and recent searches are read
 * straight from the injected services and repository. searchForAddresses publishes each batch of
 * suggestions twice: as the raw PlaceAutocompleteSuggestion list, which selectSearch takes back,
 * and as a UI list built with the user's position. Marker events go to the map service unchanged.
 */
package ai.evtalix.aircontrol2.feature.search

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoriesEntity
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent
import ai.evtalix.aircontrol2.feature.search.repository.SearchRepository
import ai.evtalix.aircontrol2.feature.search.ui.UiEvtalixSearchItem
import ai.evtalix.aircontrol2.feature.search.ui.toUiEvtalixSearchItems
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.map.MapService
import ai.evtalix.aircontrol2.services.network.NetworkConnection

import android.app.Application
import android.location.Location

import androidx.lifecycle.viewModelScope

import com.mapbox.geojson.Point
import com.mapbox.search.autocomplete.PlaceAutocompleteSuggestion

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    application: Application,
    private val networkConnection: NetworkConnection,
    private val locationService: LocationService,
    private val cacheRepository: AdvisoryCacheRepository,
    private val searchRepository: SearchRepository,
    private val mapService: MapService
) : ObservableViewModel(application) {

    /**
     * Starts empty; only updateCurrentSearch changes it, and changing it does not start a search.
     */
    private val _currentSearch = MutableStateFlow("")
    val currentSearch: StateFlow<String> = _currentSearch

    val networkStatus: StateFlow<Boolean> = networkConnection.connectionStatus

    private val _isSearchVisible = MutableStateFlow(false)
    val isSearchVisible: StateFlow<Boolean> = _isSearchVisible

    val userLocation: StateFlow<Location?> =
        locationService.location

    val bookmark: StateFlow<EvtalixAdvisoriesEntity?> =
        cacheRepository.bookmark

    /**
     * Stays empty until the first searchForAddresses call finishes, then holds the latest mapped
     * results.
     */
    private val _currentSuggestions =
        MutableStateFlow<List<UiEvtalixSearchItem>>(emptyList())
    val currentSuggestions: StateFlow<List<UiEvtalixSearchItem>> = _currentSuggestions

    private val _searchPlaceSuggestions =
        MutableStateFlow<List<PlaceAutocompleteSuggestion>>(emptyList())
    val searchPlaceSuggestions: StateFlow<List<PlaceAutocompleteSuggestion>> = _searchPlaceSuggestions

    val recentSearches: StateFlow<List<EvtalixAdvisoriesEntity>> =
        cacheRepository.recentSearches

    fun updateCurrentSearch(text: String) {
        _currentSearch.value = text
    }

    fun updateIsSearchVisible(isVisible: Boolean) {
        _isSearchVisible.value = isVisible
    }

    fun searchForAddresses(text: String) {
        // Runs the repository call on the IO dispatcher in viewModelScope, so it stays off the
        // main thread and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val results = searchRepository.getAddressSuggestions(text)

            // Builds a point only when a location is known, passing longitude first as
            // Point.fromLngLat expects; with no location, the mapping receives null.
            val currentLocation = userLocation.value?.latitude?.let { lat ->
                userLocation.value?.longitude?.let { lng ->
                    Point.fromLngLat(lng, lat)
                }
            }

            // The raw list is kept so the UI can hand an original suggestion to selectSearch.
            _searchPlaceSuggestions.emit(results)
            _currentSuggestions.emit(
                results.toUiEvtalixSearchItems(currentLocation)
            )
        }
    }

    /**
     * Hands the chosen suggestion to the repository on the IO dispatcher; its result is not kept
     * here.
     */
    fun selectSearch(selection: PlaceAutocompleteSuggestion) {
        viewModelScope.launch(Dispatchers.IO) {

            searchRepository.selectAddressSuggestion(
                selection
            )
        }
    }

    fun placeMarker(markerEvent: MarkerEvent) {
        mapService.onMarkerEvent(markerEvent)
    }
}
