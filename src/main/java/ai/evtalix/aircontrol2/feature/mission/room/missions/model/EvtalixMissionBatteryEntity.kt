/*
 * Holds one battery's record as a serializable value: identity, hardware details, capacity and
 * cycle counts, owner ids, timestamps and a retired flag; only id and identifier lack defaults.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model

import kotlinx.serialization.Serializable

/**
 * Only selectedTimestamp and parentId are var, so they alone can change after construction;
 * parentId starts at 0.
 */
@Serializable
data class EvtalixMissionBatteryEntity(
    val id: Long,
    val identifier: String,
    val manufacturer: String? = null,
    val model: String? = null,
    val capacity: Int? = null,
    val maxCapacity: Int? = null,
    val cycles: Int? = null,
    val accountId: Int? = null,
    val userId: Int? = null,
    val serialNumber: String? = null,
    val firmware: String? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val lastFlown: Long? = null,
    val retired: Boolean = false,
    var selectedTimestamp: Long? = null,
    var parentId: Int = 0
)
