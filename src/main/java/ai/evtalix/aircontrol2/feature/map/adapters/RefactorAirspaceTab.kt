/*
 * A closed set of tab objects whose display names become the airspace pager's titles.
 */
package ai.evtalix.aircontrol2.feature.map.adapters

sealed class RefactorAirspaceTab(val displayName: String) {
    object Home : RefactorAirspaceTab("Home")
    object Missions : RefactorAirspaceTab("Missions")
    object LAANC : RefactorAirspaceTab("LAANC")
}
