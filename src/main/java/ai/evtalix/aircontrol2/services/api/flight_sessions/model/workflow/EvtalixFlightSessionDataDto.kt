/*
 * Carries one flight session's record, where status is the only field that can never be null.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.GetFlightSessionStatusDto

data class EvtalixFlightSessionDataDto(
    val uuid: String?,
    val status: GetFlightSessionStatusDto,
    val started_at: Long?,
    val ended_at: Long?,
    val origin_system: String?,
    val origin_method: String?,
    val origin_env: String?,
    val location: EvtalixFlightSessionDataLocationDto?,
    val user_id: Int?,
    val mission_uuid: String? = null,
    val workflow_id: Int?,
)
