/*
 * Reads and writes the thermal display mode and picture-in-picture position of the selected camera
 * through the SDK key-value interface. Setup binds both camera keys to data processors, which
 * start at UNKNOWN and are observed by the widget. The widget, not this class, writes sbsEnabled.
 * toggleSideBySide reads it to choose between leaving and entering side-by-side, and while it is
 * still null a toggle enters side-by-side.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.side_by_side

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.v5.et.createCamera
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

import android.util.Log
import io.reactivex.rxjava3.core.Completable

class ThermalSBSWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore
) : CameraWidgetModel(djiSdkModel, keyedStore) {

    /*************************************************************************************************
     *                                      Fields
     *************************************************************************************************/

    val thermalDisplayMode: DataProcessor<ThermalDisplayMode> = DataProcessor.create(ThermalDisplayMode.UNKNOWN)
    /**
     * Stays UNKNOWN until the camera reports a position after setup.
     */
    val thermalPIPPosition: DataProcessor<ThermalPIPPosition> = DataProcessor.create(ThermalPIPPosition.UNKNOWN)
    /**
     * Null until the widget receives its first combined update of mode and position.
     */
    var sbsEnabled: Boolean? = null

    /*************************************************************************************************
     *                                      Overrode Methods
     *************************************************************************************************/

    override fun inSetup() {
        // Both keys always target the thermal lens at cameraIndex, whatever lensType is set.
        bindDataProcessor(CameraKey.KeyThermalPIPPosition.createCamera(cameraIndex, CameraLensType.CAMERA_LENS_THERMAL), thermalPIPPosition)
        bindDataProcessor(CameraKey.KeyThermalDisplayMode.createCamera(cameraIndex, CameraLensType.CAMERA_LENS_THERMAL), thermalDisplayMode)
    }

    override fun inCleanup() {}

    /*************************************************************************************************
     *                                      Setter Methods
     *************************************************************************************************/

    fun toggleSideBySide() {
        if (sbsEnabled == true) {
            // Turning off switches to THERMAL_ONLY rather than restoring the earlier mode. A
            // failed set is logged.
            setDisplayMode(ThermalDisplayMode.THERMAL_ONLY).subscribe({}, { Log.e(TAG, "Failed to set thermal display mode", it) })
        } else {
            // andThen sends the position only after the display mode write completes. If the mode
            // write fails, no position is sent and the error is logged.
            setDisplayMode(ThermalDisplayMode.PIP).andThen(setThermalPIPPosition(ThermalPIPPosition.SIDE_BY_SIDE)).subscribe({}, { Log.e(TAG, "Failed to set side-by-side mode", it) })
        }
    }

    private fun setDisplayMode(mode: ThermalDisplayMode): Completable {
        // Both setters build their key from the current cameraIndex on each call, matching the
        // keys bound in inSetup.
        return djiSdkModel.setValue(
            CameraKey.KeyThermalDisplayMode.createCamera(cameraIndex, CameraLensType.CAMERA_LENS_THERMAL),
            mode
        )
    }

    private fun setThermalPIPPosition(position: ThermalPIPPosition): Completable {
        return djiSdkModel.setValue(
            CameraKey.KeyThermalPIPPosition.createCamera(cameraIndex, CameraLensType.CAMERA_LENS_THERMAL),
            position
        )
    }

    /*************************************************************************************************
     *                                      Nested Classes/Interfaces
     *************************************************************************************************/

    companion object {
        private const val TAG = "ThermalSBSWidgetModel"
    }
}
