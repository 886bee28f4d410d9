package ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.model

import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType

/**
 * The storage choices of the SD card panel for one camera mode: each stream source and whether it
 * is saved.
 */
data class SdCard(
    val mode: CameraMode,
    val range: List<CheckItem<CameraVideoStreamSourceType>>
)
