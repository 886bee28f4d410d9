package ai.evtalix.aircontrol2.feature.mission.room.missions.model

import kotlinx.serialization.Serializable

/**
 * Stored form of an aircraft assigned to a mission; only id and identifier are required.
 */
@Serializable
data class EvtalixMissionAircraftEntity(
    val id: Long,
    val identifier: String,
    val manufacturer: String? = null,
    val model: String? = null,
    val userId: Int? = null,
    val serialNumber: String? = null,
    val firmware: String? = null,
    val faaDroneId: String? = null,
    val registrationExpiration: String? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val airworthy: Boolean = true,
    var selectedTimestamp: Long? = null,
    var parentId: Int = 0
)
