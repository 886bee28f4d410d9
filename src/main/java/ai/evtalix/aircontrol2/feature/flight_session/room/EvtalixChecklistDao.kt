/*
 * Room queries over the checklist_task table: a newest-first paged listing for one account, a
 * lookup by primary key, a batch insert-or-update and a full wipe. The write methods are suspend
 * functions and must run inside a coroutine.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room

import ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist.ChecklistTaskEntity
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Upsert

@Dao
interface EvtalixChecklistDao {
    @Query(value = "SELECT * FROM checklist_task WHERE account_id = :accountId ORDER BY created_at DESC")
    fun pagingSource(accountId: Int): PagingSource<Int, ChecklistTaskEntity>

    @RewriteQueriesToDropUnusedColumns
    @Query(value = "SELECT * FROM checklist_task WHERE id = :id")
    fun getChecklistById(id: Int): ChecklistTaskEntity?

    @Upsert
    suspend fun upsertAll(checklists: List<ChecklistTaskEntity>)

    /**
     * Deletes checklist rows of every account, not only the current one.
     */
    @Query("DELETE FROM checklist_task")
    suspend fun clearAll()
}
