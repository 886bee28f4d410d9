/*
 * Lets the home tab fragment report which screen it is showing by handing the destination to the
 * injected navigation service, which exposes it to observers.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.home

import ai.evtalix.aircontrol2.feature.map.tabs.home.model.HomeTabDestinations
import ai.evtalix.aircontrol2.feature.map.tabs.home.service.HomeTabNavigationService
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeTabFragmentViewModel @Inject constructor(
    private val homeTabNavigationService: HomeTabNavigationService
) : ViewModel() {

    /**
     * Nothing is stored here; the value lives only in the service's currentDestination.
     */
    fun setCurrentDestination(destinations: HomeTabDestinations) {
        homeTabNavigationService.setDestination(destinations)
    }
}
