/*
 * Contract for sharing the home tab's current screen: observers read a StateFlow, which always
 * holds a value, and setDestination changes it.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home.service

import ai.evtalix.aircontrol2.feature.map.tabs.home.model.HomeTabDestinations
import kotlinx.coroutines.flow.StateFlow

interface HomeTabNavigationService {
    val currentDestination: StateFlow<HomeTabDestinations>

    fun setDestination(destination: HomeTabDestinations)
}
