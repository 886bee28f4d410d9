/*
 * Bundles what describes an existing flight session: its status section and session type, plus a
 * mission and a mission workflow, either of which may be null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.mission.GetFlightSessionMission
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow

data class ExistingFlightSession(
    val section: GetFlightSessionStatus,
    val type: FlightSessionType,
    val mission: GetFlightSessionMission?,
    val missionWorkflow: Workflow?
)
