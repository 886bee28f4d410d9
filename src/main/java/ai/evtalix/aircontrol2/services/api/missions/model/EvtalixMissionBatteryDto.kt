/*
 * Holds one mission battery record in which only id and identifier are required, while every other
 * field defaults to null or false, so partial records still construct.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

/**
 * Equality and hashCode cover the mutable selected_timestamp and parent_id too, so changing either
 * alters hash-based lookups.
 */
data class EvtalixMissionBatteryDto(
    val id: Long,
    val identifier: String,
    val manufacturer: String? = null,
    val model: String? = null,
    val capacity: Int? = null,
    val max_capacity: Int? = null,
    val cycles: Int? = null,
    val account_id: Int? = null,
    val user_id: Int? = null,
    val serial_number: String? = null,
    val firmware: String? = null,
    val created_at: Long? = null,
    val updated_at: Long? = null,
    val last_flown: Long? = null,
    val retired: Boolean = false,
    var selected_timestamp: Long? = null,
    var parent_id: Int = 0
)
