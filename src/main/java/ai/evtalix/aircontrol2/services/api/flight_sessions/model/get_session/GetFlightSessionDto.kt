/*
 * Carries one flight session as read back from the API: identity, status, start and end times,
 * origin details, flights, owning user, workflow and account, mission, location and workflow
 * executions. Every field is nullable, so any of them may be absent without breaking the type.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.common.ExistingWorkflowExecutionDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.mission.GetFlightSessionMissionDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.EvtalixFlightSessionDataLocationDto

data class GetFlightSessionDto(
    val id: Int?,
    val uuid: String?,
    val status: GetFlightSessionStatusDto?,
    val started_at: Long?,
    val ended_at: Long?,
    val origin_system: String?,
    val origin_method: String?,
    val origin_env: String?,
    val flights: List<GetFlightDto>?,
    val user_id: Int?,
    val workflow_id: Int?,
    val account_id: Int?,
    val mission_uuid: String?,
    val mission: GetFlightSessionMissionDto?,
    val location: EvtalixFlightSessionDataLocationDto?,
    val workflow_executions: List<ExistingWorkflowExecutionDto>?
)
