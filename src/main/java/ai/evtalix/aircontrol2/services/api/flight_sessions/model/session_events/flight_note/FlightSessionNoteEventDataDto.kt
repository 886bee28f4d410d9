/*
 * Payload for a flight note event, holding the note text and the flight it belongs to.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.flight_note

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.ICreateFlightSessionEventDataDto

data class FlightSessionNoteEventDataDto(
    val flight_uuid: String,
    val note: String): ICreateFlightSessionEventDataDto
