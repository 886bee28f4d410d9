/*
 * Holds the result of flight session setup: an optional workflow, optional existing sessions and
 * an optional error message.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.EvtalixExistingFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow

data class FlightSessionSetupData(
    val workflow: Workflow?,
    val existingSessions: List<EvtalixExistingFlightSession>?,
    val errorMessage: String?
)
