/*
 * Rows arrive through bulk upserts and leave only when the whole table is cleared. Reads come back
 * either as paging sources, which Room reloads after writes to the table, or as a single-row
 * lookup by uuid.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions

import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

/**
 * The mission list cache behind the missions screen's paging; every read is scoped to one account
 * and profile.
 */
@Dao
interface EvtalixMissionDao {
    @Upsert
    suspend fun upsertAll(evtalixMissions: List<EvtalixMissionEntity>)

    /**
     * The query has no ORDER BY, so it defines no order for the pages it returns.
     */
    @Query("SELECT * FROM evtalixmissionentity WHERE account_id == :accountId AND profile_id == :profileId")
    fun pagingSource(accountId: Int, profileId: Int): PagingSource<Int, EvtalixMissionEntity>

    /**
     * sortBy picks the key: 'title', 'starts_at' or 'distance'. For 'title' the other two CASEs
     * are NULL on every row, so only titles decide the order. Any other string leaves the order
     * undefined. NULL keys come first.
     */
    @Query("SELECT * FROM evtalixmissionentity WHERE account_id == :accountId AND profile_id == :profileId ORDER BY CASE WHEN :sortBy = 'title' THEN title END ASC, CASE WHEN :sortBy = 'starts_at' THEN startsAt END ASC, CASE WHEN :sortBy = 'distance' THEN distanceInMeters END ASC")
    fun getMissionsBySortAsc(accountId: Int, profileId: Int, sortBy: String): PagingSource<Int, EvtalixMissionEntity>

    @Query("SELECT * FROM evtalixmissionentity WHERE account_id == :accountId AND profile_id == :profileId ORDER BY CASE WHEN :sortBy = 'title' THEN title END DESC, CASE WHEN :sortBy = 'starts_at' THEN startsAt END DESC, CASE WHEN :sortBy = 'distance' THEN distanceInMeters END DESC")
    fun getMissionsBySortDesc(accountId: Int, profileId: Int, sortBy: String): PagingSource<Int, EvtalixMissionEntity>

    /**
     * This is not a suspend function, so it runs on and blocks the calling thread. It returns null
     * when no row matches.
     */
    @Query("SELECT * FROM evtalixmissionentity where uuid = :uuid AND account_id = :accountId AND profile_id = :profileId")
    fun getMissionByUUID(accountId: Int, profileId: Int, uuid: String): EvtalixMissionEntity?

    @Query("DELETE FROM evtalixmissionentity")
    suspend fun clearAll()
}
