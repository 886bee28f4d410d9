/*
 * Room queries over the risk_assessment_task table: a newest-first paged listing per account, a
 * lookup by primary key, a batch insert-or-update and a full wipe. upsertAll and clearAll are
 * suspend functions and need a coroutine.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room

import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskEntity
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Upsert

@Dao
interface EvtalixRiskAssessmentDao {
    /**
     * Under SQLite's DESC ordering, rows with a null created_at come after all dated rows.
     */
    @Query(value = "SELECT * FROM risk_assessment_task WHERE account_id = :accountId ORDER BY created_at DESC")
    fun pagingSource(accountId: Int) : PagingSource<Int, RiskAssessmentTaskEntity>

    @RewriteQueriesToDropUnusedColumns
    @Query(value = "SELECT * FROM risk_assessment_task WHERE id = :id")
    fun getAssessmentById(id: Int) : RiskAssessmentTaskEntity?

    @Upsert
    suspend fun upsertAll(riskAssessments: List<RiskAssessmentTaskEntity>)

    @Query("DELETE FROM risk_assessment_task")
    suspend fun clearAll()
}
