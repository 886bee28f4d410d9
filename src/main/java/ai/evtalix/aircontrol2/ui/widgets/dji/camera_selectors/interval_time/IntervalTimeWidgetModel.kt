/*
 * Reads and writes the camera's interval-shoot settings through the DJI key-value SDK for a chosen
 * camera index and lens. inSetup binds two data processors: one for the current interval settings
 * and one for the list of allowed intervals. The widget reads both processors as Flowables. Values
 * passed to setValue go into a state flow, which is debounced on an IO coroutine before one write
 * reaches the camera. Changing the camera source stores the new index and lens and restarts the
 * model, so the keys are bound again for that pair.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.interval_time

import android.util.Log
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class IntervalTimeWidgetModel(
    val model: DJISDKModel, store: ObservableInMemoryKeyedStore
) : WidgetModel(model, store), ICameraIndex {

    companion object {
        private const val TAG: String = "IntervalTimeWidgetModel"
    }

    private var _cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
    override fun getCameraIndex(): ComponentIndexType {
        return _cameraIndex
    }

    private var _lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM
    override fun getLensType(): CameraLensType {
        return _lensType
    }

    /**
     * Seeded with default settings and an empty range, so subscribers have a value before the
     * camera reports one.
     */
    private val photoIntervalShootProcessor: DataProcessor<PhotoIntervalShootSettings> =
        DataProcessor.create(PhotoIntervalShootSettings())

    private val photoIntervalRangeProcess: DataProcessor<List<Double>> =
        DataProcessor.create(emptyList())

    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A StateFlow does not re-emit a value equal to its current one, so picking the same interval
     * again sends nothing. Null is the initial "nothing picked" state.
     */
    private val _intervalValue = MutableStateFlow<Double?>(null)

    init {
        // Debounce picker changes so only the settled value is sent to the camera
        coroutineScope.launch {
            // For example, 1s, 2s and 3s picked within 200 ms of each other result in only 3s
            // being written.
            _intervalValue
                .debounce(200)
                .collect { value ->
                    value?.let {
                        // Write errors are logged and then absorbed by the empty error handler, so
                        // the collector keeps running.
                        addDisposable(
                            updateInterval(it)
                                .observeOn(SchedulerProvider.ui())
                                .doOnError { Log.i(TAG, "initView: Could not set mode.") }
                                .subscribe({}, {})
                        )
                    }

                }
        }
    }

    fun getInterval(): Flowable<PhotoIntervalShootSettings> {
        return photoIntervalShootProcessor.toFlowable()
    }

    fun getIntervalRange(): Flowable<List<Double>> {
        return photoIntervalRangeProcess.toFlowable()
    }

    internal fun updateInterval(seconds: Double): Completable {
        val intervalSettings = PhotoIntervalShootSettings()
        intervalSettings.interval = seconds
        // The count is fixed at -1 for every write. Only the interval comes from the caller.
        intervalSettings.count = -1

        return djiSdkModel.setValue(
            KeyTools.createCameraKey(CameraKey.KeyPhotoIntervalShootSettings, _cameraIndex, _lensType),
            intervalSettings
        )
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this._cameraIndex = cameraIndex
        this._lensType = lensType
        // restart() lets inSetup build its keys again from the updated index and lens.
        restart()
    }

    override fun inSetup() {
        bindDataProcessor(
            KeyTools.createCameraKey(CameraKey.KeyPhotoIntervalShootSettings, _cameraIndex, _lensType),
            photoIntervalShootProcessor
        )

        bindDataProcessor(
            KeyTools.createCameraKey(CameraKey.KeyIntervalModeParamRange, _cameraIndex, _lensType),
            photoIntervalRangeProcess
        )
    }

    override fun inCleanup() {
    }

    /**
     * Returns at once. The camera is written only after the debounce in init has settled.
     */
    fun setValue(seconds: Double) {
        coroutineScope.launch {
            _intervalValue.emit(seconds)
        }
    }
}
