/*
 * Implements ManualFlightSearchViewListener with fixed data. Search results start as a Success of
 * three aircraft, recent selections hold two, and the search type is null. Every action method has
 * an empty body or returns null, so these flows keep their first values for any caller.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.search

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchType
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.model.EquipmentSearchResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewManualFlightSearchViewListener : ManualFlightSearchViewListener {

    /**
     * One AircraftFrameLog with all-null frame data, shared by every fake AircraftItem below.
     */
    private val fakeAircraftLog = AircraftFrameLog(
        data = AircraftFrameData(null,null,null,null,null)
    )

    /**
     * Starts as Success with three Raptor items; since nothing here emits again, collectors only
     * ever see this list.
     */
    private val _searchResults = MutableStateFlow<EquipmentSearchResponse>(
        EquipmentSearchResponse.Success(
            listOf(
                AircraftItem(1,"Aircraft 1", "Raptor", aircraftLog = fakeAircraftLog),
                AircraftItem(2,"Aircraft 2", "Raptor", aircraftLog = fakeAircraftLog),
                AircraftItem(3,"Aircraft 3", "Raptor", aircraftLog = fakeAircraftLog))
        ))
    /**
     * Exposes the mutable flow as a read-only StateFlow, so outside code cannot emit into it.
     */
    override val searchResults: StateFlow<EquipmentSearchResponse>
        get() = _searchResults
    /**
     * Two entries whose ids and names match the first two search results.
     */
    private val _recentSelections = MutableStateFlow<List<FieldItem>>(
        listOf(
            AircraftItem(1,"Aircraft 1", "Raptor", aircraftLog = fakeAircraftLog),
        AircraftItem(2,"Aircraft 2", "Raptor", aircraftLog = fakeAircraftLog))
    )
    override val recentSelections: StateFlow<List<FieldItem>>
        get() = _recentSelections

    /**
     * Null means no pending search-type event; setSearchType does not change it.
     */
    private val _searchType = MutableStateFlow<SingleEvent<SearchType>?>(null)
    override val searchType: StateFlow<SingleEvent<SearchType>?>
        get() = _searchType

    override fun search(searchValue: String, searchType: SearchType) {
    }

    override fun resetUI() {
    }

    override fun saveRecentSelection(selection: FieldItem) {
    }

    override fun setSearchType(type: SearchType) {
    }

    /**
     * Returns null for any selection.
     */
    override fun serializeSelection(selection: SearchWrapper): String? {
        return null
    }

}
