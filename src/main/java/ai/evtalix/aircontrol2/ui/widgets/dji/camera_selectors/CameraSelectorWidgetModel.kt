/*
 * A widget model that keeps a camera's mode in a DataProcessor bound to the KeyCameraMode key and
 * switches that mode to normal photo or normal video on request. inSetup builds the key from the
 * stored camera index and lens type, so updateCameraSource stores the new pair and calls restart()
 * to bind again. The processor holds CameraMode.UNKNOWN until the first value arrives.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors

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

import io.reactivex.rxjava3.core.Flowable

class CameraSelectorWidgetModel(val model: DJISDKModel, store: ObservableInMemoryKeyedStore) :
    WidgetModel(model, store), ICameraIndex {
    companion object {
        private const val TAG = "CameraSelectorWidgetMod"
    }

    // region Fields
    private val cameraCaptureModeProcessor: DataProcessor<CameraMode> = DataProcessor.create(CameraMode.UNKNOWN)
    /**
     * Defaults are the main camera and the zoom lens until updateCameraSource changes them.
     */
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
    private var lensType = CameraLensType.CAMERA_LENS_ZOOM
    // endregion

    // region LifeCycle
    override fun inSetup() {
        // The key is fixed when setup runs, so a later change to cameraIndex or lensType has no
        // effect until setup runs again.
        val key = KeyTools.createKey(CameraKey.KeyCameraMode, 0, cameraIndex.value(), lensType.value(), 0)
        bindDataProcessor(key, cameraCaptureModeProcessor)
    }

    override fun inCleanup() {
        // Nothing to clean up
    }
    // endregion

    // region Data
    override fun getCameraIndex(): ComponentIndexType? {
        return cameraIndex
    }


    override fun getLensType(): CameraLensType? {
        return lensType
    }

    fun getCameraCaptureMode(): Flowable<CameraMode> {
        return cameraCaptureModeProcessor.toFlowable()
    }
    // endregion

    override fun updateCameraSource(
        cameraIndex: ComponentIndexType,
        lensType: CameraLensType
    ) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        // restart() makes inSetup rebuild the key for the new index and lens pair.
        restart()
    }

    // region Actions
    fun changeToPhotoMode() {
        val mode = cameraCaptureModeProcessor.value
        // Reads the cached mode, so no set is sent when the processor already reports a photo
        // mode.
        if (mode.isPhotoMode) return
        // Unlike the key in inSetup, this key is built from the camera index alone.
        val cameraKey = KeyTools.createKey(CameraKey.KeyCameraMode, cameraIndex)
        // A failed set is consumed and not reported here.
        djiSdkModel.setValue(cameraKey, CameraMode.PHOTO_NORMAL).subscribe({}, { })
    }

    fun changeToVideoMode() {
        val mode = cameraCaptureModeProcessor.value
        if (mode.isVideoMode) return
        val cameraKey = KeyTools.createKey(CameraKey.KeyCameraMode, cameraIndex)
        // Errors from the set are discarded here too.
        djiSdkModel.setValue(cameraKey, CameraMode.VIDEO_NORMAL).subscribe({}, { })
    }
    // endregion
}
