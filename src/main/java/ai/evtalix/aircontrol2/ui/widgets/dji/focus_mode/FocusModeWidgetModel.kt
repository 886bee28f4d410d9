/*
 * Keeps the camera's focus mode in a processor bound to the focus-mode key of the current camera
 * index and lens, and focusMode exposes it as a stream that starts at UNKNOWN. toggleFocusMode
 * reads the cached value and writes the other mode through the SDK. updateCameraSource moves the
 * binding to another camera by restarting the model.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.focus_mode

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraFocusMode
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
 * Widget model of the focus mode switch: the lens's focus mode, and the auto/manual toggle.
 */
class FocusModeWidgetModel(model: DJISDKModel, store: ObservableInMemoryKeyedStore) :
    WidgetModel(model, store), ICameraIndex {

    val focusModeProcessor = DataProcessor.create(CameraFocusMode.UNKNOWN)

    private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
    private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM

    val focusMode: Flowable<CameraFocusMode>
        get() = focusModeProcessor.toFlowable()

    override fun inSetup() {
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyCameraFocusMode, cameraIndex, lensType), focusModeProcessor)
    }

    override fun inCleanup() {
        // Nothing to clean up
    }

    fun toggleFocusMode(): Completable {
        // Only MANUAL turns into AF; anything else, UNKNOWN included, becomes MANUAL, so AF gives
        // MANUAL and MANUAL gives AF.
        val next = if (focusModeProcessor.value == CameraFocusMode.MANUAL) CameraFocusMode.AF else CameraFocusMode.MANUAL
        return djiSdkModel.setValue(KeyTools.createCameraKey(CameraKey.KeyCameraFocusMode, cameraIndex, lensType), next)
    }

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        // Restarting makes inSetup bind the key built from the new index and lens; without it the
        // processor keeps following the old camera.
        restart()
    }
}
