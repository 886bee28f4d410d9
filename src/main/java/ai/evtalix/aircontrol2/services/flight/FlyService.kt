/*
 * Declares the flight-start contract: a request step that reports an unauthenticated user, an
 * error or a resumable session, then a resume-or-cancel step that returns a setup event.
 */
package ai.evtalix.aircontrol2.services.flight

import ai.evtalix.aircontrol2.feature.flight_session.LoadState
import ai.evtalix.aircontrol2.feature.flight_session.model.FSSetupEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.ResumeSessionData
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.services.flight.model.FlightRequestedResult

import kotlinx.coroutines.flow.StateFlow

interface FlyService {
    val flightSessionsLoadState: StateFlow<LoadState>
    suspend fun onFlightRequested(): FlightRequestedResult
    /**
     * resumeSessionData defaults to null, so a caller that has no session to resume can leave it
     * out.
     */
    suspend fun resumeOrCancelSession(resume: Boolean, resumeSessionData: ResumeSessionData? = null, selectedMission: EvtalixMission?): FSSetupEvent
}
