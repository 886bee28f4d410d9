/*
 * Wraps the chosen mission view scope, defaulting to all missions.
 */
package ai.evtalix.aircontrol2.feature.mission.states

data class MissionViewState(
    val option: MissionViewStateOptions = MissionViewStateOptions.ALL
)
