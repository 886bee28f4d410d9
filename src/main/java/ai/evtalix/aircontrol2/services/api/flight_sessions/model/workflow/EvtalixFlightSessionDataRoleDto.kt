/*
 * Describes a role by a required integer id, with an optional name and workflow.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowDto

data class EvtalixFlightSessionDataRoleDto(
    val id: Int,
    val name: String?,
    val workflow: WorkflowDto?,
)
