/*
 * Answers equipment queries from the local database: each method passes the account, the user and,
 * for searches, the search text straight to the aircraft or battery DAO, and leaves authToken
 * unused. Any exception is logged at debug level and replaced by an empty list, so a caller sees
 * the same result for a failed query as for one with no matches.
 */
package ai.evtalix.aircontrol2.services.api.equipment

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.AircraftEquipmentEntity
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.battery.BatteryEquipmentEntity

import android.util.Log

class OfflineEquipmentService (private val appDatabase: AppDatabase) : EquipmentService {

    companion object {
        private const val TAG = "OfflineEquipmentService"
    }

    /**
     * Both DAOs are fetched once, when the service is built, and shared by every later call.
     */
    private val aircraftEquipmentDao = appDatabase.aircraftEquipmentDao()
    private val batteryEquipmentDao = appDatabase.batteryEquipmentDao()

    override suspend fun getAllAircraft(
        accountId: Int,
        userId: Int,
        authToken: String?
    ): List<AircraftEquipmentEntity> {
        try {
            return aircraftEquipmentDao.getAllAircraft(accountId, userId);
        } catch (e: Exception) {
            Log.d(TAG,"getAllAircraft: Failed to get aircraft: ${e.localizedMessage}");
            // Returning an empty list keeps the non-null return type without rethrowing, so the
            // error message only reaches the log.
            return listOf();
        }
    }

    override suspend fun searchAircraft(
        accountId: Int,
        userId: Int,
        search: String,
        authToken: String?
    ): List<AircraftEquipmentEntity> {
        try {
            // The search text goes to the DAO unchanged, so how it matches, and what an empty
            // string returns, is decided by that query.
            return aircraftEquipmentDao.searchAircraft(accountId, userId, search);
        } catch (e: Exception) {
            Log.d(TAG,"searchAircraft: Failed to search aircraft: ${e.localizedMessage}");
            return listOf();
        }
    }

    override suspend fun getAllBatteries(
        accountId: Int,
        userId: Int,
        authToken: String?
    ): List<BatteryEquipmentEntity> {
        try {
            return batteryEquipmentDao.getAllBatteries(accountId, userId);
        } catch (e: Exception) {
            Log.d(TAG,"getAllBatteries: Failed to get batteries: ${e.localizedMessage}");
            return listOf();
        }
    }

    override suspend fun searchBatteries(
        accountId: Int,
        userId: Int,
        search: String,

        authToken: String?
    ): List<BatteryEquipmentEntity> {
        try {
            return batteryEquipmentDao.searchBatteries(accountId, userId, search);
        } catch (e: Exception) {
            Log.d(TAG,"searchBatteries: Failed to search batteries: ${e.localizedMessage}");
            return listOf();
        }
    }

}
