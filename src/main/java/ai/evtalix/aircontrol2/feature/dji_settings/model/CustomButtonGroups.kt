/*
 * Groups button actions under a title string. Slide reuses the camera title, so two groups can
 * show the same heading while staying distinct objects.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.model

import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes

sealed class CustomButtonGroups(@StringRes val titleRes: Int) {
    object None : CustomButtonGroups(R.string.undefined)
    object Camera : CustomButtonGroups(R.string.group_camera)
    object Gimbal : CustomButtonGroups(R.string.group_gimbal)
    object Slide : CustomButtonGroups(R.string.group_camera)
    object FlightController : CustomButtonGroups(R.string.group_flight_controller)
    object App : CustomButtonGroups(R.string.group_app)
}
