/*
 * Converts the aircraft's heading behaviour at waypoints between four UI options and DJI's
 * waypoint yaw mode. It reads SDK enums or wayline file text, with MANUAL as the fallback. Three
 * dropdown builders offer different subsets depending on where the setting is edited.
 */
package ai.evtalix.aircontrol2.models.flight_plan.options

import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes
import dji.sdk.wpmz.value.mission.WaylineWaypointYawMode

enum class WaypointAircraftYawOption (
    @StringRes val labelId: Int,
    val sdkYawMode: WaylineWaypointYawMode
    ) {

    // Maps UI labels to the corresponding DJI SDK yaw modes
    ALONG_ROUTE(R.string.along_route, WaylineWaypointYawMode.FOLLOW_WAYLINE),

    /**
     * DEFINED corresponds to SMOOTH_TRANSITION, so a file value of "smoothTransition" reads back
     * as DEFINED.
     */
    DEFINED(R.string.defined, WaylineWaypointYawMode.SMOOTH_TRANSITION),

    LOCK_YAW_AXIS(R.string.lock_yaw_axis, WaylineWaypointYawMode.FIXED),

    MANUAL(R.string.manual, WaylineWaypointYawMode.MANUALLY),
    ;

    companion object {
        fun fromDji(sdkMode: WaylineWaypointYawMode) : WaypointAircraftYawOption {
            return when (sdkMode) {
                WaylineWaypointYawMode.FOLLOW_WAYLINE -> ALONG_ROUTE
                WaylineWaypointYawMode.FIXED -> LOCK_YAW_AXIS
                WaylineWaypointYawMode.SMOOTH_TRANSITION -> DEFINED
                else -> MANUAL
            }
        }

        fun fromDji(fileValue: String) : WaypointAircraftYawOption {
            return when (fileValue) {
                "followWayline" -> ALONG_ROUTE
                "fixed" -> LOCK_YAW_AXIS
                "smoothTransition" -> DEFINED
                else -> MANUAL
            }
        }

        /**
         * DEFINED is left out of the route-wide list.
         */
        fun getGlobalDropdownList() : List<WaypointAircraftYawOption> =
            listOf(ALONG_ROUTE, MANUAL, LOCK_YAW_AXIS)

        /**
         * Appends DEFINED after the global list, giving ALONG_ROUTE, MANUAL, LOCK_YAW_AXIS,
         * DEFINED.
         */
        fun getWaypointDropdownList() : List<WaypointAircraftYawOption> =
            getGlobalDropdownList() + DEFINED

        /**
         * Area advanced settings offer only following the route or DEFINED.
         */
        fun getAreaAdvancedSettingsDropdownList() : List<WaypointAircraftYawOption> =
            listOf(ALONG_ROUTE, DEFINED)
    }
}
