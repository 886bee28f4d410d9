/*
 * Gives Room access to the media_preview table that backs the album's paged list, covering
 * upserts, clears, deletes by id, photo-stack updates and reads by id.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.room

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface MediaAlbumDao {
    @Upsert
    suspend fun upsertAll(mediaRecords: List<MediaPreviewEntity>)

    @Query("SELECT * FROM media_preview")
    fun getMediaList(): PagingSource<Int, MediaPreviewEntity>

    /**
     * IS compares like = but also matches NULL; this is not a suspend function, so Room requires
     * calling it off the main thread.
     */
    @Query("SELECT * FROM media_preview WHERE id IS :id LIMIT 1")
    fun getPreviewEntity(id: Int): MediaPreviewEntity?

    @Query("SELECT * FROM media_preview WHERE id IS :id LIMIT 1")
    fun getPreviewEntityFlow(id: Int): Flow<MediaPreviewEntity?>

    /**
     * An empty ids list returns an empty result.
     */
    @Query("SELECT * FROM media_preview WHERE id IN (:ids)")
    fun selectMediaAlbumsByIds(ids: List<Int>): List<MediaPreviewEntity>

    @Query("DELETE FROM media_preview")
    suspend fun clearAll()

    @Query("DELETE FROM media_preview WHERE id = :id")
    fun deleteMediaAlbumById(id: Int)

    @Query("UPDATE media_preview SET photoStack=:files WHERE id IS :id")
    fun setMediaPreviewFiles(id: Int, files: List<GeneralMediaInfo>)
}
