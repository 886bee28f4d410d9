/*
 * Adapts the SDK's thermal FFC trigger key into a Completable for FFCWidget. It registers no keys
 * of its own, so setup and cleanup add nothing beyond CameraWidgetModel.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.ffc

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.v5.et.createCamera
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import io.reactivex.rxjava3.core.Completable

class FFCWidgetModel(djiSdkModel: DJISDKModel,
                     keyedStore: ObservableInMemoryKeyedStore) : CameraWidgetModel(djiSdkModel, keyedStore) {

    override fun inSetup() {
    }

    override fun inCleanup() {
    }

    fun ffcCalibrate(): Completable {
        // Targets the thermal lens of the current cameraIndex even when lensType is another lens.
        // Failures reach the subscriber unchanged.
        return djiSdkModel.performActionWithOutResult(
                CameraKey.KeyThermalTriggerFFC.createCamera(
                        cameraIndex,
                        CameraLensType.CAMERA_LENS_THERMAL
                )
        ).onErrorResumeNext { Completable.error(it) }
    }

    companion object {
        private const val TAG = "ThermalSBSWidgetModel"
    }
}
