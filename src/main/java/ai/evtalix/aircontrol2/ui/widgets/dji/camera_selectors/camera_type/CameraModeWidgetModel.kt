/*
 * Reads a camera's mode and reduces it to two values, photo or video, for the mode selector
 * widget, and writes mode changes back to the camera. The SDK camera-mode key for the current
 * camera index and lens is bound to a raw processor. Each raw value is then mapped into the
 * basic-mode processor that the widget observes. Changing the camera source restarts the model so
 * the key is built again with the new index and lens.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.camera_type

import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.camera_type.model.BasicCameraMode

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class CameraModeWidgetModel(
    val model: DJISDKModel,
    store: ObservableInMemoryKeyedStore
) : WidgetModel(model, store), ICameraIndex {

    companion object {
        private const val TAG = "CameraModeWidgetModel"
    }

    /**
     * Together with lensType, this selects which camera key is read and written. It defaults to
     * the main camera's zoom lens until updateCameraSource changes it.
     */
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN

    private var lensType = CameraLensType.CAMERA_LENS_ZOOM

    private val cameraCaptureModeProcessor: DataProcessor<CameraMode> =
        DataProcessor.create(CameraMode.PHOTO_NORMAL)

    /**
     * Starts at PHOTO, so readers see photo before the camera reports anything.
     */
    private val basicCameraModeProcessor: DataProcessor<BasicCameraMode> =
        DataProcessor.create(BasicCameraMode.PHOTO)

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        // The fields are assigned before restart, so any rebinding it triggers builds keys from
        // the new camera and lens.
        restart()
    }

    /** Get the current basic capture mode
     * @return the current camera's basic capture mode. [BasicCameraMode]
     */
    fun getBasicCameraMode(): Flowable<BasicCameraMode> = basicCameraModeProcessor.toFlowable()

    override fun inSetup() {
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyCameraMode,
                cameraIndex,
                lensType
            ),
            cameraCaptureModeProcessor
        ) { cameraMode ->
            if(cameraMode == CameraMode.VIDEO_NORMAL) {
                // Only VIDEO_NORMAL maps to VIDEO; every other camera mode value maps to PHOTO
                // here.
                basicCameraModeProcessor.onNext(BasicCameraMode.VIDEO)
            }
            else {
                basicCameraModeProcessor.onNext(BasicCameraMode.PHOTO)

            }
        }
    }

    /**
     * Switch the camera to the given basic capture mode
     */
    fun setCaptureMode(mode: BasicCameraMode): Completable {
        // This compares against the last mapped value. For example, if the camera reports a mode
        // other than VIDEO_NORMAL, the mapped value is PHOTO, so requesting PHOTO completes at
        // once and sends nothing.
        if(getBasicCameraMode().blockingFirst() == mode) {
            return Completable.complete()
        }

        val cameraMode = when (mode){
            BasicCameraMode.PHOTO -> CameraMode.PHOTO_NORMAL
            BasicCameraMode.VIDEO -> CameraMode.VIDEO_NORMAL
        }
        // The returned Completable is the SDK write itself. The basic-mode stream changes only
        // later, when the bound key reports the new mode.
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyCameraMode,
                cameraIndex,
                lensType
            ),
            cameraMode
        )
    }

    override fun inCleanup() {

    }

}
