package ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture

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

/**
 * Widget model of the capture button: the camera mode, whether a photo is being taken or a video
 * recorded, and the actions that start and stop them on the selected camera.
 */
class CameraCaptureWidgetModel(model: DJISDKModel, store: ObservableInMemoryKeyedStore) :
    WidgetModel(model, store), ICameraIndex {

    private val cameraModeProcessor = DataProcessor.create(CameraMode.PHOTO_NORMAL)
    private val isRecordingProcessor = DataProcessor.create(false)
    private val isTakingPhotoProcessor = DataProcessor.create(false)

    private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
    private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_DEFAULT

    val cameraMode: Flowable<CameraMode>
        get() = cameraModeProcessor.toFlowable()
    val isRecording: Flowable<Boolean>
        get() = isRecordingProcessor.toFlowable()
    val isTakingPhoto: Flowable<Boolean>
        get() = isTakingPhotoProcessor.toFlowable()

    val isVideoMode: Boolean
        get() = cameraModeProcessor.value == CameraMode.VIDEO_NORMAL

    override fun inSetup() {
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyCameraMode, cameraIndex), cameraModeProcessor)
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyIsRecording, cameraIndex), isRecordingProcessor)
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyIsTakingPhoto, cameraIndex), isTakingPhotoProcessor)
    }

    override fun inCleanup() {
        // Nothing to clean up
    }

    /**
     * In video mode a tap starts a recording, or stops the running one; in the photo modes it
     * takes a photo, or stops an interval or burst shot in progress.
     */
    fun capture(): Completable = if (isVideoMode) {
        djiSdkModel.performActionWithOutResult(
            KeyTools.createKey(
                if (isRecordingProcessor.value == true) CameraKey.KeyStopRecord else CameraKey.KeyStartRecord,
                cameraIndex
            )
        )
    } else {
        djiSdkModel.performActionWithOutResult(
            KeyTools.createKey(
                if (isTakingPhotoProcessor.value == true) CameraKey.KeyStopShootPhoto else CameraKey.KeyStartShootPhoto,
                cameraIndex
            )
        )
    }

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        restart()
    }
}
