/*
 * Maps a mission airspace to the map's advisory summary model.
 */
@file:JvmName("EvtalixMissionAirspaceKt")

package ai.evtalix.aircontrol2.feature.mission.model.airspace

import ai.evtalix.aircontrol2.feature.map.model.UiEvtalixAdvisory

fun EvtalixMissionAirspace.toUiEvtalixAdvisory() = UiEvtalixAdvisory(
    numberOfAdvisories = this.advisories.size,
    color = this.color,
    airport = this.airports.firstOrNull(),
    aClass = this.classes.firstOrNull()?.let { "Class $it" },
)
