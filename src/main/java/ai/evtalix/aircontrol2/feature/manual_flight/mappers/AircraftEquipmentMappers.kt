/*
 * Converts aircraft equipment between layers: an API DTO becomes a Room entity tagged with local
 * account and user ids, and a stored entity becomes an AircraftFrameLog. Fields are copied one to
 * one except where noted.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.mappers

import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.AircraftEquipmentEntity
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.RemoteIdTypeEntity
import ai.evtalix.aircontrol2.services.api.equipment.model.get_aircraft.AircraftEquipmentDto

import java.util.UUID

/**
 * Each call creates a fresh random localUUID, so mapping the same DTO twice gives two entities
 * with different local keys; localAccountId and localUserId come from the caller, not the DTO.
 */
fun AircraftEquipmentDto.toAircraftEquipmentEntity(
    localAccountId: Int,
    localUserId: Int
): AircraftEquipmentEntity {

    // remoteIdType is converted through RemoteIdTypeEntity.from, and the last constructor argument
    // is passed positionally as null.
    return AircraftEquipmentEntity(
        localUUID = UUID.randomUUID().toString(),
        id = id,
        localAccountId = localAccountId,
        localUserId = localUserId,
        accountId = accountId,
        userId = userId,
        identifier = identifier,
        airworthy = airworthy,
        faaDroneId = faaDroneId,
        manufacturer = manufacturer,
        model = model,
        aircraftType = aircraftType,
        registrationExpiration = registrationExpiration,
        serialNumber = serialNumber,
        internalSerialNumber = internalSerialNumber,
        weightInGrams = weightInGrams,
        firmwareVersion = firmwareVersion,
        createdAt = createdAt,
        updatedAt = updatedAt,
        retired = retired,
        remoteId = remoteId,
        remoteIdType = RemoteIdTypeEntity.from(remoteIdType),
        remoteIdRegistered = remoteIdRegistered,
        null
    )
}

/**
 * Log "serial" and "name" take the identifier (the name becomes the log's drone name).
 */
fun AircraftEquipmentEntity.toAircraftFrameLog(): AircraftFrameLog {
    // firmware comes from firmwareVersion, and neither serialNumber nor internalSerialNumber
    // reaches the log.
    return AircraftFrameLog(
        data = AircraftFrameData(
            firmware = firmwareVersion,
            model = model,
            serial = identifier,
            manufacturer = manufacturer,
            name = identifier
        )
    )
}
