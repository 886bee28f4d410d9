/*
 * Defines address search as two suspending steps: text to autocomplete suggestions, then a picked
 * suggestion to a full result or null. It also exposes LiveData carrying one-shot polygon events
 * for the map.
 */
package ai.evtalix.aircontrol2.feature.search.repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.GeoPolygon
import androidx.lifecycle.MutableLiveData
import com.mapbox.search.autocomplete.PlaceAutocompleteResult
import com.mapbox.search.autocomplete.PlaceAutocompleteSuggestion

interface SearchRepository {
    suspend fun getAddressSuggestions(text: String): List<PlaceAutocompleteSuggestion>
    val polygonMapEvent: MutableLiveData<SingleEvent<GeoPolygon>>
    suspend fun selectAddressSuggestion(selection: PlaceAutocompleteSuggestion): PlaceAutocompleteResult?
}
