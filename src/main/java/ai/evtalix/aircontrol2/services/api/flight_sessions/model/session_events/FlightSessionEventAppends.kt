/*
 * Holds one fixed, ordered list of three strings, shared through Appends.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events

object FlightSessionEventAppends {
    val Appends = listOf(
        "workflow",
        "workflow_executions",
        "flights",
    )
}
