/*
 * Marker for event payloads; implementers declare all their own fields.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common

interface ICreateFlightSessionEventDataDto
