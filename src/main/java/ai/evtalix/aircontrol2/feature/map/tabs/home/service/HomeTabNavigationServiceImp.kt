/*
 * Holds the home tab's current screen in a StateFlow that starts at AIRSPACE until setDestination
 * replaces it.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home.service

import ai.evtalix.aircontrol2.feature.map.tabs.home.model.HomeTabDestinations
import kotlinx.coroutines.flow.MutableStateFlow

class HomeTabNavigationServiceImp : HomeTabNavigationService {
    /**
     * Typed as MutableStateFlow, so code holding this concrete class can also write it directly.
     */
    override val currentDestination: MutableStateFlow<HomeTabDestinations> =
        MutableStateFlow(HomeTabDestinations.AIRSPACE)

    override fun setDestination(destination: HomeTabDestinations) {
        // Setting a value equal to the current one emits nothing, since StateFlow skips equal
        // updates.
        currentDestination.value = destination
    }
}
