package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_setup

import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionSetupData
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSession
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission

/**
 * Setup contract shared by the online and offline managers. Every call may return null, and
 * callers must treat null as "unavailable", not as an error.
 */
interface IFSSetup {
    /*
    Returns the workflow that specifies the user's role and permissions for the flight session.
     */
    suspend fun getFlightSessionSetup(): FlightSessionSetupData?

    /*
    Returns mission associated with the flight session. Returns null if the mission wasn't found
     */
    suspend fun getMission(missionId: Int): EvtalixMission?


    /**
     * Return flight session
     */
    suspend fun getExistingFlightSession(flightSessionId: String): GetFlightSession?
}
