/*
 * Pairs an edit outcome type with a mission that may be null.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission

data class EditMissionResponse(
    val editResponse: EditMissionResponseType,
    val mission : EvtalixMission?
)
