/*
 * Holds one fixed list of dotted paths.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow

object EvtalixFlightSessionDataDefaults {
    /**
     * Each nested path follows its parent, from role down to workflow_step_id, then
     * flight_sessions.
     */
    val Appends: List<String> = listOf(
        "role",
        "role.workflow",
        "role.workflow.workflow_steps",
        "role.workflow.workflow_steps.workflow_step_id",
        "flight_sessions",
    )
}
