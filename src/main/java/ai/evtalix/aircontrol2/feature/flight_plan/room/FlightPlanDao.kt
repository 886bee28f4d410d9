/*
 * Room data-access interface for stored flight plans and their progress rows; Room generates the
 * implementation. Plans with no user id are listed apart from those tied to a user or an account,
 * and both lists come newest first by last_modified.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface FlightPlanDao {

    @Query(
        "select * " +
                "from flight_plans " +
                "where flight_plans.user_id IS NULL " +
                "ORDER BY last_modified DESC"
    )
    suspend fun getFlightPlans(): List<FlightPlanEntity>

    @Query("select * from flight_plans WHERE id = :id")
    suspend fun getFlightPlan(id: String): FlightPlanEntity

    /**
     * A row matches when either id matches. For example, userId 5 with accountId 9 also returns
     * rows of account 9 that belong to other users.
     */
    @Query(
        "select * " +
                "from flight_plans " +
                "where flight_plans.user_id = :userId " +
                "OR flight_plans.account_id = :accountId " +
                "ORDER BY last_modified DESC"
    )
    suspend fun getFlightPlans(userId: Int, accountId: Int): List<FlightPlanEntity>

    @Query("select * from flight_plans_progress WHERE flight_plan_id = :flightPlanId")
    suspend fun getFlightPlanProgress(flightPlanId: String): FlightPlanProgressEntity

    /**
     * This uses Room's default abort strategy, so a second insert for the same flight_plan_id
     * throws unless deleteProgress runs first.
     */
    @Insert
    fun addFlightPlanProgress(entity: FlightPlanProgressEntity)

    @Query("DELETE from flight_plans_progress WHERE flight_plan_id = :flightPlanId")
    suspend fun deleteProgress(flightPlanId: String)

    @Update
    fun updateFlightPlan(flightPlan: FlightPlanEntity)

    @Insert
    fun addFlightPlan(entity: FlightPlanEntity)

    @Query("DELETE from flight_plans WHERE id = :id")
    suspend fun delete(id: String)
}
