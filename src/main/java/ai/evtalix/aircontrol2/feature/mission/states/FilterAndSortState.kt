/*
 * Holds the mission list's filter chips, the sort choice, the view scope and optional account and
 * profile ids. By default seven statuses are listed, each with its colour set, and only Approved
 * starts selected. The view defaults to all missions, and equality covers all five properties.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionDefaults

data class FilterAndSortState(
    var filterStates: List<FilterState> = listOf(
        FilterState("Completed", EvtalixMissionDefaults.Status.Completed.colorSet, false),
        FilterState("Approved", EvtalixMissionDefaults.Status.Approved.colorSet, true),
        FilterState("Pending", EvtalixMissionDefaults.Status.Pending.colorSet, false),
        FilterState("Requested", EvtalixMissionDefaults.Status.Requested.colorSet, false),
        FilterState("Denied", EvtalixMissionDefaults.Status.Denied.colorSet, false),
        FilterState("Canceled", EvtalixMissionDefaults.Status.Canceled.colorSet, false),
        FilterState("Planning", EvtalixMissionDefaults.Status.Planning.colorSet, false)
    ),
    var sortState: SortState = SortState(),
    val missionViewState: MissionViewState = MissionViewState(),
    var accountId: Int? = null,
    var profileId: Int? = null,
)
