/*
 * Reacts to each tab state in two steps: it first deletes the map marker on LAANC or places it
 * elsewhere, then cleans up after the tab being left.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.map.adapters.RefactorAirspaceTab
import ai.evtalix.aircontrol2.feature.map.model.AircraftTabState

import kotlinx.coroutines.flow.FlowCollector

class TabStateCollector(private val fragment: AirspaceMapFragment): FlowCollector<AircraftTabState> {
    override suspend fun emit(value: AircraftTabState) {
        val previousTab = value.previousTab
        val currentTab = value.currentTab

        if (currentTab == RefactorAirspaceTab.LAANC) {
            fragment.checkMoveCamera()
            fragment.deleteMarker()
        } else {
            val latitude = fragment.viewModel.latitude.value
            val longitude = fragment.viewModel.longitude.value
            // A marker is placed only when both coordinates are known; otherwise no marker call is
            // made.
            if (latitude != null && longitude != null) {
                fragment.setMarker(
                    lat = latitude,
                    lng = longitude
                )
            }
        }

        // At most one cleanup runs per emission: leaving LAANC discards the popup, leaving
        // Missions clears the mission, and staying on the same tab does neither.
        if (previousTab == RefactorAirspaceTab.LAANC && currentTab != RefactorAirspaceTab.LAANC) {
            fragment.discardLaancPopup()
        } else if (previousTab == RefactorAirspaceTab.Missions && currentTab != RefactorAirspaceTab.Missions) {
            fragment.viewModel.clearMission()
        }
    }

}
