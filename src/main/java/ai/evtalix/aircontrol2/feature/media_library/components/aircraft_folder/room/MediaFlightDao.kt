/*
 * Room access to the media_flight table: batched upserts, a paging source over every row with no
 * ORDER BY, and whole-table or single-id deletes.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface MediaFlightDao {

    @Upsert
    suspend fun upsertAll(mediaRecords: List<MediaFlightEntity>)

    @Query("SELECT * FROM media_flight")
    fun getMediaFlight(): PagingSource<Int, MediaFlightEntity>

    @Query("DELETE FROM media_flight")
    suspend fun clearAll()

    /**
     * This is not a suspend function, so it must be called off the main thread.
     */
    @Query("DELETE FROM media_flight WHERE id=:id")
    fun deleteMediaFlightById(id: Int)
}
