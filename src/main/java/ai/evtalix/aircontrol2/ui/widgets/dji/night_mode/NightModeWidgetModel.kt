/*
 * Holds the camera index and lens type that the night mode widget works on, exposes the camera's
 * night scene mode as a stream, and writes new modes. inSetup binds the night scene key for the
 * current index and lens to nightModeProcessor, which holds UNKNOWN until the aircraft reports a
 * value. updateCameraSource calls restart so that the binding is made again for the new key.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.night_mode

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraNightSceneMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.et.createCamera
import dji.v5.et.get
import dji.v5.et.set
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class NightModeWidgetModel(val model: DJISDKModel, store: ObservableInMemoryKeyedStore) :
    WidgetModel(model, store), ICameraIndex {
    private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
    private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM

    private val nightModeProcessor: DataProcessor<CameraNightSceneMode> =
        DataProcessor.create(CameraNightSceneMode.UNKNOWN)

    val nightMode: Flowable<CameraNightSceneMode>
        get() = nightModeProcessor.toFlowable()

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        restart()
    }

    override fun inCleanup() {
        // No action
    }

    override fun inSetup() {
        bindDataProcessor(
            KeyTools.createCameraKey(CameraKey.KeyCameraNightSceneMode, cameraIndex, lensType),
            nightModeProcessor
        )
    }

    /**
     * The IR cut state is read and, when needed, set while setNightMode runs, before the returned
     * Completable is subscribed; that Completable covers only the night scene write. A null read
     * counts as off, so ENABLE or AUTO with an unknown IR cut state still sets it to true, while
     * DISABLE never touches it.
     */
    fun setNightMode(cameraNightSceneMode: CameraNightSceneMode): Completable {
        val infraredKey = CameraKey.KeyIRCutEnabled.createCamera(cameraIndex, lensType)
        val ircutEnabled = infraredKey.get()
        // Unless night mode is being disabled, turn IR cut on if it isn't already
        if (ircutEnabled != true && cameraNightSceneMode != CameraNightSceneMode.DISABLE) {
            infraredKey.set(true)
        }
        // Set night scene mode
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(CameraKey.KeyCameraNightSceneMode, cameraIndex, lensType),
            cameraNightSceneMode
        )
    }
}
