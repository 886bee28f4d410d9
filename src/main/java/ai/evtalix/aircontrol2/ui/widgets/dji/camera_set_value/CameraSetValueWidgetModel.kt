/*
 * Mirrors one camera's exposure settings (ISO, shutter speed, exposure compensation, aperture),
 * each with its allowed-value range, plus exposure mode and product type, into DataProcessors
 * exposed as Flowables. Values are read by binding DJI keys in inSetup, all built from the current
 * cameraIndex and lensType. Writes travel the other way: updateValue pushes a setting into a
 * StateFlow, a 200 ms debounce keeps only the latest, and a runtime type check routes it to the
 * matching setValue overload. Changing the camera source stores the new index and lens, then calls
 * restart().
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_set_value

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.camera.CameraAperture
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation
import dji.sdk.keyvalue.value.camera.CameraExposureMode
import dji.sdk.keyvalue.value.camera.CameraISO
import dji.sdk.keyvalue.value.camera.CameraShutterSpeed
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

class CameraSetValueWidgetModel constructor(
    val model: DJISDKModel,
    store: ObservableInMemoryKeyedStore,
) : WidgetModel(model, store), ICameraIndex {

    /**
     * Starts on the main camera's zoom lens; every key in inSetup and every setValue reads this
     * field and lensType.
     */
    private var cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
    private var lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM

    /**
     * Holds the widget's current mode; it starts at None and changes only through updateState.
     */
    val modelStateProcessor: DataProcessor<ModelState> = DataProcessor.create(ModelState.None)
    val exposureModeProcessor: DataProcessor<CameraExposureMode> = DataProcessor.create(CameraExposureMode.PROGRAM)
    /**
     * Typed as nullable but seeded with UNRECOGNIZED, so subscribers see a value before the
     * product key reports.
     */
    val droneProcessor: DataProcessor<ProductType?> = DataProcessor.create(ProductType.UNRECOGNIZED)

    // ISO
    val isoProcessor: DataProcessor<CameraISO> = DataProcessor.create(CameraISO.UNKNOWN)
    /**
     * Each range processor starts as an empty list, so an empty range means the camera has not
     * reported one yet.
     */
    private val isoRangeProcessor: DataProcessor<List<CameraISO>> = DataProcessor.create(emptyList())

    // Shutter
    val shutterProcessor: DataProcessor<CameraShutterSpeed> = DataProcessor.create(CameraShutterSpeed.UNKNOWN)

    // EV
    val evProcessor: DataProcessor<CameraExposureCompensation> = DataProcessor.create(CameraExposureCompensation.UNKNOWN)
    private val shutterRangeProcessor: DataProcessor<List<CameraShutterSpeed>> = DataProcessor.create(emptyList())

    // Aperture
    val apertureProcessor: DataProcessor<CameraAperture> = DataProcessor.create(CameraAperture.UNKNOWN)
    private val apertureRangeProcessor: DataProcessor<List<CameraAperture>> = DataProcessor.create(emptyList())

    // EV
    private val evRangeProcessor: DataProcessor<List<CameraExposureCompensation>> = DataProcessor.create(emptyList())
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the rest, including the
     * long-running debounce collector started in init.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Starts at null, and the collector skips null. Because it is a StateFlow, a value equal to
     * the current one is not emitted again, so repeating the last requested setting sends nothing.
     */
    private val _actualValue = MutableStateFlow<Any?>(null)

    init {
        // Debounce requested values so only the last one within 200 ms is sent to the camera
        coroutineScope.launch {
            // Example of the debounce: if ISO 200 arrives at 0 ms and ISO 400 at 150 ms, only ISO
            // 400 is sent, at about 350 ms.
            _actualValue
                .debounce(200)
                .collect { value ->
                    value?.let {
                        // The runtime type picks the overload. Any other type gives null, and the
                        // safe calls then skip the subscription. The empty handlers drop the
                        // outcome, so the camera's reported value reaches the UI only through the
                        // bound processors.
                        when (value) {
                            is CameraISO -> setValue(value)
                            is CameraShutterSpeed -> setValue(value)
                            is CameraAperture -> setValue(value)
                            is CameraExposureCompensation -> setValue(value)
                            else -> null
                        }?.observeOn(SchedulerProvider.ui())
                            ?.doOnError { }
                            ?.subscribe({ }, { })
                            ?.let { disposable ->
                                addDisposable(disposable)
                            }
                    }
                }
        }
    }

    /**
     * Five singleton states that a caller passes to updateState; this class only stores and
     * republishes them.
     */
    sealed class ModelState {
        object None : ModelState()
        object Aperture : ModelState()
        object ISO : ModelState()
        object Shutter : ModelState()
        object Exposure : ModelState()
    }

    override fun inSetup() {
        // The product-type key takes no camera index, unlike every other key bound here.
        bindDataProcessor(KeyTools.createKey(ProductKey.KeyProductType),droneProcessor)
        // All keys below are built once per setup with the current cameraIndex and lensType, so
        // they stay tied to that source until setup runs again.
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyExposureMode, cameraIndex, lensType),
            exposureModeProcessor
        )
        // ISO
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyISO,
                cameraIndex, lensType
            ), isoProcessor,
        )

        // The range keys feed the private processors, which are read from outside only through the
        // isoRange, shutterSpeedRange, exposureRange and apertureRange getters.
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyISORange,
                cameraIndex, lensType
            ), isoRangeProcessor
        )

        // Shutter
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyShutterSpeed,
                cameraIndex, lensType
            ),
            shutterProcessor
        )

        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyShutterSpeedRange,
                cameraIndex, lensType
            ), shutterRangeProcessor
        )

        // EV
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyExposureCompensation,
                cameraIndex, lensType
            ),
            evProcessor
        )

        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyExposureCompensationRange,
                cameraIndex, lensType
            ), evRangeProcessor
        )

        // Aperture
        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyAperture,
                cameraIndex, lensType
            ),
            apertureProcessor
        )

        bindDataProcessor(
            KeyTools.createCameraKey(
                CameraKey.KeyCameraApertureRange,
                cameraIndex, lensType
            ), apertureRangeProcessor
        )
    }

    override fun inCleanup() {
    }

    /**
     * Publishes immediately, with no debounce, unlike updateValue.
     */
    fun updateState(modelState: ModelState) {
        modelStateProcessor.onNext(modelState)
    }

    /**
     * Each getter returns a fresh Flowable over the same processor, so all subscribers share one
     * source.
     */
    val exposureMode: Flowable<CameraExposureMode>
        get() = exposureModeProcessor.toFlowable()

    val modelState: Flowable<ModelState>
        get() = modelStateProcessor.toFlowable()

    // ISO SOURCE
    val iso: Flowable<CameraISO>
        get() = isoProcessor.toFlowable()

    val isoRange: Flowable<List<CameraISO>>
        get() = isoRangeProcessor.toFlowable()

    /**
     * Builds the same KeyISO key that inSetup binds for reading, so the write goes to the camera
     * the displayed value comes from.
     */
    private fun setValue(predicate: CameraISO): Completable {
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyISO,
                cameraIndex, lensType
            ), predicate
        )
    }

    // SHUTTER SOURCE
    val shutterSpeed: Flowable<CameraShutterSpeed>
        get() = shutterProcessor.toFlowable()

    val shutterSpeedRange: Flowable<List<CameraShutterSpeed>>
        get() = shutterRangeProcessor.toFlowable()

    /**
     * Writes shutter speed to the same index and lens pair used for reading KeyShutterSpeed.
     */
    private fun setValue(predicate: CameraShutterSpeed): Completable {
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyShutterSpeed,
                cameraIndex,
                lensType
            ), predicate
        )
    }
    // APERTURE SOURCE

    val aperture: Flowable<CameraAperture>
        get() = apertureProcessor.toFlowable()

    val apertureRange: Flowable<List<CameraAperture>>
        get() = apertureRangeProcessor.toFlowable()

    /**
     * Writes aperture to the same index and lens pair used for reading KeyAperture.
     */
    private fun setValue(predicate: CameraAperture): Completable {
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyAperture,
                cameraIndex, lensType
            ), predicate
        )
    }

    val exposure: Flowable<CameraExposureCompensation>
        get() = evProcessor.toFlowable()

    val exposureRange: Flowable<List<CameraExposureCompensation>>
        get() = evRangeProcessor.toFlowable()

    /**
     * Writes exposure compensation to the same index and lens pair used for reading
     * KeyExposureCompensation.
     */
    private fun setValue(predicate: CameraExposureCompensation): Completable {
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyExposureCompensation,
                cameraIndex, lensType
            ), predicate
        )
    }

    /**
     * Accepts Any. Only CameraISO, CameraShutterSpeed, CameraAperture or
     * CameraExposureCompensation leads to a write, and only after the debounce in init lets it
     * through.
     */
    fun updateValue(value: Any) {
        coroutineScope.launch {
            _actualValue.apply {
                emit(value)
            }
        }
    }

    /**
     * Reports the index stored by updateCameraSource, or LEFT_OR_MAIN if it was never called.
     */
    override fun getCameraIndex(): ComponentIndexType {
        return cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return lensType
    }

    /**
     * Both fields are assigned before restart(), because inSetup reads them together when it
     * builds each key.
     */
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        restart()
    }

}
