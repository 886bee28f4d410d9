/*
 * Holds one mission as an immutable value; every field may be null except status, starts_at and
 * user_supplied_workflow, so readers must handle absent values.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session.mission

import ai.evtalix.aircontrol2.services.api.missions.model.MissionStateOptionsDto

data class GetFlightSessionMission(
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
