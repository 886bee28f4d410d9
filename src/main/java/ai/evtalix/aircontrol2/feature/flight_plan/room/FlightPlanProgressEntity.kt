/*
 * Room row recording how far one flight plan has progressed. There is at most one row per plan,
 * because flight_plan_id is the primary key.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "flight_plans_progress")
class FlightPlanProgressEntity(
    @PrimaryKey
    @ColumnInfo(name = "flight_plan_id")
    val flightPlanId: String,
    @ColumnInfo(name = "segment_progress")
    val segmentProgress: Double,
    @ColumnInfo(name = "selected_segment_list")
    val selectedSegmentList: String,
    @ColumnInfo(name = "wayline_id")
    val waylineId: Int,
    @ColumnInfo(name = "waypoint_id")
    val waypointId: Int
)
