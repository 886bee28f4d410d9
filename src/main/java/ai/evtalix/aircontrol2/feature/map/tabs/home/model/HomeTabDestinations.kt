/*
 * Names the screens the home tab can show, used as navigation state.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home.model

enum class HomeTabDestinations {
    AIRSPACE,
    SEARCH,
    LAANC_DETAIl
}
