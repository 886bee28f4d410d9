/*
 * Wraps a flight session status so it can be passed wherever flight session event data is
 * expected.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.status

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.GetFlightSessionStatusDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.ICreateFlightSessionEventDataDto

data class FlightSessionStatusEventDataDto(
    val status: GetFlightSessionStatusDto
) : ICreateFlightSessionEventDataDto
