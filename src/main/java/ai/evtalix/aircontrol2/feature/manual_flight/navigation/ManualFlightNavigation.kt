/*
 * Builds the navigation graph of the manual flight flow, starting at the connect-aircraft screen.
 * The two exit callbacks are passed through to the connect and details screens, which call them to
 * leave this graph. Each screen gets its view model from hiltViewModel, scoped to its own back
 * stack entry. The map screen only pops back. The search route reads its type from the path and
 * the chosen ids from the deep link intent stored in the entry's arguments.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.navigation

import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchType
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft.ConnectAircraftView
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft.ConnectAircraftViewModel
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.details.ManualFlightLogView
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.details.ManualFlightLogViewModel
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.map.ManualFlightMapView
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.ManualFlightSearchView
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.ManualFlightSearchViewModel
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

/**
 * The manual flight screens: connect aircraft (start), flight details, map view and search. The
 * search route carries the search type, and the log view adds the ids of the batteries already
 * chosen after a "?", e.g. "search/BATTERY?3,7".
 */
@Composable
fun ManualFlightNavigation(
    navController: NavHostController,
    navigateToPostFlight: () -> Unit,
    navigateToAirspace: () -> Unit
) {
    NavHost(navController = navController, startDestination = ManualFlightScreen.ConnectAircraft.route) {
        composable(ManualFlightScreen.ConnectAircraft.route) {
            ConnectAircraftView(
                navController = navController,
                onNavigateToPostFlight = navigateToPostFlight,
                onCancelledFlight = navigateToAirspace,
                connectAircraftViewListener = hiltViewModel<ConnectAircraftViewModel>()
            )
        }
        composable(ManualFlightScreen.FlightDetails.route) {
            ManualFlightLogView(
                navController = navController,
                onNavigateToPostFlight = navigateToPostFlight,
                onCancelledFlight = navigateToAirspace,
                manualFlightLogViewListener = hiltViewModel<ManualFlightLogViewModel>()
            )
        }
        composable(ManualFlightScreen.MapView.route) {
            ManualFlightMapView(onBack = { navController.popBackStack() })
        }
        composable("${ManualFlightScreen.Search.route}/{searchType}") { entry ->
            val searchType = SearchType.valueOf(entry.arguments?.getString("searchType") ?: SearchType.AIRCRAFT.name)
            // Navigating by deep link URI leaves the Intent in the arguments under
            // KEY_DEEP_LINK_INTENT; on any other navigation, link is null.
            val link = entry.arguments?.let { BundleCompat.getParcelable(it, NavController.KEY_DEEP_LINK_INTENT, Intent::class.java) }
            // The query is split on commas and entries that are not integers are dropped, e.g.
            // 3,x,7 gives [3, 7]. No intent or no query gives an empty list.
            val selectedIds = link?.data?.query?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
            ManualFlightSearchView(
                navController = navController,
                searchType = searchType,
                selectedIds = selectedIds,
                manualFlightSearchViewListener = hiltViewModel<ManualFlightSearchViewModel>()
            )
        }
    }
}
