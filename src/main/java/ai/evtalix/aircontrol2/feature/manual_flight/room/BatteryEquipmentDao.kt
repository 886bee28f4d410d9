/*
 * Does the same data work as the aircraft access, for battery equipment, and every statement
 * covers only rows of the given localAccountId and localUserId.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.room

import ai.evtalix.aircontrol2.feature.manual_flight.room.model.battery.BatteryEquipmentEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BatteryEquipmentDao {
    @Query("SELECT * FROM battery_equipment WHERE localAccountId = :localAccountId AND localUserId = :localUserId ORDER BY identifier ASC")
    suspend fun getAllBatteries(localAccountId: Int, localUserId: Int): List<BatteryEquipmentEntity>

    @Query("SELECT * FROM battery_equipment WHERE localAccountId = :localAccountId AND localUserId = :localUserId AND (identifier LIKE '%' || :query || '%' OR model LIKE '%' || :query || '%') ORDER BY identifier ASC")
    suspend fun searchBatteries(localAccountId: Int, localUserId: Int, query: String?): List<BatteryEquipmentEntity>

    /**
     * Returns at most limit batteries that have been selected, newest selection first. Rows never
     * selected have a null timestamp and are left out.
     */
    @Query("SELECT * FROM battery_equipment WHERE localAccountId = :localAccountId AND localUserId = :localUserId AND recentSelectionTimestamp IS NOT NULL ORDER BY recentSelectionTimestamp DESC LIMIT :limit")
    suspend fun getRecentlySelectedBatteries(localAccountId: Int, localUserId: Int, limit: Int): List<BatteryEquipmentEntity>

    /**
     * On a key clash the old row is replaced whole, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(batteries: List<BatteryEquipmentEntity>)

    @Query("DELETE FROM battery_equipment WHERE localAccountId = :localAccountId AND localUserId = :localUserId")
    suspend fun deleteAllBatteries(localAccountId: Int, localUserId: Int)

    /**
     * Changes only the row with the given account, user and id. If none matches, nothing is
     * updated and no error is raised.
     */
    @Query("UPDATE battery_equipment SET recentSelectionTimestamp = :timestamp WHERE localAccountId = :localAccountId AND localUserId = :localUserId AND id = :batteryId")
    suspend fun setRecentSelectionTimestamp(localAccountId: Int, localUserId: Int, batteryId: Int, timestamp: Long)
}
