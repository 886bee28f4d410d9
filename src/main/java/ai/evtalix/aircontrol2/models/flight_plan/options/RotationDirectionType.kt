/*
 * Converts the aircraft's yaw rotation direction between three UI options and DJI's yaw path mode,
 * reading either the SDK enum or file text; no dropdown list is provided here.
 */
package ai.evtalix.aircontrol2.models.flight_plan.options

import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes
import dji.sdk.wpmz.value.mission.WaylineWaypointYawPathMode

enum class RotationDirectionType(
    @StringRes val labelId: Int,
    val sdkMode: WaylineWaypointYawPathMode
) {
    /**
     * AUTO writes FOLLOW_BAD_ARC, and both readers return AUTO for anything not explicitly
     * clockwise or counterclockwise, so it is also the fallback value.
     */
    AUTO(R.string.night_mode_auto, WaylineWaypointYawPathMode.FOLLOW_BAD_ARC),
    CLOCKWISE(R.string.clockwise, WaylineWaypointYawPathMode.CLOCKWISE),
    COUNTERCLOCKWISE(R.string.counterclockwise, WaylineWaypointYawPathMode.COUNTER_CLOCKWISE),
    ;

    companion object {
        fun fromDJI(fileValue: String): RotationDirectionType =
            when (fileValue) {
                "clockwise" -> CLOCKWISE
                "counterClockwise" -> COUNTERCLOCKWISE
                else -> AUTO
            }

        fun fromDJI(mode: WaylineWaypointYawPathMode): RotationDirectionType {
            return when (mode) {
                WaylineWaypointYawPathMode.CLOCKWISE -> CLOCKWISE
                WaylineWaypointYawPathMode.COUNTER_CLOCKWISE -> COUNTERCLOCKWISE
                else -> AUTO
            }
        }
    }
}
