/*
 * Pairs the current airspace tab with the previous one, which may be null.
 */
package ai.evtalix.aircontrol2.feature.map.model

import ai.evtalix.aircontrol2.feature.map.adapters.RefactorAirspaceTab

data class AircraftTabState(
    val previousTab: RefactorAirspaceTab?,
    val currentTab: RefactorAirspaceTab
)
