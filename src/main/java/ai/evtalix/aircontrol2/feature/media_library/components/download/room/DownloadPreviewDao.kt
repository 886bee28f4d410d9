/*
 * Room access to the download_preview table: lookups by id list, a PagingSource over every row for
 * the paged UI, deletes by path or of all rows, and bulk upserts written by
 * MediaDownloadRemoteMediator.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.room

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface DownloadPreviewDao {

    @Query("SELECT * FROM download_preview WHERE id in (:ids)")
    fun selectDownloadsByIds(ids: List<Int>): List<DownloadPreviewEntity>

    @Query("SELECT * FROM download_preview")
    fun getDownloads(): PagingSource<Int, DownloadPreviewEntity>

    @Query("DELETE FROM download_preview WHERE filePath = :path")
    fun deleteDownloadByPath(path: String)

    /**
     * Upsert replaces a row whose id already exists rather than failing, so reused ids overwrite
     * older rows.
     */
    @Upsert
    suspend fun upsertAll(mediaRecords: List<DownloadPreviewEntity>)

    @Query("DELETE FROM download_preview")
    suspend fun clearAll()
}
