/*
 * Contract for flight-session event managers: creating a session yields a session id string or
 * null, and recording an event reports success as a Boolean.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event

import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.feature.flight_session.model.event.IFlightSessionEvent

interface IFSEventManager {
    suspend fun createFlightSession(body: CreateFlightSessionBody): String?
    suspend fun newFlightSessionEvent(event: IFlightSessionEvent): Boolean
}
