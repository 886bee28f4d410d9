/*
 * Groups an optional role with an optional list of flight session records.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow

data class EvtalixFlightSessionDataResponseDto(
    val role: EvtalixFlightSessionDataRoleDto?,
    val flight_sessions: List<EvtalixFlightSessionDataDto>?,
)
