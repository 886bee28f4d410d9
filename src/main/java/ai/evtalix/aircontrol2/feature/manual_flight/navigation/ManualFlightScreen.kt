/*
 * Fixes a closed set of screen objects, each bound to one route string, so when-branches over them
 * can be exhaustive.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.navigation

sealed class ManualFlightScreen(val route: String) {
    object MapView : ManualFlightScreen("map_view")
    object FlightDetails : ManualFlightScreen("flight_details")
    object ConnectAircraft : ManualFlightScreen("connect_aircraft")
    object Search : ManualFlightScreen("search")
}
