/*
 * Plain battery record: only id and identifier must be given, and every other field defaults to
 * null, or to false for retired.
 */
package ai.evtalix.aircontrol2.feature.mission.model

/**
 * selectedTimestamp and parentId are var, and the data class counts them in equals and hashCode,
 * so changing them changes equality.
 */
data class EvtalixMissionBattery(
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
