/*
 * Carries the fields for creating a new flight session. Callers must pass position, user, mission
 * and workflow, while the other fields fall back to defaults.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.create_session

import ai.evtalix.aircontrol2.util.ext.currentTimeSeconds
import java.util.UUID

/**
 * Defaults are evaluated on each construction, so every instance built without uuid or started_at
 * gets a fresh random UUID and a new currentTimeSeconds value.
 */
data class CreateFlightSessionBody(
    val uuid: String? = UUID.randomUUID().toString(),
    val started_at: Long? = currentTimeSeconds(),
    val origin_system: String? = "ac",
    val origin_method: String? = "dji",
    val origin_env: String? = "android",
    val latitude: Double?,
    val longitude: Double?,
    val user_id: Int?,
    val mission_uuid: String?,
    val workflow_id: Int?
)
