/*
 * Holds one existing flight session as immutable values: timing, origin, coordinates, and the
 * user, mission and workflow it belongs to.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus

/**
 * Only status is required; every other field may be null.
 */
data class EvtalixExistingFlightSession(

    // flight session fields
    val uuid: String?,
    val status: GetFlightSessionStatus,
    val started_at: Long?,
    val ended_at: Long?,
    val origin_system: String?,
    val origin_method: String?,
    val origin_env: String?,
    val latitude: Double?,
    val longitude: Double?,

    val user_id: Int?,
    val mission_uuid: String?,
    val workflow_id: Int?,
)
