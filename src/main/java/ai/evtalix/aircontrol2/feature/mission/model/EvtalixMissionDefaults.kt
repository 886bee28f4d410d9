/*
 * Shared mission constants: one color set per status, two lists of names for mission requests (a
 * short one for lists, a longer one for a single mission), the status enum, the database file name
 * and paging settings. The status enum is where these meet, since each constant points at its
 * color set and carries its API string.
 */
package ai.evtalix.aircontrol2.feature.mission.model

import ai.evtalix.aircontrol2.models.ColorSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.squareup.moshi.Json

object EvtalixMissionDefaults {

    //-----------------------------------------------------------------------------------------
    // Colors

    object MissionStatusColorSets {
        object StatusColors {
            /**
             * Color takes a 32-bit ARGB value, and the leading FF makes it fully opaque; every
             * status color set below reuses it.
             */
            val LightBlue = Color(0xFFE7F3FF)
        }

        /**
         * Colors are stored as ARGB ints through toArgb. All seven sets now have the same surface
         * and black text, so statuses only look different once these values change.
         */
        val Completed = ColorSet (
            surfaceColor = StatusColors.LightBlue.toArgb(),
            onSurfaceColor = Color.Black.toArgb()
        )

        val Approved = ColorSet (
            surfaceColor = StatusColors.LightBlue.toArgb(),
            onSurfaceColor = Color.Black.toArgb()
        )

        val Pending = ColorSet (
            surfaceColor = StatusColors.LightBlue.toArgb(),
            onSurfaceColor = Color.Black.toArgb()
        )

        val Requested = ColorSet (
            surfaceColor = StatusColors.LightBlue.toArgb(),
            onSurfaceColor = Color.Black.toArgb()
        )

        val Denied = ColorSet (
            surfaceColor = StatusColors.LightBlue.toArgb(),
            onSurfaceColor = Color.Black.toArgb()
        )

        val Canceled = ColorSet (
            surfaceColor = StatusColors.LightBlue.toArgb(),
            onSurfaceColor = Color.Black.toArgb()
        )

        val Planning = ColorSet (
            surfaceColor = StatusColors.LightBlue.toArgb(),
            onSurfaceColor = Color.Black.toArgb()
        )
    }


    //-----------------------------------------------------------------------------------------
    // Mission

    val ListMissionAppends: List<String> = listOf(
        "address",
        "mission_area",
        "distance"
    )

    /**
     * Holds every entry of ListMissionAppends and adds more. The dotted entries such as
     * "default_workflow.workflow_steps" name nested paths under default_workflow.
     */
    val SingleMissionAppends: List<String> = listOf(
        "address",
        "airspace",
        "flights",
        "mission_area",
        "mission_participants",
        "pre_assigned_aircraft",
        "pre_assigned_batteries",
        "risk_score",
        "tags",
        "weather",
        "distance",
        "default_workflow",
        "default_workflow.workflow_steps",
        "default_workflow.workflow_steps.workflow_step_id",
        "planning_workflow_execution"
    )

    enum class Status(
        val colorSet: ColorSet,
        val apiStatus: String
    ) {
         @Json(name = "COMPLETED") Completed(MissionStatusColorSets.Completed, "COMPLETED"),
        @Json(name = "APPROVED")  Approved( MissionStatusColorSets.Approved,"APPROVED"),
        @Json(name = "PENDING")  Pending( MissionStatusColorSets.Pending,"PENDING"),
        @Json(name = "REQUESTED")  Requested( MissionStatusColorSets.Requested,"REQUESTED"),
        @Json(name = "DENIED")  Denied( MissionStatusColorSets.Denied,"DENIED"),
        @Json(name = "CANCELED") Canceled( MissionStatusColorSets.Canceled,"CANCELED"),
        @Json(name = "PLANNING")  Planning( MissionStatusColorSets.Planning, "PLANNING"),
    }

    const val MissionsDbName = "evtalix_missions.db"

    /**
     * Sort direction, kept as the plain string "desc".
     */
    const val order = "desc"
    /**
     * Pages hold 15 items, and numbering starts at 1, not 0.
     */
    const val PagingSizeLimit = 15
    const val PagingStartPage = 1

}
