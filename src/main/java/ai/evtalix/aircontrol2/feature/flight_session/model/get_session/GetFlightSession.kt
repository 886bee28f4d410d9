/*
 * Gathers one session's details into a single value: its status, start and end times as Long
 * values, where it came from, its user, account and workflow ids, its mission, location and
 * workflow executions.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.mission.GetFlightSessionMission

/**
 * Every property is nullable and has no default, so a caller must pass each one and handle null on
 * every read.
 */
data class GetFlightSession(
        val id: Int?,
        val uuid: String?,
        val status: GetFlightSessionStatus?,
        val started_at: Long?,
        val ended_at: Long?,
        val origin_system: String?,
        val origin_method: String?,
        val origin_env: String?,
        val user_id: Int?,
        val workflow_id: Int?,

        val flightCount: Int?,
        val account_id: Int?,
        val mission_uuid: String?,
        val mission: GetFlightSessionMission?,
        val location: EvtalixFlightSessionDataLocation?,
        val workflow_executions: List<ExistingWorkflowExecution>?
)
