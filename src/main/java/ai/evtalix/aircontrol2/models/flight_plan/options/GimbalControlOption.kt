/*
 * Translates gimbal pitch control between two UI choices and DJI's wayline pitch mode. It reads
 * either the SDK enum or the text stored in wayline files, and treats any other input as MANUAL.
 */
package ai.evtalix.aircontrol2.models.flight_plan.options

import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes
import dji.sdk.wpmz.value.mission.WaylineWaypointPitchMode

enum class GimbalControlOption(
    @StringRes val labelId: Int,
    val sdkMode: WaylineWaypointPitchMode
    ) {

    FOR_EACH_WAYPOINT(R.string.for_each_waypoint, WaylineWaypointPitchMode.USE_POINT_SETTING),
    MANUAL(R.string.manual, WaylineWaypointPitchMode.MANUALLY),
    ;

    companion object {
        /**
         * Only USE_POINT_SETTING maps to FOR_EACH_WAYPOINT; every other pitch mode falls to
         * MANUAL.
         */
        fun fromDji(sdkMode: WaylineWaypointPitchMode) : GimbalControlOption {
            return when (sdkMode) {
                WaylineWaypointPitchMode.USE_POINT_SETTING -> FOR_EACH_WAYPOINT
                else -> MANUAL
            }
        }

        /**
         * The match is exact and case-sensitive, so "UsePointSetting" would yield MANUAL.
         */
        fun fromDji(value: String) : GimbalControlOption =
            if (value == "usePointSetting") {
                FOR_EACH_WAYPOINT
            } else {
                MANUAL
            }

        fun getDropdownList() : List<GimbalControlOption> =
            listOf(MANUAL, FOR_EACH_WAYPOINT)
    }
}
