/*
 * Carries one battery equipment record read from JSON by Gson, with each property bound to its
 * snake_case key through @SerializedName. As a data class, it gets value equality, copy and
 * toString from its constructor properties.
 */
package ai.evtalix.aircontrol2.services.api.equipment.model.get_battery

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, and every other property is nullable, so a key that is absent or null
 * in the JSON leaves that property null and callers must handle it. The created_at,
 * deep_cycle_date and last_flown values stay as raw Long numbers with no conversion here, while
 * the voltage and temperature limits are Double.
 */
data class BatteryEquipmentDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("account_id")
    val accountId: Int?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("capacity")
    val capacity: Int?,
    @SerializedName("charge_remaining")
    val chargeRemaining: Int?,
    @SerializedName("chemistry")
    val chemistry: String?,
    @SerializedName("crating")
    val crating: Int?,
    @SerializedName("created_at")
    val createdAt: Long?,
    @SerializedName("cycles")
    val cycles: Int?,
    @SerializedName("deep_cycle_date")
    val deepCycleDate: Long?,
    @SerializedName("last_flown")
    val lastFlown: Long?,
    @SerializedName("degradation")
    val degradation : Int?,
    @SerializedName("firmware")
    val firmware: String?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("internal_serial_number")
    val internalSerialNumber: String?,
    @SerializedName("max_capacity")
    val maxCapacity: Int?,
    @SerializedName("max_voltage")
    val maxVoltage: Double?,
    @SerializedName("min_voltage")
    val minVoltage: Double?,
    @SerializedName("max_temp")
    val maxTemp: Double?,
    @SerializedName("min_temp")
    val minTemp: Double?,
    @SerializedName("manufacturer")
    val manufacturer: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("retired")
    val retired: Boolean?,
    @SerializedName("serial_number")
    val serialNumber: String?,
    @SerializedName("source")
    val source: String?,
)
