/*
 * Declares the device-side mission store that OfflineMissionDao_Impl implements. Writes are bulk
 * upserts and removal is by uuid. Reads come as single lookups, a list filtered by download
 * status, a Flow that re-emits after table writes, or sorted pages by offset and limit.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions

import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.MissionSyncStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/**
 * Missions kept on the device for offline use; every read and delete is scoped to one account and
 * profile. record_id is the local key, so upserting an entity with its recordId replaces that row.
 */
@Dao
interface OfflineMissionDao {
    /**
     * The whole list goes into one transaction, so a failure partway leaves none of that call's
     * rows written.
     */
    @Upsert
    suspend fun upsertAll(offlineMissions: List<OfflineMissionEntity>)

    /**
     * Returns null both when nothing matches and for rows stored with a NULL id.
     */
    @Query("SELECT * FROM offline_mission_entity WHERE account_id = :accountId AND profile_id = :profileId AND id = :missionId")
    suspend fun getMissionById(accountId: Int, profileId: Int, missionId: Int): OfflineMissionEntity?

    @Query("SELECT * FROM offline_mission_entity WHERE account_id = :accountId AND profile_id = :profileId AND uuid = :uuid")
    suspend fun getMissionByUUID(accountId: Int, profileId: Int, uuid: String?): OfflineMissionEntity?

    @Query("SELECT * FROM offline_mission_entity WHERE account_id = :accountId AND profile_id = :profileId AND download_status = :syncStatus")
    suspend fun getOfflineMissionsByUser(accountId: Int, profileId: Int, syncStatus: MissionSyncStatusEntity): List<OfflineMissionEntity>

    /**
     * Re-emits after any write to the table, including writes that only touch other accounts or
     * profiles.
     */
    @Query("SELECT * FROM offline_mission_entity WHERE account_id = :accountId AND profile_id = :profileId")
    fun getOfflineMissionsByUserFLow(accountId: Int, profileId: Int): Flow<List<OfflineMissionEntity>>

    /**
     * One page of missions, sorted like the online list by title, start or distance.
     */
    @Query("SELECT * FROM offline_mission_entity WHERE account_id == :accountId AND profile_id == :profileId ORDER BY CASE WHEN :sortBy = 'title' THEN title END ASC, CASE WHEN :sortBy = 'starts_at' THEN startsAt END ASC, CASE WHEN :sortBy = 'distance' THEN distanceInMeters END ASC LIMIT :limit OFFSET :offset")
    suspend fun getMissionsSourceOfflineAsc(accountId: Int, profileId: Int, sortBy: String, offset: Int, limit: Int): List<OfflineMissionEntity>

    /**
     * Same as the ascending page but reversed, so rows with a NULL sort key come last instead of
     * first.
     */
    @Query("SELECT * FROM offline_mission_entity WHERE account_id == :accountId AND profile_id == :profileId ORDER BY CASE WHEN :sortBy = 'title' THEN title END DESC, CASE WHEN :sortBy = 'starts_at' THEN startsAt END DESC, CASE WHEN :sortBy = 'distance' THEN distanceInMeters END DESC LIMIT :limit OFFSET :offset")
    suspend fun getMissionsSourceOfflineDesc(accountId: Int, profileId: Int, sortBy: String, offset: Int, limit: Int): List<OfflineMissionEntity>

    /**
     * This is not a suspend function, so it blocks the calling thread. A uuid with no matching row
     * deletes nothing and reports nothing.
     */
    @Query("DELETE FROM offline_mission_entity WHERE account_id = :accountId AND profile_id = :profileId AND uuid = :uuid")
    fun deleteOfflineMissionByUUID(accountId: Int, profileId: Int, uuid: String)
}
