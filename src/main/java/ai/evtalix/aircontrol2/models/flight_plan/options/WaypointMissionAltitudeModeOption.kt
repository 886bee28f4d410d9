/*
 * Converts the altitude reference between three UI options and DJI's wayline altitude mode,
 * reading SDK enums or template text. Anything unrecognised reads as ALT, which is relative to the
 * takeoff point.
 */
package ai.evtalix.aircontrol2.models.flight_plan.options

import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes
import dji.sdk.wpmz.value.mission.WaylineAltitudeMode

enum class WaypointMissionAltitudeModeOption(
    @StringRes val labelId: Int,
    val sdkMode: WaylineAltitudeMode) {
    ALT(R.string.relative_to_takeoff_point, WaylineAltitudeMode.RELATIVE_TO_START_POINT),
    AGL(R.string.agl, WaylineAltitudeMode.ABOVE_GROUND_LEVEL),
    /**
     * ASL is stored using the EGM96 reference.
     */
    ASL(R.string.asl, WaylineAltitudeMode.EGM96),
    ;

    companion object {
        fun fromDji(sdkMode: WaylineAltitudeMode) : WaypointMissionAltitudeModeOption {
            return when (sdkMode) {
                WaylineAltitudeMode.EGM96 -> ASL
                WaylineAltitudeMode.ABOVE_GROUND_LEVEL -> AGL
                else -> ALT
            }
        }

        fun fromDjiTemplate(option: String) : WaypointMissionAltitudeModeOption {
            // The text match is case-sensitive, so "EGM96" must be written in uppercase.
            return when (option) {
                "aboveGroundLevel" -> AGL
                "EGM96" -> ASL
                else -> ALT
            }

        }
        /**
         * AGL can still be read from files and the SDK but is not offered in the dropdown.
         */
        fun getDropdownList() : List<WaypointMissionAltitudeModeOption> =
            listOf(ALT, ASL)
    }
}
