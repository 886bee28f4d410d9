/*
 * Saves a UserWorkflowEntity, replacing any row with a clashing key. It also reads back the row
 * stored for an account and user pair, returning null when there is none. Both calls are suspend
 * functions.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room

import ai.evtalix.aircontrol2.feature.flight_session.room.model.offline.UserWorkflowEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserWorkflowDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserWorkflow(userWorkflowEntity: UserWorkflowEntity)

    /**
     * If several rows match, Room returns only the first one.
     */
    @Query("SELECT * FROM UserWorkflowEntity WHERE account_id = :accountId and user_id = :userId")
    suspend fun getUserWorkflow(accountId: Int, userId: Int): UserWorkflowEntity?
}
