/*
 * Fetches aircraft and battery equipment for an account from the remote API and maps each returned
 * item to a Room entity. All four methods follow the same path: call EvtalixApiService with a
 * bearer header, keep the body's data list only when the response is successful and the data is
 * non-null, map it with the caller's account and user ids, and otherwise return an empty list.
 * Exceptions are caught and logged at debug level, so a failed call and an empty result both give
 * an empty list. No state is kept besides the injected API service.
 */
package ai.evtalix.aircontrol2.services.api.equipment

import ai.evtalix.aircontrol2.feature.manual_flight.mappers.toAircraftEquipmentEntity
import ai.evtalix.aircontrol2.feature.manual_flight.mappers.toBatteryEquipmentEntity
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.AircraftEquipmentEntity
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.battery.BatteryEquipmentEntity
import ai.evtalix.aircontrol2.services.api.EvtalixApiService

import android.util.Log

class OnlineEquipmentService(
    private val evtalixApiService: EvtalixApiService
) : EquipmentService {

    override suspend fun getAllAircraft(
        accountId: Int,
        userId: Int,
        authToken: String?,
    ): List<AircraftEquipmentEntity> {
        try {
            // authToken goes into the string template unchanged, so a null token produces the
            // header "Bearer null".
            val response = evtalixApiService.getAircraft(
                accountId = accountId,
                userId = userId,
                authHeader = "Bearer $authToken"
            )
            // Both the response and its body may be null, and either case makes equipment null,
            // which leads to the empty-list return.
            val equipment = response?.body()?.data
            // A successful status with no data field gives an empty list, and so does a non-2xx
            // status that still has a body.
            if (response?.isSuccessful == true && equipment != null) {
                // The caller's accountId and userId are passed to the mapper for every item, not
                // values taken from the response.
                return equipment.map { it.toAircraftEquipmentEntity(accountId, userId) }
            }
        } catch (e: Exception) {
            Log.d(TAG, "getAllAircraft: Failed to get aircraft: ${e.localizedMessage}")
        }
        return emptyList()
    }

    override suspend fun searchAircraft(
        accountId: Int,
        userId: Int,
        search: String,
        authToken: String?,
    ): List<AircraftEquipmentEntity> {
        try {
            // Unlike getAllAircraft, userId is not sent to the API here and is used only when
            // mapping the results.
            val response = evtalixApiService.searchAircraft(
                accountId = accountId,
                search = search,
                authHeader = "Bearer $authToken"
            )
            val equipment = response?.body()?.data
            if (response?.isSuccessful == true && equipment != null) {
                return equipment.map { it.toAircraftEquipmentEntity(accountId, userId) }
            }
        } catch (e: Exception) {
            Log.d(TAG, "searchAircraft: Failed to search aircraft: ${e.localizedMessage}")
        }
        return emptyList()
    }

    override suspend fun getAllBatteries(
        accountId: Int,
        userId: Int,
        authToken: String?
    ): List<BatteryEquipmentEntity> {
        try {
            // Only the account id is sent for batteries, and userId is applied only during
            // mapping.
            val response = evtalixApiService.getBatteries(
                accountId = accountId,
                authHeader = "Bearer $authToken"
            )
            val equipment = response?.body()?.data
            if (response?.isSuccessful == true && equipment != null) {
                return equipment.map { it.toBatteryEquipmentEntity(accountId, userId) }
            }
        } catch (e: Exception) {
            Log.d(TAG, "getAllBatteries: Failed to get batteries: ${e.localizedMessage}")
        }
        return emptyList()
    }

    override suspend fun searchBatteries(
        accountId: Int,
        userId: Int,
        search: String,
        authToken: String?
    ): List<BatteryEquipmentEntity> {
        try {
            val response = evtalixApiService.searchBatteries(
                accountId = accountId,
                search = search,
                authHeader = "Bearer $authToken"
            )
            val equipment = response?.body()?.data
            if (response?.isSuccessful == true && equipment != null) {
                return equipment.map { it.toBatteryEquipmentEntity(accountId, userId) }
            }
        } catch (e: Exception) {
            Log.d(TAG, "searchBatteries: Failed to search batteries: ${e.localizedMessage}")
        }
        return emptyList()
    }

    companion object {
        /**
         * Tag used by every debug log call in this class.
         */
        private const val TAG: String = "OnlineEquipmentService"
    }

}
