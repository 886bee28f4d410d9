/*
 * Holds a response envelope with an integer code, a success flag and a list of profiles.
 */
package ai.evtalix.aircontrol2.feature.mission.model

import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile

data class EvtalixMissionParticipantResponse(
    val code: Int,
    val success: Boolean,
    val data: List<EvtalixProfile>
)
