/*
 * Converts battery equipment between layers: an API DTO becomes a Room entity tagged with local
 * account and user ids, and a stored entity becomes a BatteryFrameLog entry.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.mappers

import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.battery.BatteryEquipmentEntity
import ai.evtalix.aircontrol2.services.api.equipment.model.get_battery.BatteryEquipmentDto

import java.util.UUID

/**
 * Every call generates a new random localUUID, so mapping one DTO twice produces distinct local
 * keys; the parameters set the local ids, while accountId and userId are copied from the DTO.
 */
fun BatteryEquipmentDto.toBatteryEquipmentEntity(
    localAccountId: Int,
    localUserId: Int
): BatteryEquipmentEntity {
    // All DTO fields are copied by name, and the last constructor argument is given positionally
    // as null.
    return BatteryEquipmentEntity(
        localUUID = UUID.randomUUID().toString(),
        id = id,
        localAccountId = localAccountId,
        localUserId = localUserId,
        accountId = accountId,
        userId = userId,
        capacity = capacity,
        chargeRemaining = chargeRemaining,
        chemistry = chemistry,
        crating = crating,
        createdAt = createdAt,
        cycles = cycles,
        deepCycleDate = deepCycleDate,
        lastFlown = lastFlown,
        degradation = degradation,
        firmware = firmware,
        identifier = identifier,
        internalSerialNumber = internalSerialNumber,
        maxCapacity = maxCapacity,
        maxVoltage = maxVoltage,
        minVoltage = minVoltage,
        maxTemp = maxTemp,
        minTemp = minTemp,
        manufacturer = manufacturer,
        model = model,
        retired = retired,
        serialNumber = serialNumber,
        source = source,
        null
    )
}

fun BatteryEquipmentEntity.toBatteryFrameLog(): BatteryFrameLog {
    // capacity fills ratedCapacity while currentCapacity stays null, and serial uses serialNumber,
    // unlike the aircraft log, which uses identifier.
    return BatteryFrameLog(
        data = BatteryFrameData(
            model = model,
            ratedCapacity = capacity,
            currentCapacity = null,
            cycles = cycles,
            manufacturer = manufacturer,
            firmware = firmware,
            serial = serialNumber
        )
    )
}
