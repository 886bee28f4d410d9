/*
 * Reads and writes one camera's exposure mode through the DJI key-value SDK. inSetup binds the
 * connection, exposure-mode and exposure-mode-range keys for the current camera index and lens to
 * data processors. The exposure-mode processor feeds the exposureMode flow, and setExposureMode
 * writes to the same key. Changing the camera source replaces the index and lens and restarts the
 * model so the bindings follow.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.exposure_auto

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraExposureMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Widget model to configure the DJI camera exposure mode (manual / auto).
 */
class ExposureAutoWidgetModel(val model : DJISDKModel, store : ObservableInMemoryKeyedStore) : WidgetModel(model, store), ICameraIndex {

    companion object {
        private const val TAG = "ExposureAutoWidgetModel"
    }
    //region Fields
    private val zoomCameraConnection: DataProcessor<Boolean> = DataProcessor.create(false)
    /**
     * Starts at PROGRAM, so before the SDK reports a value the widget shows "Auto" and a tap would
     * request MANUAL.
     */
    val exposureModeProcessor = DataProcessor.create(CameraExposureMode.PROGRAM)
    private val exposureModeRangeProcessor = DataProcessor.create(listOf<CameraExposureMode>())
    /**
     * Defaults to the main camera's zoom lens until updateCameraSource changes them; both are read
     * again on every setup and every write.
     */
    private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
    private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM

    //endregion
    //region Data
    val exposureMode: Flowable<CameraExposureMode>
        get() = exposureModeProcessor.toFlowable()

    //endregion
    //region Lifecycle
    override fun inSetup() {
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyConnection, cameraIndex, lensType
            ), zoomCameraConnection
        )
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyExposureMode,
                cameraIndex, lensType
            ), exposureModeProcessor
        )
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyExposureModeRange, cameraIndex, lensType
            ), exposureModeRangeProcessor
        )
    }



    override fun inCleanup() {
        // Nothing to clean up
    }
    //endregion
    //region Actions
    fun setExposureMode(mode: CameraExposureMode): Completable {
        // Builds the key from the index and lens in effect at call time, so after
        // updateCameraSource the writes go to the new camera.
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyExposureMode,
                cameraIndex,
                lensType
            ), mode
        )
    }

    //endregion
    //region ICameraIndex
    override fun getCameraIndex(): ComponentIndexType {
        return cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return lensType
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        // restart is needed because the keys bound in inSetup were built from the old index and
        // lens.
        restart()
    }
    //endregion
}
