/*
 * Event attaching a free-text note to a flight within a session.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.event

import ai.evtalix.aircontrol2.util.ext.currentTimeSeconds

/**
 * flightUUID is kept separate from flightSessionUUD. workflowStepId defaults to null and timestamp
 * defaults to the time of construction.
 */
data class FlightNoteEvent(
    override val flightSessionUUD: String,
    override val timestamp: Long = currentTimeSeconds(),
    override val workflowStepId: Int? = null,
    val flightUUID: String,
    val note: String,
): IFlightSessionEvent
