/*
 * Pairs an optional camera component index with a flag marking it as main.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.model

import dji.sdk.keyvalue.value.common.ComponentIndexType

data class ActiveCameraData(
    val cameraIndex: ComponentIndexType?,
    val isMain: Boolean
)
