/*
 * Bundles bookmark indicator, mission view and two status flags into one value that compares equal
 * when all four fields match.
 */
package ai.evtalix.aircontrol2.services.map.model

import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.util.v1_utils.BookmarkIndicator

data class MovablePinData(
    val bookmarkIndicator: BookmarkIndicator,
    val missionScreen: MissionViews,
    val laancFlag: Boolean,
    val connectionStatus: Boolean
)
