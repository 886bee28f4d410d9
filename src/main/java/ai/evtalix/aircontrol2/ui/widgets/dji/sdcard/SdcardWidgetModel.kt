/*
 * Connects a camera's DJI SDK keys to reactive streams for a widget that picks which video stream
 * sources go with photos or recordings. inSetup binds five DataProcessors to the capture mode,
 * product type, source range, capture stream settings and record stream settings keys. It then
 * launches a coroutine that turns each new list passed to setSources into a settings write through
 * setCameraSettings. The keys are built from cameraIndex and lensType when inSetup runs, and
 * updateCameraSource changes those fields before calling restart. inCleanup cancels the coroutine.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.sdcard

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraStreamSettingsInfo
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop

class SdcardWidgetModel(
    val model: DJISDKModel,
    store: ObservableInMemoryKeyedStore,
) : WidgetModel(model, store), ICameraIndex {

    companion object {
        private const val TAG = "SdcardWidgetModel"
    }

    /**
     * The collector launched by inSetup is held here so that a later setup can cancel it first;
     * otherwise two collectors would each write every selection.
     */
    private var checkedSourcesJob: Job? = null
    /**
     * IO is used because the collector blocks on blockingFirst. SupervisorJob keeps a failed child
     * from cancelling the scope. Only the job is cancelled in this code, not the scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * This and lensType are the defaults used until updateCameraSource replaces them, and they
     * feed every key built here.
     */
    private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN

    private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    /**
     * Holds the user's current selection. The empty initial list is never written because the
     * collector drops the first value.
     */
    private val _checkedSources = MutableStateFlow<List<CameraVideoStreamSourceType>>(emptyList())
    val checkedSources: StateFlow<List<CameraVideoStreamSourceType>> = _checkedSources

    private val cameraCaptureModeProcessor: DataProcessor<CameraMode> =
        DataProcessor.create(CameraMode.PHOTO_NORMAL)
    private val cameraStreamRangeProcessor: DataProcessor<List<CameraVideoStreamSourceType>> =
        DataProcessor.create(emptyList())
    private val productTypeProcessor: DataProcessor<ProductType> =
        DataProcessor.create(ProductType.UNKNOWN)
    private val sdcardCameraDataProcessor: DataProcessor<CameraStreamSettingsInfo> =
        DataProcessor.create(CameraStreamSettingsInfo())
    private val sdcardVideoDataProcessor: DataProcessor<CameraStreamSettingsInfo> =
        DataProcessor.create(CameraStreamSettingsInfo())

    val cameraCaptureMode: Flowable<CameraMode>
        get() = cameraCaptureModeProcessor.toFlowable()

    val cameraStreamRange: Flowable<List<CameraVideoStreamSourceType>>
        get() = cameraStreamRangeProcessor.toFlowable()

    val sdcardCamera: Flowable<CameraStreamSettingsInfo>
        get() = sdcardCameraDataProcessor.toFlowable()

    val sdcardVideo: Flowable<CameraStreamSettingsInfo>
        get() = sdcardVideoDataProcessor.toFlowable()

    val productType: Flowable<ProductType>
        get() = productTypeProcessor.toFlowable()

    override fun inSetup() {
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyCameraMode,
                cameraIndex,
                lensType,
            ),
            cameraCaptureModeProcessor,
        )
        bindDataProcessor(KeyTools.createKey(ProductKey.KeyProductType), productTypeProcessor)
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyCameraVideoStreamSourceRange,
                cameraIndex,
                lensType,
            ),
            cameraStreamRangeProcessor,
        )
        // The capture and record settings keys are built with the numeric index and lens values.
        // setCameraSettings builds the same two keys when it writes.
        bindDataProcessor(
            KeyTools.createKey(
                CameraKey.KeyCaptureCameraStreamSettings,
                0,
                cameraIndex.value(),
                lensType.value(),
                0,
            ),
            sdcardCameraDataProcessor,
        )
        bindDataProcessor(
            KeyTools.createKey(
                CameraKey.KeyRecordCameraStreamSettings,
                0,
                cameraIndex.value(),
                lensType.value(),
                0,
            ),
            sdcardVideoDataProcessor,
        )

        // Cancelling before relaunching keeps at most one collector alive across repeated setups.
        checkedSourcesJob?.cancel()
        checkedSourcesJob = coroutineScope.launch {
            // drop(1) skips the value a StateFlow replays on collect, so only selections made
            // after setup are written. debounce(500) collapses bursts: three setSources calls
            // within 500 ms give one write with the last list.
            checkedSources
                .drop(1)
                .debounce(500)
                .collect { sdcards ->
                    val cameraMode = cameraCaptureMode.blockingFirst()

                    // DEFAULT_CAMERA becomes a flag instead of a source. For example,
                    // [DEFAULT_CAMERA, X] gives requestCurrentScreen true and the source list [X].
                    val requestCurrentScreen = sdcards
                        .firstOrNull { it == CameraVideoStreamSourceType.DEFAULT_CAMERA }
                    val cameraVideoStreamSources = sdcards
                        .filterNot { it == CameraVideoStreamSourceType.DEFAULT_CAMERA }
                        .toMutableList()

                    val cameraStreamSettingsInfo = CameraStreamSettingsInfo().apply {
                        setRequestCurrentScreen(requestCurrentScreen != null)
                        setCameraVideoStreamSources(cameraVideoStreamSources)
                    }

                    setCameraSettings(cameraStreamSettingsInfo, cameraMode)
                }
        }
    }

    internal fun setCameraSettings(
        cameraStreamSettingsInfo: CameraStreamSettingsInfo,
        cameraMode: CameraMode
    ) {
        // The mode picks the target key: VIDEO_NORMAL writes the record settings, and PHOTO_NORMAL
        // or PHOTO_INTERVAL writes the capture settings. Any other mode returns without writing.
        val key: DJIKey<CameraStreamSettingsInfo>? = when (cameraMode) {
            CameraMode.VIDEO_NORMAL -> KeyTools.createKey(
                CameraKey.KeyRecordCameraStreamSettings,
                0,
                cameraIndex.value(),
                lensType.value(),
                0,
            )

            CameraMode.PHOTO_NORMAL,
            CameraMode.PHOTO_INTERVAL -> KeyTools.createKey(
                CameraKey.KeyCaptureCameraStreamSettings,
                0,
                cameraIndex.value(),
                lensType.value(),
                0,
            )

            else -> null
        }
        if (key == null) {
            return
        }

        // The write is asynchronous and neither callback does anything, so this returns before the
        // write completes and reports no outcome.
        KeyManager.getInstance().setValue(
            key,
            cameraStreamSettingsInfo,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                }

                override fun onFailure(djiError: IDJIError) {
                }
            },
        )
    }

    override fun inCleanup() {
        checkedSourcesJob?.cancel()
    }

    override fun updateCameraSource(
        cameraIndex: ComponentIndexType,
        lensType: CameraLensType
    ) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        // The new index and lens only reach the keys when inSetup builds them again.
        restart()
    }

    /**
     * Each call can trigger a debounced write once setup has launched the collector. An equal list
     * does not, because a StateFlow ignores equal values.
     */
    fun setSources(sources: List<CameraVideoStreamSourceType>) {
        _checkedSources.value = sources
    }
}
