package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors

import ai.evtalix.aircontrol2.R
import dji.sdk.keyvalue.value.camera.CameraMode

/**
 * Icons of the camera mode selectors: interval photos show the timer, every other photo mode the
 * camera, and video the video camera.
 */
object CameraSelectorHelper {
    fun getIconForCameraMode(mode: CameraMode): Int = when (mode) {
        CameraMode.PHOTO_INTERVAL -> R.drawable.baseline_access_time_24
        CameraMode.VIDEO_NORMAL -> R.drawable.baseline_videocam_24
        else -> R.drawable.baseline_camera_alt_24
    }
}
