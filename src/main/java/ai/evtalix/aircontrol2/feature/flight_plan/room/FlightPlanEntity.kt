/*
 * Room row for one flight plan in the flight_plans table, keyed by its string id.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.room

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanType
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "flight_plans")
data class FlightPlanEntity(
    @ColumnInfo(name = "account_id")
    val accountId: Int? = null,
    @ColumnInfo(name = "distance_meters")
    val distanceMeters: Double,
    @ColumnInfo(name = "drone_type")
    val droneType: WaypointMissionCameraModelOption,
    @ColumnInfo(name = "extra_data")
    val extraData: FlightPlanExtraData,
    @ColumnInfo(name = "flight_duration_sec")
    val flightDurationSec: Long,
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "last_modified")
    val lastModified: Long,
    @ColumnInfo(name = "mission_name")
    val missionName: String,
    @ColumnInfo(name = "photo_count")
    val photoCount: Int,
    @ColumnInfo(name = "save_path")
    val savePath: String,
    @ColumnInfo(name = "type")
    val type: FlightPlanType,
    @ColumnInfo(name = "user_id")
    val userId: Int? = null,
    @ColumnInfo(name = "waypoint_count")
    val waypointCount: Int
)
