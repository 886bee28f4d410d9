/*
 * Reads the connected camera's type through the DJI key manager and returns the lenses that offer
 * manual focus, using NOT_SUPPORTED when no type is reported.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.manual_focus.model

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.v5.manager.KeyManager

object ManualFocusHelper {

    fun getManualFocusLens(): List<CameraLensType> {
        val model = KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyCameraType),
            CameraType.NOT_SUPPORTED)
        val lensTypes = mutableListOf<CameraLensType>()
        when (model) {
            CameraType.M3M -> lensTypes.add(CameraLensType.CAMERA_LENS_RGB)
            CameraType.M3E -> {
                lensTypes.add(CameraLensType.CAMERA_LENS_ZOOM)
                lensTypes.add(CameraLensType.CAMERA_LENS_WIDE)
            }
            else -> lensTypes.add(CameraLensType.CAMERA_LENS_ZOOM)
        }
        return lensTypes
    }

}
