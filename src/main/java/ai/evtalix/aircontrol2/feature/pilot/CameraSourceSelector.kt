/*
 * Builds a callback that turns a chosen video stream source into a lens type and pushes it to
 * cameraSourceProcessor. The camera component comes from the main entry of cameraInfo, or
 * LEFT_OR_MAIN when there is none.
 */
package ai.evtalix.aircontrol2.feature.pilot

import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType

internal fun PilotFragment.cameraSourceSelector(): (CameraVideoStreamSourceType?) -> Unit = { cameraSourceType: CameraVideoStreamSourceType? ->
    val lensType = when (cameraSourceType) {
        // Zoom and infrared get their own lenses, while null and every other source fall back to
        // the wide lens.
        CameraVideoStreamSourceType.ZOOM_CAMERA -> CameraLensType.CAMERA_LENS_ZOOM
        CameraVideoStreamSourceType.INFRARED_CAMERA -> CameraLensType.CAMERA_LENS_THERMAL
        else -> CameraLensType.CAMERA_LENS_WIDE
    }
    val component = viewModel.djiManager.cameraManager.cameraInfo.value?.main
        ?: ComponentIndexType.LEFT_OR_MAIN
    cameraSourceProcessor.onNext(
        PilotFragment.CameraSource(
            component,
            lensType,
        ),
    )
}
