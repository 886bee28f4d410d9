/*
 * Event recording a session status, using the status type from the get-session model.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.event

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.util.ext.currentTimeSeconds

/**
 * The timestamp default is computed when the object is built. An event constructed later without
 * an explicit timestamp carries its build time.
 */
data class FlightStatusEvent(
    override val flightSessionUUD: String,
    override val timestamp: Long = currentTimeSeconds(),
    override val workflowStepId: Int? = null,
    val status: GetFlightSessionStatus
): IFlightSessionEvent
