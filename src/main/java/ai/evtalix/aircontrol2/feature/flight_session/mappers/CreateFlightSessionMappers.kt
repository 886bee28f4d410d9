/*
 * Builds the API request body for creating a flight session from the feature-level body, copying
 * every field under the same name with no conversion.
 */
package ai.evtalix.aircontrol2.feature.flight_session.mappers

import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.create_session.CreateEvtalixFlightSessionBodyDto

/**
 * No checks are made here on coordinates or ids; whatever the caller set is sent as it is.
 */
internal fun CreateFlightSessionBody.toCreateEvtalixFlightSessionBodyDto(): CreateEvtalixFlightSessionBodyDto {
    return CreateEvtalixFlightSessionBodyDto(
        uuid = this.uuid,
        started_at = this.started_at,
        origin_system = this.origin_system,
        origin_method = this.origin_method,
        origin_env = this.origin_env,
        latitude = this.latitude,
        longitude = this.longitude,
        user_id = this.user_id,
        mission_uuid = this.mission_uuid,
        workflow_id = this.workflow_id
    )
}
