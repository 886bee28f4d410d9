package ai.evtalix.aircontrol2.room.offline_map

import ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapArea
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapType
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * tileRegionId is the primary key, so a plain insert of an existing id fails instead of replacing
 * it. Only getAllDownloadedAreas suspends, so every other method blocks and must be called off the
 * main thread, which Room enforces by default. Deletes with no matching row simply do nothing.
 */
@Dao
interface OfflineMapDao {
    /**
     * Gets all downloaded offline map areas
     */
    @Query("SELECT * FROM offline_map_table")
    suspend fun getAllDownloadedAreas(): List<OfflineMapArea>

    /**
     * Add a new offline map
     */
    @Insert
    fun createOfflineMap(offlineMapArea: OfflineMapArea)

    /**
     * Add a list of offline maps
     */
    @Insert
    fun createOfflineMap(offlineMapArea: List<OfflineMapArea>)

    /**
     * Remove a specific offline map
     */
    @Query("DELETE FROM offline_map_table WHERE tileRegionId = :tileRegionId")
    fun deleteOfflineMap(tileRegionId: String)

    /**
     * Get a list of offline maps by type
     */
    @Query("SELECT * FROM offline_map_table WHERE mapType = :offlineMapType")
    fun getAllAreasByType(offlineMapType: OfflineMapType): List<OfflineMapArea>

    /**
     * Delete all the offline maps of a specific type
     */
    @Query("DELETE FROM offline_map_table WHERE mapType = :offlineMapType")
    fun deleteOfflineMapsByType(offlineMapType: OfflineMapType)
}
