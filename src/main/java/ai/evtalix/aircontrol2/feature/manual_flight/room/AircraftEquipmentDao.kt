/*
 * Reads and writes stored aircraft equipment for one local account and user: full lists, text
 * search, recent selections, bulk upsert, bulk delete and marking a selection time.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.room

import ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.AircraftEquipmentEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface  AircraftEquipmentDao {
    @Query("SELECT * FROM aircraft_equipment WHERE localAccountId = :localAccountId AND localUserId = :localUserId ORDER BY identifier ASC")
    suspend fun getAllAircraft(localAccountId: Int, localUserId: Int): List<AircraftEquipmentEntity>

    /**
     * The text is matched anywhere in identifier or model, and % or _ typed by the user act as
     * wildcards. A null query makes the whole pattern NULL, so the result comes back empty.
     */
    @Query("SELECT * FROM aircraft_equipment WHERE localAccountId = :localAccountId AND localUserId = :localUserId AND (identifier LIKE '%' || :query || '%' OR model LIKE '%' || :query || '%') ORDER BY identifier ASC")
    suspend fun searchAircraft(localAccountId: Int, localUserId: Int, query: String?): List<AircraftEquipmentEntity>

    @Query("SELECT * FROM aircraft_equipment WHERE localAccountId = :localAccountId AND localUserId = :localUserId AND recentSelectionTimestamp IS NOT NULL ORDER BY recentSelectionTimestamp DESC LIMIT :limit")
    suspend fun getRecentlySelectedAircraft(localAccountId: Int, localUserId: Int, limit: Int): List<AircraftEquipmentEntity>

    /**
     * REPLACE deletes any row with the same account, user and id before inserting. Every column,
     * recentSelectionTimestamp included, therefore takes the incoming value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(aircraft: List<AircraftEquipmentEntity>)

    @Query("DELETE FROM aircraft_equipment WHERE localAccountId = :localAccountId AND localUserId = :localUserId")
    suspend fun deleteAllAircraft(localAccountId: Int, localUserId: Int)

    @Query("UPDATE aircraft_equipment SET recentSelectionTimestamp = :timestamp WHERE localAccountId = :localAccountId AND localUserId = :localUserId AND id = :aircraftId")
    suspend fun setRecentSelectionTimestamp(localAccountId: Int, localUserId: Int, aircraftId: Int, timestamp: Long)
}
