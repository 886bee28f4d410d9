/*
 * Backs the manual-flight equipment search for aircraft and batteries. search() queries the
 * repository on the IO dispatcher and publishes the response in searchResults. setSearchType()
 * wraps the type in a SingleEvent; the SearchTypeCollector started in init consumes it and fills
 * recentSelections from the Room DAOs. saveRecentSelection() stamps the chosen item with the
 * current time, keyed by account and profile. The collector reads appDatabase and
 * evtalixAccountRepository and writes _recentSelections, which is why those members are internal
 * rather than private.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.search

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItemType
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchType
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.model.EquipmentSearchResponse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManualFlightSearchViewModel @Inject constructor(
    private val manualFlightRepository: ManualFlightRepository,
    internal val evtalixAccountRepository: EvtalixAccountRepository,
    internal val appDatabase: AppDatabase,
    private val gson: Gson
) : ViewModel(), ManualFlightSearchViewListener {

    companion object {
        private const val TAG = "ManualFlightSearchViewM"
    }

    /**
     * Starts as null, so no recent selections load until setSearchType is called; the SingleEvent
     * wrapper lets the collector act on each type once.
     */
    private val _searchType = MutableStateFlow<SingleEvent<SearchType>?>(null)
    override val searchType: StateFlow<SingleEvent<SearchType>?> = _searchType

    init {
        // Collects for the life of viewModelScope, and the collector drops the initial null.
        // Because of that, starting here, before _recentSelections is declared below, never
        // touches that field.
        viewModelScope.launch {
            searchType.collect(SearchTypeCollector(this@ManualFlightSearchViewModel))
        }
    }

    internal val _recentSelections = MutableStateFlow<List<FieldItem>>(emptyList())
    override val recentSelections: StateFlow<List<FieldItem>> = _recentSelections

    /**
     * Starts as Loading, and resetUI sets it back to Loading.
     */
    private val _searchResults = MutableStateFlow<EquipmentSearchResponse>(EquipmentSearchResponse.Loading)
    override val searchResults: StateFlow<EquipmentSearchResponse> = _searchResults

    private var searchJob: Job? = null

    /**
     * Encodes the whole wrapper to JSON with the injected Gson instance.
     */
    override fun serializeSelection(selection: SearchWrapper): String? {
        return gson.toJson(selection)
    }

    override fun search(searchValue: String, searchType: SearchType) {
        // Each call cancels the previous search job, so only the latest search sets the results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Only the repository call moves to IO; the when covers both SearchType values, so
            // every search yields a response.
            val response = withContext(Dispatchers.IO) {
                when (searchType) {
                    SearchType.AIRCRAFT -> manualFlightRepository.getAircraft(searchValue)
                    SearchType.BATTERY -> manualFlightRepository.getBatteries(searchValue)
                }
            }

            // Runs back on the launching coroutine's context after the IO work returns.
            _searchResults.emit(response)
        }
    }

    override fun saveRecentSelection(selection: FieldItem) {
        // Without account data, nothing is saved.
        val accountData = evtalixAccountRepository.accountData.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // The item is cast according to its type field, so a mismatched type and class would
            // throw; other FieldItemType values are ignored.
            when (selection.type) {
                FieldItemType.AIRCRAFT -> {
                    (selection as AircraftItem).also { aircraftItem ->
                        appDatabase.aircraftEquipmentDao().setRecentSelectionTimestamp(accountData.accountId, accountData.profileId, aircraftItem.id, System.currentTimeMillis())
                    }
                }
                FieldItemType.BATTERY -> {
                    (selection as BatteryItem).also { batteryItem ->
                        appDatabase.batteryEquipmentDao().setRecentSelectionTimestamp(accountData.accountId, accountData.profileId, batteryItem.id, System.currentTimeMillis())
                    }
                }
                else -> { }
            }
        }
    }

    override fun setSearchType(type: SearchType) {
        // Wraps the type in a new SingleEvent each call so the collector in init receives a fresh
        // event.
        _searchType.value = SingleEvent(type)
    }

    /**
     * Clears recents and returns results to Loading.
     */
    override fun resetUI() {
        _recentSelections.value = emptyList()
        _searchResults.value = EquipmentSearchResponse.Loading
    }
}
