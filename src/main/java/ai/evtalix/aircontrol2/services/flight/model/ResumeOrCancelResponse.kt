/*
 * Pairs the resume-or-cancel flag with its required session data and a mission that may be null.
 */
package ai.evtalix.aircontrol2.services.flight.model

import ai.evtalix.aircontrol2.feature.flight_session.model.ResumeSessionData
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission

data class ResumeOrCancelResponse(
    val resume: Boolean,
    val data: ResumeSessionData,
    val selectedMission: EvtalixMission?,
)
