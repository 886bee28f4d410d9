/*
 * Declares suspend lookups for aircraft and battery equipment records, each scoped by account and
 * user ids. The search variants add a query string, and every method accepts a nullable auth
 * token.
 */
package ai.evtalix.aircontrol2.services.api.equipment

import ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.AircraftEquipmentEntity
import ai.evtalix.aircontrol2.feature.manual_flight.room.model.battery.BatteryEquipmentEntity

interface EquipmentService {
    suspend fun getAllAircraft(accountId: Int, userId: Int, authToken: String?): List<AircraftEquipmentEntity>
    suspend fun searchAircraft(accountId: Int, userId: Int, search: String, authToken: String?): List<AircraftEquipmentEntity>
    suspend fun getAllBatteries(accountId: Int, userId: Int, authToken: String?): List<BatteryEquipmentEntity>
    suspend fun searchBatteries(accountId: Int, userId: Int, search: String, authToken: String?): List<BatteryEquipmentEntity>
}
