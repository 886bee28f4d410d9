/*
 * Follows the camera's capture mode for one camera index and lens, and turns it into a three-value
 * photo mode stream for the widget. inSetup binds the camera mode key to one processor and maps
 * each value into a second processor, which photoModeOptions exposes. setCaptureMode does the
 * reverse mapping and writes the same key. Changing the camera source restarts the binding, so the
 * key is rebuilt from the new index and lens.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.photo_mode

import ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.photo_mode.model.BasicPhotoMode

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

class PhotoModeWidgetModel constructor(
        val model: DJISDKModel,
        store: ObservableInMemoryKeyedStore
) : WidgetModel(model, store), ICameraIndex {

    //region Fields
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN

    /**
     * Together with cameraIndex, this default pair is what every key in this class is built from
     * until updateCameraSource changes it.
     */
    private var lensType = CameraLensType.CAMERA_LENS_ZOOM

    private val cameraCaptureModeProcessor: DataProcessor<CameraMode> =
            DataProcessor.create(CameraMode.PHOTO_NORMAL)
    /**
     * Holds UNKNOWN until the first camera mode arrives, so the widget highlights neither row
     * before then.
     */
    private val photoModeProcessor: DataProcessor<BasicPhotoMode> =
            DataProcessor.create(BasicPhotoMode.UNKNOWN)
    //endregion

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    //region Lifecycle
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        // A restart is needed because inSetup builds its key from these fields only once per
        // setup.
        restart()
    }

    val photoModeOptions: Flowable<BasicPhotoMode>
        get() {
            return photoModeProcessor.toFlowable()
        }

    override fun inSetup() {

        bindDataProcessor(
                KeyTools.createCameraKey(CameraKey.KeyCameraMode, cameraIndex, lensType),
                cameraCaptureModeProcessor
        ) { cameraCaptureMode ->
            when (cameraCaptureMode) {
                CameraMode.PHOTO_NORMAL -> photoModeProcessor.onNext(BasicPhotoMode.NORMAL)

                // Any other CameraMode value, such as a video mode, maps to UNKNOWN.
                CameraMode.PHOTO_INTERVAL -> photoModeProcessor.onNext(BasicPhotoMode.INTERVAL)
                else -> photoModeProcessor.onNext(BasicPhotoMode.UNKNOWN)
            }
        }
    }

    override fun inCleanup() {
    }
    //endregion

    //region Data
    fun setCaptureMode(mode: BasicPhotoMode): Completable {
        // When the requested mode is already current, this returns at once, so tapping the
        // selected row sends nothing to the camera. blockingFirst blocks the calling thread until
        // the stream has a value.
        if (photoModeOptions.blockingFirst() == mode) {
            return Completable.complete()
        }

        val cameraCaptureMode = when(mode) {
            BasicPhotoMode.NORMAL -> CameraMode.PHOTO_NORMAL
            BasicPhotoMode.INTERVAL -> CameraMode.PHOTO_INTERVAL
            // UNKNOWN has no camera mode to write, so it comes back as a failed Completable
            // instead of a thrown exception.
            BasicPhotoMode.UNKNOWN -> return Completable.error(IllegalArgumentException("Unknown mode"))
        }

        // Writes to the same key that inSetup listens on. The shown mode changes only once that
        // key reports the new value.
        return djiSdkModel.setValue(
                KeyTools.createCameraKey(
                        CameraKey.KeyCameraMode,
                        cameraIndex,
                        lensType
                ), cameraCaptureMode
        )
    }
    //endregion
    companion object {
        private const val TAG = "PhotoModeWidgetModel"
    }
}
