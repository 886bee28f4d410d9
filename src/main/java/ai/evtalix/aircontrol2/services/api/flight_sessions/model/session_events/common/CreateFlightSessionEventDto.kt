/*
 * Request body for creating one session event, pairing its kind and timestamp with a kind-specific
 * payload.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common

data class CreateFlightSessionEventDto(
    val flight_session_uuid: String,
    val type: FlightSessionEventTypeDto,
    val timestamp: Long,
    val data: ICreateFlightSessionEventDataDto
)
