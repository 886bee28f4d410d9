/*
 * Holds one locally kept battery record, tied to a local UUID and local account and user IDs,
 * together with optional battery details such as capacity, voltage and temperature limits, cycle
 * count and timestamps.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.room.model.battery

/**
 * The first four fields are non-null and so must always be supplied, while every other field is
 * nullable and may be left empty.
 */
data class BatteryEquipmentEntity(
    val localUUID: String,

    val id: Int,
    val localAccountId: Int,
    val localUserId: Int,

    val accountId: Int?,
    val userId: Int?,
    val capacity: Int?,
    val chargeRemaining: Int?,
    val chemistry: String?,
    val crating: Int?,
    val createdAt: Long?,
    val cycles: Int?,
    val deepCycleDate: Long?,
    val lastFlown: Long?,
    val degradation: Int?,
    val firmware: String?,
    val identifier: String?,
    val internalSerialNumber: String?,
    val maxCapacity: Int?,
    val maxVoltage: Double?,
    val minVoltage: Double?,
    val maxTemp: Double?,
    val minTemp: Double?,
    val manufacturer: String?,
    val model: String?,
    val retired: Boolean?,
    val serialNumber: String?,
    val source: String?,
    val recentSelectionTimestamp: Long?,
)
