/*
 * Holds the body for creating a flight session. Property names are snake case with no renaming, so
 * Gson writes keys exactly as spelled, and any field may be null.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.create_session

data class CreateEvtalixFlightSessionBodyDto(
        val uuid: String?,
        val started_at: Long?,
        val origin_system: String?,
        val origin_method: String?,
        val origin_env: String?,
        val latitude: Double?,
        val longitude: Double?,
        val user_id: Int?,
        val mission_uuid: String?,
        val workflow_id: Int?
)
