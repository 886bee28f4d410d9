/*
 * Describes one aircraft as returned by the equipment API, for Gson to fill from JSON. Each
 * property is tied by @SerializedName to its snake_case key, and the remote ID type is read into
 * RemoteIdTypeDto by matching constant names.
 */
package ai.evtalix.aircontrol2.services.api.equipment.model.get_aircraft

import com.google.gson.annotations.SerializedName

/**
 * Every property except id is nullable, so any key the server omits or sends as null comes through
 * as null, and callers must handle that case. The timestamps and the expiration are kept as raw
 * Long values, with no conversion here.
 */
data class AircraftEquipmentDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("account_id")
    val accountId: Int?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("airworthy")
    val airworthy: Boolean?,
    @SerializedName("faa_drone_id")
    val faaDroneId: String?,
    @SerializedName("manufacturer")
    val manufacturer: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("aircraft_type")
    val aircraftType: String?,
    @SerializedName("registration_expiration")
    val registrationExpiration: Long?,
    @SerializedName("serial_number")
    val serialNumber: String?,
    @SerializedName("internal_serial_number")
    val internalSerialNumber: String?,
    @SerializedName("weight_in_grams")
    val weightInGrams: Int?,
    @SerializedName("firmware_version")
    val firmwareVersion: String?,
    @SerializedName("created_at")
    val createdAt: Long?,
    @SerializedName("updated_at")
    val updatedAt: Long?,
    @SerializedName("retired")
    val retired: Boolean?,
    @SerializedName("remote_id")
    val remoteId: String?,
    @SerializedName("remote_id_type")
    val remoteIdType: RemoteIdTypeDto?,
    @SerializedName("remote_id_registered")
    val remoteIdRegistered: Boolean?,
)
