package ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.model

import dji.sdk.keyvalue.value.camera.CameraType

object SdcardConstants {
    /**
     * Single-lens consumer cameras, which have no per-lens choice of what is saved to the SD card;
     * their storage button opens the camera settings instead of the save-media page.
     */
    val unsupportedDrones: List<CameraType> = listOf(
        CameraType.DJI_MINI_3,
        CameraType.DJI_MINI_3_PRO,
        CameraType.DJI_MINI_4_PRO
    )
}
