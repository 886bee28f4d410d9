/*
 * Describes the mission attached to a flight session. Only status, starts_at and
 * user_supplied_workflow are non-null, so every construction must supply them; the timestamps are
 * Long values.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.mission

import ai.evtalix.aircontrol2.services.api.missions.model.MissionStateOptionsDto

data class GetFlightSessionMissionDto (
    val id: Int?,
    val uuid: String?,
    val title: String?,
    val status: MissionStateOptionsDto,
    val starts_at: Long,
    val stops_at: Long?,
    val timezone: String?,
    val updated_at: Long?,
    val created_at: Long?,
    val workflow_id: Int?,
    val account_id: Int?,
    val user_supplied_workflow: Boolean
)
