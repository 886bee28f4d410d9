/*
 * Turns search-type events into the list of recently chosen equipment. For each unconsumed event,
 * it reads the current account and profile and queries the matching DAO. It maps the rows into
 * AircraftItem or BatteryItem values and emits them into the view model's _recentSelections. It
 * runs as the collector the view model starts in init, on that coroutine's context.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.search

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.manual_flight.mappers.toAircraftFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.mappers.toBatteryFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchType

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the recently selected equipment of the current account for each unhandled search type event.
 */
internal class SearchTypeCollector(private val viewModel: ManualFlightSearchViewModel) : FlowCollector<SingleEvent<SearchType>?> {
    override suspend fun emit(value: SingleEvent<SearchType>?) {
        // Stops on the initial null state, or when getContentIfNotHandled yields null.
        val searchType = value?.getContentIfNotHandled() ?: return
        // With no account data, the previous list stays unchanged.
        val accountData = viewModel.evtalixAccountRepository.accountData.value ?: return
        val recents: List<FieldItem> = when (searchType) {
            SearchType.AIRCRAFT -> {
                val dao = viewModel.appDatabase.aircraftEquipmentDao()
                // Passes 5 here and 10 for batteries. A null identifier becomes an empty string.
                dao.getRecentlySelectedAircraft(accountData.accountId, accountData.profileId, 5).map {
                    AircraftItem(it.id, it.identifier ?: "", it.model, aircraftLog = it.toAircraftFrameLog())
                }
            }
            SearchType.BATTERY -> {
                val dao = viewModel.appDatabase.batteryEquipmentDao()
                dao.getRecentlySelectedBatteries(accountData.accountId, accountData.profileId, 10).map {
                    BatteryItem(it.id, it.identifier ?: "", it.model, battery = it.toBatteryFrameLog())
                }
            }
        }
        // Replaces the whole list rather than merging with earlier results.
        viewModel._recentSelections.emit(recents)
    }

}
