/*
 * Connects the manual-focus widget to the camera manager's focus state and writes focus ring
 * values to one camera and lens through the SDK key API. The four StateFlows are taken from
 * DJIManager once, at construction, so they do not depend on the selected camera index or lens
 * type. Only the write path uses the index and lens, building the key from them on each call.
 * Setup and cleanup hooks do nothing here.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.manual_focus

import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture.model.DJIManagerEntryPoint

import dagger.hilt.android.EntryPointAccessors

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.utils.common.ContextUtil
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import io.reactivex.rxjava3.core.Completable

import kotlinx.coroutines.flow.StateFlow

class ManualFocusWidgetModel(
    val model: DJISDKModel,
    store: ObservableInMemoryKeyedStore,
) : WidgetModel(model, store), ICameraIndex {

    companion object {
        private const val TAG = "ManualFocusWidgetModel"
    }

    /**
     * Writes target the main camera's zoom lens until updateCameraSource is called.
     */
    private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
    private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM

    private val djiManager: DJIManager
    val focusModeState: StateFlow<CameraFocusMode>
    val focusModeCurrentState: StateFlow<Int>
    val focusModeMinState: StateFlow<Int>
    val focusModeMaxState: StateFlow<Int>

    init {
        val context = ContextUtil.getContext()
        val entryPoint = EntryPointAccessors.fromApplication(context, DJIManagerEntryPoint::class.java)
        djiManager = entryPoint.djiManager()

        // Each flow is assigned once and stays the same instance for the model's lifetime, so
        // collectors never need to resubscribe after a source change.
        focusModeState = djiManager.cameraManager.cameraFocusMode
        focusModeCurrentState = djiManager.cameraManager.cameraFocusCurrent
        focusModeMinState = djiManager.cameraManager.cameraFocusMin
        focusModeMaxState = djiManager.cameraManager.cameraFocusMax
    }

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    override fun inSetup() {
    }

    override fun inCleanup() {
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        // Both fields are set before restart() runs, so the base model's restart sees the new
        // source.
        restart()
    }

    fun setFocusModeValue(value: Int): Completable {
        // The key is rebuilt on every call, so a write made after updateCameraSource goes to the
        // new camera and lens. The caller must subscribe to the returned Completable.
        return model.setValue(KeyTools.createCameraKey(CameraKey.KeyCameraFocusRingValue, cameraIndex, lensType), value)
    }
}
