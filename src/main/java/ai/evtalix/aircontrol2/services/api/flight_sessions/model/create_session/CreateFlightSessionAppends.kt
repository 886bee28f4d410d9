/*
 * Keeps a read-only one-item list, "mission", of appends for session creation.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.create_session

object CreateFlightSessionAppends {
    val Appends = listOf("mission")
}
