/*
 * Stores and reads advisory records in the caches table, and most of its queries are scoped by
 * accountId, profileId and cacheType. Rows go in through upsertAll, whose returned row ids can be
 * passed to setCacheTileRegion as recordId. Rows come back in three ways: all rows of a scope,
 * rows whose bounds hold a point, or the single row with the highest expiry.
 * deleteOldestCachedRecords trims a scope to a set count.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoriesEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface EvtalixAirspaceDao {

    /**
     * when you insert or upsert any entry, it will return a value/locator per entry
     */
    @Upsert
    suspend fun upsertAll(airspaceAdvisories: List<EvtalixAdvisoriesEntity>): Array<Long>

    /** links a cached record to a tile region */
    @Query("UPDATE caches SET cacheTileRegion = :regionId WHERE id = :recordId")
    suspend fun setCacheTileRegion(recordId: Long, regionId: String)

    /** query that doesn't take any geographical bounds into question */
    @Query("""
        SELECT * FROM caches 
         WHERE accountId = :accountId 
           AND profileId = :profileId 
           AND cacheType = :cacheType
    """)
    suspend fun listCachedRecords(accountId: Int, profileId: Int, cacheType: SystemMarkerType): List<EvtalixAdvisoriesEntity>

    @Query("""
        SELECT * FROM caches
            WHERE (:latitude BETWEEN destination_left_bound AND destination_right_bound)
              AND (:longitude BETWEEN destination_south_bound AND destination_north_bound)
              AND accountId = :accountId 
              AND profileId = :profileId 
              AND cacheType = :cacheType
    """)
    /**
     * A row matches when latitude lies in its destination_left_bound..destination_right_bound
     * range and longitude lies in its destination_south_bound..destination_north_bound range, with
     * both ends included. If several rows overlap the point, all of them are returned.
     */
    suspend fun getCachedAirspaceByCacheType(accountId: Int, profileId: Int, latitude: Double, longitude: Double, cacheType: SystemMarkerType): List<EvtalixAdvisoriesEntity>

    @Query("""
        SELECT * FROM caches
            WHERE accountId = :accountId 
              AND profileId = :profileId 
              AND cacheType = :cacheType
              AND expiry >= 0
            ORDER BY expiry DESC
            LIMIT 1
    """)
    /**
     * Returns at most one row, the one with the highest expiry in the scope, and skips rows with
     * negative expiry. The list is empty when no row qualifies.
     */
    suspend fun getLatestOfCachedType(accountId: Int, profileId: Int, cacheType: SystemMarkerType): List<EvtalixAdvisoriesEntity>

    /** keeps only the newest records of a cache type */
    @Query("""
        DELETE FROM caches 
         WHERE id IN (
            SELECT id FROM caches WHERE accountId = :accountId AND profileId = :profileId AND cacheType = :cacheType ORDER BY destination_cache_time_stamp ASC 
             LIMIT MAX(0, (
                SELECT COUNT(*) FROM caches
                 WHERE accountId = :accountId AND profileId = :profileId AND cacheType = :cacheType
                 ORDER BY destination_cache_time_stamp DESC
            ) - :amountOfNewestRecordsToKeep)
        )
    """)
    /**
     * With 7 rows in scope and 5 to keep, LIMIT is MAX(0, 7 - 5) = 2, so the two oldest rows by
     * destination_cache_time_stamp are deleted. Keeping 7 or more deletes nothing.
     */
    suspend fun deleteOldestCachedRecords(accountId: Int, profileId: Int, amountOfNewestRecordsToKeep: Int, cacheType: SystemMarkerType)

    /**
     * Room finds the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun deleteCachedAirspace(advisory: EvtalixAdvisoriesEntity)

    @Query("DELETE FROM caches WHERE accountId = :accountId AND profileId = :profileId AND cacheType = :cacheType")
    suspend fun deleteCachedAirspace(accountId: Int, profileId: Int, cacheType: SystemMarkerType)

}
