/*
 * Maps what the aircraft does after the last waypoint between four UI options and DJI's
 * WaylineFinishedAction. It reads either the SDK enum or the action text from a template file.
 * Both readers fall back to RTH, so an unrecognised action is shown as return to home.
 */
package ai.evtalix.aircontrol2.models.flight_plan.options

import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes
import dji.sdk.wpmz.value.mission.WaylineFinishedAction

enum class MissionCompletionOption(
    @StringRes val labelId: Int,
    val sdkAction: WaylineFinishedAction
    ) {

    /**
     * HOVER is labelled as exiting route mode and sends NO_ACTION to the SDK.
     */
    HOVER(R.string.exit_route_mode, WaylineFinishedAction.NO_ACTION),
    LAND(R.string.land, WaylineFinishedAction.AUTO_LAND),
    RETURN_TO_START_HOVER(R.string.return_to_start_hover, WaylineFinishedAction.GOTO_FIRST_WAYPOINT),
    RTH(R.string.return_to_home, WaylineFinishedAction.GO_HOME),
    ;

    companion object {
        fun fromDji(sdkAction: WaylineFinishedAction) : MissionCompletionOption {
            return when (sdkAction) {
                WaylineFinishedAction.NO_ACTION -> HOVER
                WaylineFinishedAction.AUTO_LAND -> LAND
                WaylineFinishedAction.GOTO_FIRST_WAYPOINT -> RETURN_TO_START_HOVER
                else -> RTH
            }
        }

        fun fromDjiTemplate(option: String) : MissionCompletionOption {
            return when (option) {
                "gotoFirstWaypoint" -> RETURN_TO_START_HOVER
                "noAction" -> HOVER
                "autoLand" -> LAND
                else -> RTH
            }

        }

        /**
         * The dropdown order differs from declaration order, with RTH placed second.
         */
        fun getDropdownList() : List<MissionCompletionOption>
            = listOf(HOVER, RTH, LAND, RETURN_TO_START_HOVER)
    }
}
