/*
 * Pairs a mission's UUID string with its numeric id, and either may be null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

data class FlightSessionMissionData(
    val missionUUID: String?,
    val missionId: Int?,
)
