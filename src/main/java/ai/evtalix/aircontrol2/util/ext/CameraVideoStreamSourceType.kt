package ai.evtalix.aircontrol2.util.ext

import ai.evtalix.aircontrol2.R
import android.content.Context
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType

/**
 * The label of a stream source in the SD card storage list. VISION_CAMERA is the place holder for
 * aircraft whose wide and zoom lenses are one camera. The labels are the same in every [mode].
 */
fun CameraVideoStreamSourceType.toDisplayText(context: Context, mode: CameraMode): String {
    return when (this) {
        CameraVideoStreamSourceType.DEFAULT_CAMERA -> context.getString(R.string.storage_source_current_screen)
        CameraVideoStreamSourceType.WIDE_CAMERA -> context.getString(R.string.storage_source_wide)
        CameraVideoStreamSourceType.ZOOM_CAMERA -> context.getString(R.string.storage_source_zoom)
        CameraVideoStreamSourceType.INFRARED_CAMERA -> context.getString(R.string.storage_source_infrared)
        CameraVideoStreamSourceType.VISION_CAMERA -> context.getString(R.string.storage_source_wide_zoom)
        else -> name.replace('_', ' ')
    }
}
