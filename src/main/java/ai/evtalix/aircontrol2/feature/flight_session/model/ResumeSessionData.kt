/*
 * Pairs the session picked for resuming with the full list of sessions, which may be null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.EvtalixExistingFlightSession

data class ResumeSessionData(
    val existingFlightSession: ExistingFlightSession,
    val allFlightSessions: List<EvtalixExistingFlightSession>?
)
