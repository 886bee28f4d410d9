/*
 * Carries the data of a checklist session event: the checklist id and its item ids are required,
 * while workflow_step_id may be null.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.checklist

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.ICreateFlightSessionEventDataDto

data class FlightSessionEventChecklistDataDto(
    val workflow_step_id: Int?,
    val checklist_id: Int,
    val checklist_item_ids: List<String>,
) : ICreateFlightSessionEventDataDto
