/*
 * Shows a search screen for aircraft or batteries and hands the picked item back to the screen
 * below it in navigation. The listener's two StateFlows supply recent picks and search results,
 * and local search text drives new searches. Batteries whose ids are in selectedIds are filtered
 * out of both lists. A click stores the item in state. An effect then saves it as a recent pick,
 * serializes it in a SearchWrapper, writes it under "selectedItem" on the previous back stack
 * entry, resets the listener and pops. Going back sends a wrapper with a null item the same way.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.search

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchType
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.model.EquipmentSearchResponse
import ai.evtalix.aircontrol2.ui.compose.form.SearchScreen
import ai.evtalix.aircontrol2.util.common.extensions.collectAsStateWithLifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

@Composable
fun ManualFlightSearchView(
    navController: NavController,
    searchType: SearchType,
    selectedIds: List<Int>,
    manualFlightSearchViewListener: ManualFlightSearchViewListener
) {
    /**
     * Props
     */
    val recentSelections by manualFlightSearchViewListener.recentSelections
        .collectAsStateWithLifecycle()

    val searchResponse: EquipmentSearchResponse by manualFlightSearchViewListener.searchResults
        .collectAsStateWithLifecycle()

    /**
     * Item picked from the recent selections or the search results
     */
    var itemSelected: FieldItem? by remember {
        // Starts as null, so the selection effect does nothing until SearchScreen reports a click.
        mutableStateOf(null)
    }

    /**
     * Handle navigation to previous screen
     * once item is selected
     */
    LaunchedEffect(itemSelected) {
        // The result is written to the previous entry before popBackStack so that screen finds
        // "selectedItem" in its savedStateHandle once it is back on top; with no previous entry
        // the write is skipped but the pop still happens.
        itemSelected?.let {
            manualFlightSearchViewListener.saveRecentSelection(it)

            val jsonResponse = manualFlightSearchViewListener.serializeSelection(
                SearchWrapper(type = it.type, fieldItem = it),
            )

            navController.previousBackStackEntry?.savedStateHandle?.set(
                "selectedItem",
                jsonResponse
            )

            manualFlightSearchViewListener.resetUI()

            navController.popBackStack()
        }
    }

    /**
     * Update search text
     * whenever user types into search field
     */
    var searchText by remember {
        mutableStateOf("")
    }

    // Recent selections are shown only while this is true; any typed character switches the screen
    // to search results.
    val isSearchEmpty by remember(searchText) {
        mutableStateOf(searchText.isEmpty())
    }

    /**
     * Start a new search whenever the search text changes
     */
    LaunchedEffect(searchText) {
        /**
         * Update search type
         */
        manualFlightSearchViewListener.setSearchType(searchType)

        /**
         * Trigger actual search
         * anytime a new character
         * is typed into search
         * field
         */
        manualFlightSearchViewListener.search(searchText, searchType)
    }

    // Drops a BatteryItem whose id is in selectedIds, e.g. with selectedIds [3] battery 3 is
    // hidden; any item that is not a BatteryItem always stays.
    val filterBySearch = remember(recentSelections) {
        recentSelections.filter {
            !(it is BatteryItem && selectedIds.contains(it.id))
        }
    }

    // Applies the same battery filter to a Success list through copy; every other response state
    // goes to SearchScreen unchanged.
    val search = remember(searchResponse) {
        searchResponse.let {
            when (it) {
                is EquipmentSearchResponse.Success -> {
                    val list = it.list.filter {
                        !(it is BatteryItem && selectedIds.contains(it.id))
                    }

                    it.copy(list = list)
                }

                else -> it
            }
        }
    }

    // The header and placeholder strings are picked by searchType from string resources.
    val defaultSearchHeaderTitle = when (searchType) {
        SearchType.AIRCRAFT -> stringResource(R.string.all_aircraft)
        SearchType.BATTERY -> stringResource(R.string.all_batteries)
    }

    val placeholder: String = when (searchType) {
        SearchType.AIRCRAFT -> stringResource(R.string.search_aircraft)
        SearchType.BATTERY -> stringResource(R.string.search_batteries)
    }

    // Back sends a wrapper with a null fieldItem, typed through SearchType.toFieldType, along the
    // same write, reset and pop path used for a picked item.
    SearchScreen(
        searchLabel = placeholder,
        onBack = {
            val jsonResponse = manualFlightSearchViewListener.serializeSelection(
                SearchWrapper(type = SearchType.toFieldType(searchType), fieldItem = null),
            )

            navController.previousBackStackEntry?.savedStateHandle?.set(
                "selectedItem",
                jsonResponse
            )

            manualFlightSearchViewListener.resetUI()

            navController.popBackStack()
        },
        searchResults = search,
        searchValue = searchText,
        onSearchChange = { searchText = it },
        searchResultsHeader = defaultSearchHeaderTitle,
        recentSelections = filterBySearch,
        recentSelectionsVisible = isSearchEmpty,
        onSearchClicked = { itemSelected = it },
        onRecentSelectionClicked = { itemSelected = it },
    )
}

@Preview
@Composable
fun ManualFlightSearchPreview() {
    // An empty selectedIds list means no batteries are filtered out in the preview.
    ManualFlightSearchView(
        rememberNavController(),
        SearchType.AIRCRAFT,
        emptyList(),
        PreviewManualFlightSearchViewListener(),
    )
}
