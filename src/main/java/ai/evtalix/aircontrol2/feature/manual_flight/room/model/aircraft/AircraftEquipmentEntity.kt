/*
 * Describes one aircraft row, keyed by local account, local user and id together, with every
 * descriptive field nullable.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft

import androidx.room.Entity

/**
 * Because the key is composite, the same id may appear once for each account and user pair.
 * localUUID is not part of the key, so the key does not stop it from repeating.
 */
@Entity(
    tableName = "aircraft_equipment",
    primaryKeys = ["localAccountId", "localUserId", "id"]
)

data class AircraftEquipmentEntity(
    val localUUID: String,
    val id: Int,
    val localAccountId: Int,
    val localUserId: Int,

    val accountId: Int?,
    val userId: Int?,
    val identifier: String?,
    val airworthy: Boolean?,
    val faaDroneId: String?,
    val manufacturer: String?,
    val model: String?,
    val aircraftType: String?,
    val registrationExpiration: Long?,
    val serialNumber: String?,
    val internalSerialNumber: String?,
    val weightInGrams: Int?,
    val firmwareVersion: String?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val retired: Boolean?,
    val remoteId: String?,

    val remoteIdType: RemoteIdTypeEntity?,

    val remoteIdRegistered: Boolean?,

    // Timestamp of the most recent selection of this aircraft; null if never selected.
    val recentSelectionTimestamp: Long?
)
