/*
 * Links the manual flight search view to its state holder. Three StateFlows supply recent picks,
 * search results and the search type. The functions run searches, record picks, serialize a result
 * and reset the UI.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.search

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchType
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.model.EquipmentSearchResponse

import kotlinx.coroutines.flow.StateFlow

interface ManualFlightSearchViewListener {
    val recentSelections: StateFlow<List<FieldItem>>
    val searchResults: StateFlow<EquipmentSearchResponse>
    val searchType: StateFlow<SingleEvent<SearchType>?>

    fun setSearchType(type: SearchType)
    fun saveRecentSelection(selection: FieldItem)
    fun resetUI()
    fun search(searchValue: String, searchType: SearchType)
    /**
     * May return null; the view stores whatever comes back under "selectedItem".
     */
    fun serializeSelection(selection: SearchWrapper): String?
}
