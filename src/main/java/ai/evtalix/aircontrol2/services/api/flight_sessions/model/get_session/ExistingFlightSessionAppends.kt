/*
 * Holds a read-only list of four append names for an existing session.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session

object ExistingFlightSessionAppends {
    val Appends = listOf("workflow", "workflow_executions", "flights", "mission")
}
