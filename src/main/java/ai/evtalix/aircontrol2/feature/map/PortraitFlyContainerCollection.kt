/*
 * Shows the portrait fly container only on the Home tab while its navigation is at the airspace
 * destination; switching to the LAANC or Missions tab expands the bottom sheet and hides the
 * container.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.map.adapters.RefactorAirspaceTab
import ai.evtalix.aircontrol2.feature.map.tabs.home.model.HomeTabDestinations

import android.view.View

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend fun AirspaceMapFragment.collectPortraitFlyContainer() {
    combine(
        viewModel.tabState,
        viewModel.homeTabNavigation
    ) { state, destinations ->
        val visibility = when (state.currentTab) {
            RefactorAirspaceTab.Home ->
                if (destinations == HomeTabDestinations.AIRSPACE) View.VISIBLE else View.GONE
            RefactorAirspaceTab.LAANC -> {
                expandBottomSheet()
                View.GONE
            }
            RefactorAirspaceTab.Missions -> {
                expandBottomSheet()
                View.GONE
            }
        }
        // When portraitFlyContainer is null, the visibility is dropped, but the bottom sheet has
        // already been expanded above.
        binding.container.portraitFlyContainer?.visibility = visibility
    }.collect()
}
