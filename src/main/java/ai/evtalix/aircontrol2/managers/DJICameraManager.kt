/*
 * Wraps the DJI key-value camera API for the aircraft's camera. Listeners copy camera keys into
 * StateFlows (plus one Rx Flowable) for readers, and suspend methods read a key synchronously,
 * pick the next value and write it with KeyManager.setValue, suspending until the callback given
 * the continuation resumes it with an optional DroneError. Listening starts from init, which
 * collects droneConnected with a CameraStateCollector; setupListeners registers the fixed keys and
 * removeListeners cancels them. Lens-specific listeners for photo format, focus, mechanical
 * shutter and camera type are built on demand for a component index and lens, and their keys are
 * kept in nullable fields for later cancel or set calls. Several choices depend on the live stream
 * source, which getCurrentLens and getZoomKeys read on each call and whose last non-infrared value
 * the source listener records for toggleIRCurrentCamera.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamComponent
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import ai.evtalix.aircontrol2.managers.arch.DroneManager
import ai.evtalix.aircontrol2.managers.model.CameraComponent
import ai.evtalix.aircontrol2.models.drone.Adjustment
import ai.evtalix.aircontrol2.util.DroneError

import android.content.Context
import android.os.Build
import android.util.Log

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.camera.AutoTurnOffLEDMode
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation
import dji.sdk.keyvalue.value.camera.CameraExposureMode
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.camera.CameraMeteringMode
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraSDCardState
import dji.sdk.keyvalue.value.camera.CameraStorageLocation
import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.CameraWatermarkSettings
import dji.sdk.keyvalue.value.camera.CameraWorkMode
import dji.sdk.keyvalue.value.camera.CustomExpandNameSettings
import dji.sdk.keyvalue.value.camera.LiveViewSourceCameraType
import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings
import dji.sdk.keyvalue.value.camera.PhotoRatio
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.VideoFileFormat
import dji.sdk.keyvalue.value.camera.VideoFrameRate
import dji.sdk.keyvalue.value.camera.VideoResolution
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate
import dji.sdk.keyvalue.value.camera.WatermarkDisplayContentSettings
import dji.sdk.keyvalue.value.camera.ZoomRatiosRange
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.ControlLocation
import dji.sdk.keyvalue.value.common.DoublePoint2D
import dji.sdk.keyvalue.value.common.EnCodingType
import dji.sdk.keyvalue.value.common.RelativePosition
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.et.set
import dji.v5.manager.KeyManager
import dji.v5.ux.core.util.CameraUtil
import dji.v5.ux.core.util.DataProcessor

import io.reactivex.rxjava3.core.Flowable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every listener registered here uses this instance as its holder, and the public StateFlows fall
 * back to UNKNOWN, false, 0, empty or null defaults whenever the SDK reports null.
 */
class DJICameraManager(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val droneConnected: StateFlow<Boolean>
) :
    DroneManager(context) {
    /**
     * Cached watermark content that updateWaterMarkSettings edits and writes back, so a call that
     * passes only one flag keeps the others; the listener fills it only once, from the first
     * non-null value it sees, and afterwards only updateWaterMarkSettings changes it.
     */
    private var internalWatermarkContent: WatermarkDisplayContentSettings? = null

    /**
     * Connection key for the main component's zoom lens; setupListeners watches it to know when to
     * attach the stream-source listener.
     */
    private val cameraConnectionKey =
        KeyTools.createCameraKey(
            CameraKey.KeyConnection,
            ComponentIndexType.LEFT_OR_MAIN,
            CameraLensType.CAMERA_LENS_ZOOM
        )
    /**
     * Shared by getCurrentLens and getZoomKeys, which read it synchronously on each call rather
     * than using the cameraSource StateFlow.
     */
    private val cameraSourceKey = KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource)
    private val cameraTypeKey = KeyTools.createKey(CameraKey.KeyCameraType)
    /**
     * Reads the thermal lens of the main camera. This value feeds thermalFrameRate.
     */
    private val getThermalFrameKey = KeyTools.createCameraKey(
        CameraKey.KeyVideoResolutionFrameRate,
        ComponentIndexType.LEFT_OR_MAIN,
        CameraLensType.CAMERA_LENS_THERMAL
    )
    private val imageRatioFormatKey = KeyTools.createKey(CameraKey.KeyPhotoRatio)
    private val intervalPhotoSettingsKey =
        KeyTools.createKey(CameraKey.KeyPhotoIntervalShootSettings)
    private val intervalCountdownKey =
        KeyTools.createKey(CameraKey.KeyPhotoIntervalCountdown)
    private val isTakingPhotoKey = KeyTools.createKey(CameraKey.KeyIsTakingPhoto)
    private val videoFileFormatKey =
        KeyTools.createKey(CameraKey.KeyVideoFileFormat)
    private val cameraModeKey = KeyTools.createKey(CameraKey.KeyCameraMode)
    private val videoCaptionEnabledKey =
        KeyTools.createKey(CameraKey.KeyCameraVideoCaptionEnabled)
    private val ledsOffWhileShootingKey =
        KeyTools.createKey(CameraKey.KeyAutoTurnOffLEDMode)
    private val lockGimbalWhileShootingKey =
        KeyTools.createKey(CameraKey.KeyLockGimbalDuringShootPhotoEnabled)
    private val watermarkSettingsEnabledKey =
        KeyTools.createKey(CameraKey.KeyCameraWatermarkSettings)
    private val watermarkContentSettingsKey =
        KeyTools.createKey(CameraKey.KeyWatermarkDisplayContentSettings)
    private val watermarkCustomTextKey = KeyTools.createKey(CameraKey.KeyWatermarkUserCustomInfo)
    private val sdcardStatusKey = KeyTools.createKey(CameraKey.KeyCameraSDCardState)
    /**
     * Exactly the keys that setupListeners listens to directly; removeListeners cancels each of
     * them, so a key listened to there must also be added here or it stays registered.
     */
    private val keys = mutableListOf<DJIKey<*>>(
        cameraTypeKey,
        videoFileFormatKey,
        imageRatioFormatKey,
        intervalPhotoSettingsKey,
        intervalCountdownKey,
        isTakingPhotoKey,
        cameraModeKey,
        videoCaptionEnabledKey,
        ledsOffWhileShootingKey,
        lockGimbalWhileShootingKey,
        watermarkSettingsEnabledKey,
        watermarkContentSettingsKey,
        watermarkCustomTextKey,
        getThermalFrameKey,
        sdcardStatusKey
    )
    /**
     * Set by setupPhotoFileFormatListener; resetFormatToJpeg and cancelPhotoFileFormat act on
     * whichever key that call created last and do nothing while it is null.
     */
    private var potentialFormatKey: DJIKey<PhotoFileFormat>? = null
    private var mechanicalShutterKey: DJIKey<Boolean>? = null
    private var mechanicalShutterSupportedKey: DJIKey<Boolean>? = null
    /**
     * The five focus keys are created together by setupCameraFocusListener and released by
     * cancelFocusMode.
     */
    private var cameraFocusKey: DJIKey<CameraFocusMode>? = null
    private var isAFCSupportedKey: DJIKey<Boolean>? = null
    private var cameraFocusMaxKey: DJIKey<Int>? = null
    private var cameraFocusMinKey: DJIKey<Int>? = null
    private var cameraFocusCurrentKey: DJIKey<Int>? = null
    /**
     * Last stream source seen that was not infrared, starting as wide; toggleIRCurrentCamera
     * switches between this and the infrared source.
     */
    private var originalCameraSource = CameraVideoStreamSourceType.WIDE_CAMERA

    companion object {
        private const val TAG = "DJICameraManager"
    }

    private val _cameraSource = MutableStateFlow(CameraVideoStreamSourceType.UNKNOWN)
    val cameraSource: StateFlow<CameraVideoStreamSourceType> = _cameraSource

    private val _lensType = MutableStateFlow(CameraLensType.UNKNOWN)
    val lensType: StateFlow<CameraLensType> = _lensType

    private val _imageFormat = MutableStateFlow(PhotoFileFormat.UNKNOWN)
    val imageFormat: StateFlow<PhotoFileFormat> = _imageFormat

    /**
     * Carries the same photo format as _imageFormat for Rx consumers; the photo-format listener
     * pushes each update to both.
     */
    private val _imageFormatStream = DataProcessor.create(PhotoFileFormat.UNKNOWN)
    val imageFormatStream: Flowable<PhotoFileFormat> = _imageFormatStream.toFlowable()

    private val _imageRatio = MutableStateFlow(PhotoRatio.UNKNOWN)
    val imageRatio: StateFlow<PhotoRatio> = _imageRatio

    private val _intervalPhotoSettings = MutableStateFlow(PhotoIntervalShootSettings())
    val intervalPhotoSettings: StateFlow<PhotoIntervalShootSettings> =
        _intervalPhotoSettings.asStateFlow()

    private val _intervalCountdown = MutableStateFlow(0)
    val intervalCountdown: StateFlow<Int> = _intervalCountdown.asStateFlow()

    private val _sdcardStatus = MutableStateFlow(CameraSDCardState.UNKNOWN)
    val sdcardStatus: StateFlow<CameraSDCardState> = _sdcardStatus.asStateFlow()

    private val _isTakingPhoto = MutableStateFlow(false)
    val isTakingPhoto: StateFlow<Boolean> = _isTakingPhoto.asStateFlow()

    private val _videoFormat = MutableStateFlow(VideoFileFormat.UNKNOWN)
    val videoFormat: StateFlow<VideoFileFormat> = _videoFormat

    private val _cameraMode = MutableStateFlow(CameraMode.UNKNOWN)
    val cameraMode: StateFlow<CameraMode> = _cameraMode

    private val _videoCaptionEnabled = MutableStateFlow(false)
    val videoCaptionEnabled: StateFlow<Boolean> = _videoCaptionEnabled

    private val _ledsOffWhileShooting = MutableStateFlow(false)
    val ledsOffWhileShooting: StateFlow<Boolean> = _ledsOffWhileShooting

    private val _lockGimbalWhileShooting = MutableStateFlow(false)
    val lockGimbalWhileShooting: StateFlow<Boolean> = _lockGimbalWhileShooting

    private val _watermarkSettingsEnabled = MutableStateFlow(false)
    val watermarkSettingsEnabled: StateFlow<Boolean> = _watermarkSettingsEnabled

    private val _watermarkContent = MutableStateFlow(WatermarkDisplayContentSettings())
    val watermarkContent: StateFlow<WatermarkDisplayContentSettings> = _watermarkContent

    private val _watermarkCustomText = MutableStateFlow("")
    val watermarkCustomText: StateFlow<String> = _watermarkCustomText

    private val _cameraType = MutableStateFlow(CameraType.NOT_SUPPORTED)
    val cameraType: StateFlow<CameraType> = _cameraType

    private val _thermalFrameRate = MutableStateFlow<VideoFrameRate?>(null)
    val thermalFrameRate: StateFlow<VideoFrameRate?> = _thermalFrameRate

    private val _cameraInfo = MutableStateFlow<CameraComponent?>(null)
    val cameraInfo: StateFlow<CameraComponent?> = _cameraInfo

    private val _availableCameraStreams = MutableStateFlow<List<StreamCamera>>(listOf())
    val availableCameraStreams: StateFlow<List<StreamCamera>> = _availableCameraStreams

    private val _mechanicalShutterEnabled = MutableStateFlow(false)
    val mechanicalShutterEnabled: StateFlow<Boolean> = _mechanicalShutterEnabled

    private val _mechanicalShutterSupported = MutableStateFlow(false)
    val mechanicalShutterSupported: StateFlow<Boolean> = _mechanicalShutterSupported

    private val _cameraFocusMode = MutableStateFlow(CameraFocusMode.UNKNOWN)
    val cameraFocusMode: StateFlow<CameraFocusMode> = _cameraFocusMode

    private val _isAFCSupported = MutableStateFlow(false)
    val isAFCSupported: StateFlow<Boolean> = _isAFCSupported

    private val _cameraFocusMax = MutableStateFlow(0)
    val cameraFocusMax: StateFlow<Int> = _cameraFocusMax

    private val _cameraFocusMin = MutableStateFlow(0)
    val cameraFocusMin: StateFlow<Int> = _cameraFocusMin

    private val _cameraFocusCurrent = MutableStateFlow(0)
    val cameraFocusCurrent: StateFlow<Int> = _cameraFocusCurrent

    /**
     * Palettes skipped by cycleThermalPalette even when the camera reports them in its range.
     */
    private val invalidThermalOptions = listOf(
        CameraThermalPalette.SEPIA,
        CameraThermalPalette.FUSION,
        CameraThermalPalette.GLOWBOW,
        CameraThermalPalette.IRONBOW2
    )

    /**
     * Camera type to lenses with a mechanical shutter, read by isMechanicalSupported; a type or
     * lens not listed counts as unsupported.
     */
    private val mechanicalShutterAircraft = mapOf(
        CameraType.M3E to listOf(CameraLensType.CAMERA_LENS_WIDE)
    )

    init {
        // Runs for the life of coroutineScope on the IO dispatcher, handing each connection state
        // to a CameraStateCollector bound to this manager.
        coroutineScope.launch(Dispatchers.IO) {
            droneConnected.collect(CameraStateCollector(this@DJICameraManager))
        }
    }

    override fun executeAction(action: CustomButtonAction) {
        // The action runs in a coroutine on the IO dispatcher, so the synchronous key reads in the
        // action blocks stay off the caller's thread and this call returns at once.
        coroutineScope.launch(Dispatchers.IO) {
            executeActionBlock(action = action)
        }
    }

    fun executeSlideAction(action: CustomButtonAction, adjustment: Adjustment) {
        // Same dispatch as executeAction, with the direction of the slide passed along to the
        // block.
        coroutineScope.launch(Dispatchers.IO) {
            executeSlideActionBlock(
                action = action,
                adjustment = adjustment
            )
        }
    }

    /**
     * Every SDK value arrives through a listener below and is stored with a null fallback, so
     * observers never see null except in thermalFrameRate.
     */
    internal fun setupListeners() {
        Log.i(TAG, "setupListeners: setting up listeners...")
        // Stream-source listeners follow camera connection. They are added on connect, and the
        // registered keys stay in place across a camera disconnect.
        KeyManager.getInstance()
            .listen(cameraConnectionKey, SetupListenersCallback()) { _, isConnected ->
                if (isConnected == true) setupCameraListeners()
            }

        // updateCameraType can also write _cameraType from a lens-specific key, so the newest
        // report from either listener is the one kept.
        cameraTypeKey.listen(this) { value: CameraType? ->
            _cameraType.value = value ?: CameraType.NOT_SUPPORTED
        }
        imageRatioFormatKey.listen(this) { value: PhotoRatio? ->
            _imageRatio.value = value ?: PhotoRatio.UNKNOWN
        }
        intervalPhotoSettingsKey.listen(this) { value: PhotoIntervalShootSettings? ->
            _intervalPhotoSettings.value = value ?: PhotoIntervalShootSettings()
        }
        intervalCountdownKey.listen(this) { value: Int? ->
            _intervalCountdown.value = value ?: 0
        }
        sdcardStatusKey.listen(this) { value: CameraSDCardState? ->
            _sdcardStatus.value = value ?: CameraSDCardState.UNKNOWN
        }
        isTakingPhotoKey.listen(this) { value: Boolean? ->
            _isTakingPhoto.value = value ?: false
        }
        videoFileFormatKey.listen(this) { value: VideoFileFormat? ->
            _videoFormat.value = value ?: VideoFileFormat.UNKNOWN
        }
        cameraModeKey.listen(this) { value: CameraMode? ->
            _cameraMode.value = value ?: CameraMode.UNKNOWN
        }
        videoCaptionEnabledKey.listen(this) { value: Boolean? ->
            _videoCaptionEnabled.value = value ?: false
        }
        ledsOffWhileShootingKey.listen(this) { value: AutoTurnOffLEDMode? ->
            _ledsOffWhileShooting.value =
                value != AutoTurnOffLEDMode.DISABLED // set true if value is any value but disabled
        }
        lockGimbalWhileShootingKey.listen(this) { value: Boolean? ->
            _lockGimbalWhileShooting.value = value ?: false
        }
        // Counts as enabled only when photos and videos are both on; live-view state is ignored,
        // and a null value reads as disabled.
        watermarkSettingsEnabledKey.listen(this) { value: CameraWatermarkSettings? ->
            _watermarkSettingsEnabled.value =
                value != null && value.enabledForPhotos && value.enabledForVideos
        }
        watermarkContentSettingsKey.listen(this) { value: WatermarkDisplayContentSettings? ->
            if (internalWatermarkContent == null && value != null)
                internalWatermarkContent = value
            _watermarkContent.value =
                value ?: WatermarkDisplayContentSettings()
        }
        watermarkCustomTextKey.listen(this) { value: String? ->
            Log.i(TAG, "setupListeners: listening =" + value)
            _watermarkCustomText.value = value ?: ""
        }
        // A null report, or one with no frame rate, clears thermalFrameRate back to null.
        getThermalFrameKey.listen(this) { value: VideoResolutionFrameRate? ->
            _thermalFrameRate.value = value?.frameRate
        }

        // getAvailableCameraStreams collects _cameraType and never returns, so it needs its own
        // coroutine and keeps running until coroutineScope is cancelled.
        coroutineScope.launch { getAvailableCameraStreams() }
    }

    fun setupPhotoFileFormatListener(
        index: ComponentIndexType,
        lensType: CameraLensType
    ) {
        // The key is built from raw integer indexes taken from the given component and lens, so
        // the format followed is that of the lens the caller names rather than the live stream
        // source.
        potentialFormatKey = KeyTools.createKey(
            CameraKey.KeyPhotoFileFormat,
            0,
            index.value(),
            lensType.value(),
            0
        )
        potentialFormatKey?.let { key ->
            key.listen(this) { value: PhotoFileFormat? ->
                _imageFormat.value = value ?: PhotoFileFormat.UNKNOWN
                // Emits the value just stored, so StateFlow and Rx readers always see the same
                // format.
                _imageFormatStream.onNext(_imageFormat.value)
            }
        }
    }

    fun setupCameraFocusListener(
        index: ComponentIndexType,
        lensType: CameraLensType
    ) {
        // All five focus keys share the caller's component index and lens; their listeners keep
        // the focus StateFlows in step with that lens only.
        isAFCSupportedKey = KeyTools.createCameraKey(
            CameraKey.KeyIsAFCSupported,
            index,
            lensType
        )
        cameraFocusKey = KeyTools.createCameraKey(
            CameraKey.KeyCameraFocusMode,
            index,
            lensType
        )
        cameraFocusMaxKey = KeyTools.createCameraKey(
            CameraKey.KeyCameraFocusRingMaxValue,
            index,
            lensType
        )
        cameraFocusMinKey = KeyTools.createCameraKey(
            CameraKey.KeyCameraFocusRingMinValue,
            index,
            lensType
        )
        cameraFocusCurrentKey = KeyTools.createCameraKey(
            CameraKey.KeyCameraFocusRingValue,
            index,
            lensType
        )
        isAFCSupportedKey?.let {
            it.listen(this) { isSupported: Boolean? ->
                _isAFCSupported.value = isSupported ?: false
            }
        }
        cameraFocusKey?.let {
            it.listen(this) { value: CameraFocusMode? ->
                _cameraFocusMode.value = value ?: CameraFocusMode.UNKNOWN
            }
        }
        cameraFocusMaxKey?.let {
            it.listen(this) { value: Int? ->
                _cameraFocusMax.value = value ?: 0
            }
        }
        cameraFocusMinKey?.let {
            it.listen(this) { value: Int? ->
                _cameraFocusMin.value = value ?: 0
            }
        }
        cameraFocusCurrentKey?.let {
            it.listen(this) { value: Int? ->
                _cameraFocusCurrent.value = value ?: 0
            }
        }
    }

    fun cancelFocusMode() {
        // Releases the listeners of the focus keys most recently created by
        // setupCameraFocusListener; the key fields themselves stay set.
        cameraFocusKey?.let { KeyManager.getInstance().cancelListen(it, this) }
        cameraFocusMaxKey?.let { KeyManager.getInstance().cancelListen(it) }
        cameraFocusMinKey?.let { KeyManager.getInstance().cancelListen(it) }
        cameraFocusCurrentKey?.let { KeyManager.getInstance().cancelListen(it) }
        isAFCSupportedKey?.let { KeyManager.getInstance().cancelListen(it) }
    }

    fun setupMechanicalListener(
        index: ComponentIndexType,
        lensType: CameraLensType
    ) {
        // Any earlier pair of mechanical shutter listeners is dropped before new keys are built,
        // so switching lens leaves one listener per value.
        mechanicalShutterKey?.let { KeyManager.getInstance().cancelListen(it) }
        mechanicalShutterSupportedKey?.let { KeyManager.getInstance().cancelListen(it) }
        mechanicalShutterKey = KeyTools.createCameraKey(
            CameraKey.KeyMechanicalShutterEnabled,
            index,
            lensType
        )
        mechanicalShutterSupportedKey = KeyTools.createCameraKey(
            CameraKey.KeyIsMechanialShutterSupported,
            index,
            lensType
        )

        mechanicalShutterKey?.let { key ->
            key.listen(this) { value: Boolean? ->
                _mechanicalShutterEnabled.value = value ?: false
            }
        }
        mechanicalShutterSupportedKey?.let { key ->
            key.listen(this) { value: Boolean? ->
                _mechanicalShutterSupported.value = value ?: false
            }
        }
    }

    fun resetFormatToJpeg() {
        // Writes JPEG only to the lens last given to setupPhotoFileFormatListener, and does
        // nothing before that call; no callback is given, so the result is not reported.
        potentialFormatKey?.let { it.set(PhotoFileFormat.JPEG) }
    }

    fun cancelPhotoFileFormat() {
        potentialFormatKey?.let { KeyManager.getInstance().cancelListen(it) }
    }

    /**
     * Attached each time the connection listener reports true; every stream-source change sets
     * cameraSource and lensType together.
     */
    private fun setupCameraListeners() {
        val cameraSourceKey =
            KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource)
        KeyManager.getInstance().listen(
            cameraSourceKey,
            SetupCameraListenersCallback()
        ) { _: CameraVideoStreamSourceType?, value: CameraVideoStreamSourceType? ->
            value?.let {
                _cameraSource.value = value

                // Sources not listed fall back to CAMERA_LENS_DEFAULT; for example INFRARED_CAMERA
                // maps to CAMERA_LENS_THERMAL and WIDE_CAMERA to CAMERA_LENS_WIDE.
                _lensType.value = when (value) {
                    CameraVideoStreamSourceType.WIDE_CAMERA -> CameraLensType.CAMERA_LENS_WIDE
                    CameraVideoStreamSourceType.ZOOM_CAMERA -> CameraLensType.CAMERA_LENS_ZOOM
                    CameraVideoStreamSourceType.INFRARED_CAMERA -> CameraLensType.CAMERA_LENS_THERMAL
                    CameraVideoStreamSourceType.NDVI_CAMERA -> CameraLensType.CAMERA_LENS_MS_NDVI
                    CameraVideoStreamSourceType.MS_G_CAMERA -> CameraLensType.CAMERA_LENS_MS_G
                    CameraVideoStreamSourceType.MS_R_CAMERA -> CameraLensType.CAMERA_LENS_MS_R
                    CameraVideoStreamSourceType.MS_RE_CAMERA -> CameraLensType.CAMERA_LENS_MS_RE
                    CameraVideoStreamSourceType.MS_NIR_CAMERA -> CameraLensType.CAMERA_LENS_MS_NIR
                    CameraVideoStreamSourceType.RGB_CAMERA -> CameraLensType.CAMERA_LENS_RGB
                    else -> CameraLensType.CAMERA_LENS_DEFAULT
                }

                // Skipping infrared keeps the visible source that toggleIRCurrentCamera returns
                // to; for example wide, then zoom, then infrared leaves originalCameraSource at
                // zoom.
                if (value != CameraVideoStreamSourceType.INFRARED_CAMERA) {
                    originalCameraSource = value
                }
            }
        }
    }

    /**
     * Cancels the connection key and every key in keys; keys created by the on-demand setup
     * methods and the stream-source key from setupCameraListeners are not in that list.
     */
    internal fun removeListeners() {
        KeyManager.getInstance().cancelListen(cameraConnectionKey)

        keys.forEach { key -> KeyManager.getInstance().cancelListen(key) }
    }

    /**
     * Changes the zoom by granular steps ranging from 0.4x to 25.6x
     * @param adjustment The zoom adjustment direction
     * @return the error if there is any.
     */
    suspend fun granularAdjustZoom(adjustment: Adjustment): DroneError? {
        // Zoom works only on the zoom or infrared source; for any other source getZoomKeys gives
        // null and the ratio error comes back.
        val keys =
            getZoomKeys() ?: return getDroneError(R.string.zoom_ratio_error)
        val value = KeyManager.getInstance().getValue(keys.first) as Double?
            ?: return getDroneError(R.string.zoom_ratio_error)

        val range = KeyManager.getInstance().getValue(keys.second) as ZoomRatiosRange?
            ?: return getDroneError(R.string.zoom_ratio_range_error)

        // An empty gear list would make first() and last() below throw, so it is turned into an
        // error first.
        if (range.gears.isEmpty()) return getDroneError(R.string.zoom_ratio_range_empty_error)

        val zoom = when (adjustment) {
            // The step grows with the current ratio; for example 5.0 gets a step of 0.8 and
            // becomes 5.8, capped at the highest gear.
            Adjustment.Increment -> {
                val amount = value + getGranularAdjustment(value)
                amount.coerceAtMost(range.gears.last().toDouble())

            }

            // For example 4.0 minus its step of 0.8 gives 3.2, and nothing goes below the lowest
            // gear.
            Adjustment.Decrement -> {
                val amount = value - getGranularAdjustment(value)
                amount.coerceAtLeast(range.gears.first().toDouble())
            }
        }

        // Suspends until the callback holding the continuation resumes it; the returned error, if
        // any, comes from that callback.
        return suspendCancellableCoroutine { continuation ->
            KeyManager.getInstance().setValue(
                keys.first,
                zoom,
                GranularAdjustZoomCallback(
                    continuation
                )
            )
        }
    }

    /**
     * Moves between the discrete gears reported by the range key instead of applying a fixed step.
     */
    suspend fun adjustZoom(adjustment: Adjustment): DroneError? {
        val keys =
            getZoomKeys() ?: return getDroneError(R.string.zoom_ratio_error)

        val value = KeyManager.getInstance().getValue(keys.first) as Double?
            ?: return getDroneError(R.string.zoom_ratio_error)

        val range = KeyManager.getInstance().getValue(keys.second) as ZoomRatiosRange?
            ?: return getDroneError(R.string.zoom_ratio_range_error)

        if (range.gears.isEmpty()) return getDroneError(R.string.zoom_ratio_range_empty_error)

        val zoom = when (adjustment) {
            Adjustment.Increment -> {
                // First gear at or above the current ratio, then one gear past it; with gears [1,
                // 2, 4, 8], a ratio of 2 goes to 4 and a ratio of 3 goes to 8. A ratio above every
                // gear, or already on the top gear, stays on the top gear.
                val closest = range.gears.indexOfFirst { it >= value }
                if (closest == -1 || closest == range.gears.size - 1)
                    range.gears.last()
                else range.gears[closest + 1]
            }

            Adjustment.Decrement -> {
                // Last gear at or below the current ratio, then one gear before it; with gears [1,
                // 2, 4, 8], a ratio of 3 goes to 1 and a ratio of 4 goes to 2. A ratio below every
                // gear, or on the lowest gear, goes to the lowest gear.
                val closest = range.gears.indexOfLast { it <= value }
                if (closest == -1 || closest == 0) range.gears.first()
                else range.gears[closest - 1]
            }
        }

        // The gear value is converted to Double to match the type of the ratio key it is written
        // to.
        return suspendCancellableCoroutine { continuation ->
            KeyManager.getInstance().setValue(
                keys.first,
                zoom.toDouble(),
                AdjustZoomCallback(
                    continuation
                )
            )
        }
    }

    suspend fun adjustEv(adjustment: Adjustment): DroneError? {
        // Both EV keys follow the lens that getCurrentLens picks from the live stream source.
        val currentEvKey =
            KeyTools.createCameraKey(
                CameraKey.KeyExposureCompensation,
                ComponentIndexType.LEFT_OR_MAIN,
                getCurrentLens()
            )

        val range =
            KeyTools.createCameraKey(
                CameraKey.KeyExposureCompensationRange,
                ComponentIndexType.LEFT_OR_MAIN,
                getCurrentLens()
            )

        val evRange = KeyManager.getInstance().getValue(range) as List<CameraExposureCompensation>?
            ?: return getDroneError(R.string.ev_range_error)

        val currentEv = KeyManager.getInstance().getValue(currentEvKey) as CameraExposureCompensation?
            ?: return getDroneError(R.string.ev_error)

        if (evRange.isEmpty()) return getDroneError(R.string.ev_range_error)

        // Steps one entry through the camera's list of allowed EV values; a current value missing
        // from the list jumps to the last entry on Increment and the first on Decrement.
        val ev = when (adjustment) {
            Adjustment.Increment -> {
                val index = evRange.indexOfFirst { ev -> ev == currentEv }
                if (index == -1 || index == evRange.size - 1)
                    evRange.last()
                else evRange[index + 1]
            }

            Adjustment.Decrement -> {
                val index = evRange.indexOfFirst { ev -> ev == currentEv }
                if (index == -1 || index == 0)
                    evRange.first()
                else evRange[index - 1]
            }
        }
        return suspendCancellableCoroutine { continuation ->
            KeyManager.getInstance().setValue(
                currentEvKey,
                ev,
                AdjustEvCallback(
                    continuation
                )
            )
        }
    }

    /**
     * All four settings are written in order whatever happens to the earlier ones, and only the
     * first error met in that order is returned, so later failures are not reported if an earlier
     * one failed.
     */
    suspend fun centerMetering(): DroneError? {
        val exposureModeError = setExposureMode()
        val aeLockError = setAeLock(false)
        val meteringModeError = setMeteringMode()
        val spotError = setMeteringSpot()

        return exposureModeError ?: aeLockError ?: meteringModeError ?: spotError
    }

    suspend fun centerAutoFocus(): DroneError? {
        // These keys use the default component and lens, unlike the setters here that follow
        // getCurrentLens.
        val minKey = KeyTools.createKey(
            CameraKey.KeyCameraFocusRingMinValue
        )
        val maxKey = KeyTools.createKey(
            CameraKey.KeyCameraFocusRingMaxValue
        )

        val minFocus =
            KeyManager.getInstance().getValue(minKey) as Int? ?: return getDroneError(
                R.string.focus_min_error
            )
        val maxFocus =
            KeyManager.getInstance().getValue(maxKey) as Int? ?: return getDroneError(
                R.string.focus_max_error
            )

        // Integer midpoint of the focus ring; for example min 0 and max 99 give 0 + 99 / 2 = 49.
        val middleFocus = minFocus + ((maxFocus - minFocus) / 2)

        // Focus mode is switched to manual before the ring is written, and both are always tried;
        // the mode error takes priority over the ring error.
        val focusModeError = setFocusMode()
        val focusRingError = setFocusRing(middleFocus)

        return focusModeError ?: focusRingError
    }

    suspend fun toggleAELock(): DroneError? {
        // The error from switching to program exposure is not checked; only the AE-lock write
        // decides the result.
        setExposureMode()

        val toggleAEKey = KeyTools.createKey(CameraKey.KeyAELockEnabled)

        // An unreadable lock state counts as off, so the toggle then turns the lock on.
        val isEnabled = KeyManager.getInstance().getValue(toggleAEKey) as Boolean? ?: false

        return setAeLock(!isEnabled)
    }

    suspend fun toggleFocus(): DroneError? {
        val key = KeyTools.createCameraKey(
            CameraKey.KeyCameraFocusMode,
            ComponentIndexType.LEFT_OR_MAIN,
            getCurrentLens()
        )

        val focus = KeyManager.getInstance().getValue(key) as CameraFocusMode?
            ?: return getDroneError(R.string.focus_mode_error)

        // Manual goes to AF; every other mode, including continuous AF, goes to manual.
        val focusMode = when (focus) {
            CameraFocusMode.MANUAL -> CameraFocusMode.AF
            else -> CameraFocusMode.MANUAL
        }

        return setFocusMode(focusMode)
    }

    /**
     * Only the Mavic 3 Enterprise series is handled; any other product, or an unreadable product
     * type, returns without changing anything.
     */
    fun setThermalCameraFrameRate(frameRate: VideoFrameRate = VideoFrameRate.RATE_30FPS) {
        val productType = ProductKey.KeyProductType.create().get() as ProductType? ?: return

        if (productType != ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES) return

        // Set the source to the thermal camera
        val sourceKey = KeyTools.createKey(
            CameraKey.KeyLiveViewCameraSource,
            ComponentIndexType.LEFT_OR_MAIN
        )
        // These writes are issued one after another without waiting; with a null callback their
        // results are not reported.
        KeyManager.getInstance()
            .setValue(sourceKey, LiveViewSourceCameraType.INFRARED_CAMERA, null)

        // set the camera to recording mode
        val recordingModeKey =
            KeyTools.createKey(
                CameraKey.KeyCameraWorkMode,
                ComponentIndexType.LEFT_OR_MAIN
            )
        KeyManager.getInstance().setValue(recordingModeKey, CameraWorkMode.RECORD_VIDEO, null)

        // Get the supported frame rates
        val availableFrameRateKey =
            KeyTools.createCameraKey(
                CameraKey.KeyVideoResolutionFrameRateRange,
                ComponentIndexType.LEFT_OR_MAIN,
                CameraLensType.CAMERA_LENS_THERMAL
            )
        // The supported range goes only to its callback and does not affect the frame rate written
        // below, which is always paired with 640x512.
        KeyManager.getInstance().getValue(availableFrameRateKey, SetThermalCameraFrameRateCallback())

        // Set the frame rate
        val setFrameRateKey = KeyTools.createCameraKey(
            CameraKey.KeyVideoResolutionFrameRate,
            ComponentIndexType.LEFT_OR_MAIN,
            CameraLensType.CAMERA_LENS_THERMAL
        )
        KeyManager.getInstance().setValue(
            setFrameRateKey,
            VideoResolutionFrameRate(
                VideoResolution.RESOLUTION_640x512,
                frameRate,
            ),
            SetThermalCameraFrameRateLogCallback()
        )
    }

    suspend fun switchThermalModes(): DroneError? {
        val key =
            KeyTools.createCameraKey(
                CameraKey.KeyThermalDisplayMode,
                ComponentIndexType.LEFT_OR_MAIN,
                CameraLensType.CAMERA_LENS_THERMAL
            )
        val mode = KeyManager.getInstance().getValue(key) as ThermalDisplayMode?
            ?: return getDroneError(R.string.thermal_display_mode_error)

        // Thermal-only goes to picture-in-picture; any other mode goes back to thermal-only.
        val newMode = when (mode) {
            ThermalDisplayMode.THERMAL_ONLY -> ThermalDisplayMode.PIP
            else -> ThermalDisplayMode.THERMAL_ONLY
        }

        return setThermalDisplayMode(newMode)
    }

    suspend fun toggleWideZoomCamera(): DroneError? {
        val cameraSourceKey =
            KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource)

        val currentSource = KeyManager.getInstance()
            .getValue(cameraSourceKey) as CameraVideoStreamSourceType? ?: return getDroneError(
            R.string.camera_source_error
        )

        // Any source other than wide, including infrared or zoom, switches to wide; only wide
        // switches to zoom.
        val newSource = when (currentSource) {
            CameraVideoStreamSourceType.WIDE_CAMERA -> CameraVideoStreamSourceType.ZOOM_CAMERA
            else -> CameraVideoStreamSourceType.WIDE_CAMERA
        }

        return setCameraSource(newSource)
    }

    suspend fun toggleIRCurrentCamera(): DroneError? {
        val cameraSourceKey =
            KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource)

        val currentSource = KeyManager.getInstance()
            .getValue(cameraSourceKey) as CameraVideoStreamSourceType? ?: return getDroneError(
            R.string.camera_source_error
        )

        // On the recorded visible source this switches to infrared; from any other source,
        // infrared or not, it returns to originalCameraSource.
        val newSource = when (currentSource) {
            originalCameraSource -> CameraVideoStreamSourceType.INFRARED_CAMERA
            else -> originalCameraSource
        }

        return setCameraSource(newSource)
    }

    suspend fun cycleThermalPalette(): DroneError? {
        val paletteRangeKey = KeyTools.createCameraKey(
            CameraKey.KeyThermalPaletteRange,
            ComponentIndexType.LEFT_OR_MAIN,
            CameraLensType.CAMERA_LENS_THERMAL
        )
        val currentPaletteKey = KeyTools.createCameraKey(
            CameraKey.KeyThermalPalette,
            ComponentIndexType.LEFT_OR_MAIN,
            CameraLensType.CAMERA_LENS_THERMAL
        )

        val currentPalette = KeyManager.getInstance()
            .getValue(currentPaletteKey) as CameraThermalPalette? ?: return getDroneError(
            R.string.thermal_palette_error
        )

        val paletteRange =
            KeyManager.getInstance().getValue(paletteRangeKey) as List<CameraThermalPalette>?
                ?: return getDroneError(R.string.thermal_palette_range_error)

        // Palettes reported by the camera minus invalidThermalOptions, in the camera's order.
        val validOptions = paletteRange.filterNot { it in invalidThermalOptions }

        val index = validOptions.indexOfFirst { it == currentPalette }

        // Wraps to the first valid palette after the last one, and also when the current palette
        // is filtered out or missing; for example with [A, B, C], C goes to A.
        val newPalette = if (index == validOptions.size - 1 || index == -1) {
            validOptions[0]
        } else validOptions[index + 1]

        return setThermalPalette(newPalette)
    }

    fun setCameraMode(cameraMode: CameraMode) {
        // The current mode is read synchronously and written only when it differs, so repeated
        // calls send no redundant write.
        CameraKey.KeyCameraMode.create().apply {
            if (get() != cameraMode) set(cameraMode)
        }
    }

    fun toggleVideoCaption() {
        // Forces normal video mode first, so the caption flag is toggled in that mode.
        setCameraMode(CameraMode.VIDEO_NORMAL)
        CameraKey.KeyCameraVideoCaptionEnabled.create().apply {
            // An unreadable flag counts as off, so the toggle then turns it on.
            val isEnabled = get() as Boolean? ?: false
            set(!isEnabled)
        }
    }

    fun toggleMechanicalEnabled() {
        CameraKey.KeyMechanicalShutterEnabled.create().apply {
            // Uses the default mechanical-shutter key, not the lens-specific key built in
            // setupMechanicalListener; an unreadable value counts as off.
            val isEnabled = get() as Boolean? ?: false
            set(!isEnabled)
        }
    }

    fun toggleLedsOffWhileShooting() {
        // When the mode cannot be read nothing is written.
        val ledMode =
            ledsOffWhileShootingKey.get() as AutoTurnOffLEDMode? ?: return

        // Disabled goes to all LEDs off; any other mode goes to disabled, matching the listener
        // that treats every non-disabled mode as on.
        val mode = if (ledMode == AutoTurnOffLEDMode.DISABLED)
            AutoTurnOffLEDMode.ALL_LEDS
        else AutoTurnOffLEDMode.DISABLED

        ledsOffWhileShootingKey.set(mode)
    }

    fun toggleLockGimbalWhileShooting() {
        // When the setting cannot be read nothing is written.
        val lockGimbal = lockGimbalWhileShootingKey.get() as Boolean?

        if (lockGimbal != null)
            lockGimbalWhileShootingKey.set(!lockGimbal)
    }

    fun toggleWatermarkEnabled() {
        val isEnabled =
            watermarkSettingsEnabledKey.get() as CameraWatermarkSettings? ?: return
        // Treated as on only when photos and videos are both on, so a mixed state toggles to all
        // on.
        val enabled = isEnabled.enabledForPhotos && isEnabled.enabledForVideos
        // A fresh settings object is written with photos, live view and videos all set to the
        // opposite value; its other fields keep their defaults.
        watermarkSettingsEnabledKey.set(CameraWatermarkSettings().apply {
            enabledForPhotos = !enabled
            enabledForLiveView = !enabled
            enabledForVideos = !enabled
        })
    }

    /**
     * Each argument left null keeps its previous value in the cached content; only the non-null
     * ones change it before the whole object is written back.
     */
    fun updateWaterMarkSettings(
        model: Boolean? = null,
        sn: Boolean? = null,
        date: Boolean? = null,
        coordinates: Boolean? = null,
        customTextEnabled: Boolean? = null,
        customText: String? = null,
        position: ControlLocation? = null
    ) {
        // Before the listener has delivered content, the edit starts from a default object instead
        // of the camera's settings.
        val settings = internalWatermarkContent ?: WatermarkDisplayContentSettings()

        model?.let { settings.droneTypeEnabled = it }
        sn?.let { settings.droneSnEnabled = it }
        date?.let { settings.dateTimeEnabled = it }
        // One flag controls both the longitude-latitude and the altitude parts of the watermark.
        coordinates?.let {
            settings.gpsLonLatEnabled = it
            settings.gpsAltitudeEnabled = it
        }
        customTextEnabled?.let { settings.userCustomStringEnabled = it }

        position?.let { settings.screenLocation = it }

        // The cache is updated before the write, so the next call builds on these values even if
        // the listener reports something else.
        internalWatermarkContent = settings
        watermarkContentSettingsKey.set(settings)
        // The custom text is written through its own key, separate from the content settings and
        // only when given.
        customText?.let { CameraKey.KeyWatermarkUserCustomInfo.create().set(it) }
    }

    suspend fun resetCameraSettings(): DroneError? {
        return suspendCancellableCoroutine { continuation ->
            CameraKey.KeyResetCameraSetting.create().apply {
                // Suspends until the reset callback resumes the continuation with its result.
                KeyManager.getInstance().performAction(this, ResetCameraSettingsCallback(continuation))
            }
        }
    }

    suspend fun formatStorage(type: CameraStorageLocation = CameraStorageLocation.SDCARD): DroneError? {
        return suspendCancellableCoroutine { continuation ->
            CameraKey.KeyFormatStorage.create().apply {
                // Formats the chosen storage, the SD card by default, and suspends until the
                // callback resumes with the result.
                KeyManager.getInstance()
                    .performAction(this, type, FormatStorageCallback(continuation))
            }
        }
    }

    fun createFolder(name: String) {
        val namingRulesSettingsKey = KeyTools.createKey(
            CameraKey.KeyCustomExpandDirectoryNameSettings,
            0,
            ComponentIndexType.LEFT_OR_MAIN.value(),
            65534,
            0
        )

        // The given name is added at the end of the directory naming rule in UTF-8, without
        // forcing a new folder; the result goes only to CreateFolderCallback.
        val customRuleSettings = CustomExpandNameSettings().apply {
            customContent = name
            encodingType = EnCodingType.UTF8
            priority = 0
            forceCreateFolder = false
            relativePosition = RelativePosition.POSITION_END
        }

        KeyManager.getInstance().setValue(namingRulesSettingsKey, customRuleSettings, CreateFolderCallback())
    }

    /**
     * Sets the focus mode
     * @param focusMode the focus mode desired to set
     */
    private suspend fun setFocusMode(focusMode: CameraFocusMode = CameraFocusMode.MANUAL): DroneError? {
        // Every setter below follows the same pattern: build the key, write the value, and suspend
        // until the callback resumes with an optional error.
        return suspendCancellableCoroutine { continuation ->
            val key = KeyTools.createCameraKey(
                CameraKey.KeyCameraFocusMode,
                ComponentIndexType.LEFT_OR_MAIN,
                getCurrentLens()
            )

            KeyManager.getInstance().setValue(key, focusMode, SetFocusModeCallback(continuation))
        }
    }

    /**
     *  Set the focus ring value
     *  @param focus the value to set
     */
    private suspend fun setFocusRing(focus: Int): DroneError? {
        return suspendCancellableCoroutine { continuation ->
            val key = KeyTools.createKey(CameraKey.KeyCameraFocusRingValue)

            KeyManager.getInstance().setValue(key, focus, SetFocusRingCallback(continuation))
        }
    }

    /**
     * Sets the exposure mode
     * @param exposureMode the exposure mode desired to set
     */
    private suspend fun setExposureMode(exposureMode: CameraExposureMode = CameraExposureMode.PROGRAM): DroneError? {
        return suspendCancellableCoroutine { continuation ->
            val key = KeyTools.createCameraKey(
                CameraKey.KeyExposureMode,
                ComponentIndexType.LEFT_OR_MAIN,
                getCurrentLens()
            )

            KeyManager.getInstance()
                .setValue(key, exposureMode, SetExposureModeCallback(continuation))
        }
    }

    /**
     * Sets the ae lock
     * @param aeLock true if enabled false if disabled
     */
    private suspend fun setAeLock(aeLock: Boolean): DroneError? {
        return suspendCancellableCoroutine { continuation ->
            val key = KeyTools.createCameraKey(
                CameraKey.KeyAELockEnabled,
                ComponentIndexType.LEFT_OR_MAIN,
                getCurrentLens()
            )

            KeyManager.getInstance().setValue(key, aeLock, SetAeLockCallback(continuation))
        }
    }

    /**
     * Sets the metering mode
     * @param meteringMode the metering mode desired to set
     */
    private suspend fun setMeteringMode(meteringMode: CameraMeteringMode = CameraMeteringMode.CENTER): DroneError? {
        return suspendCancellableCoroutine { continuation ->
            val key = KeyTools.createCameraKey(
                CameraKey.KeyCameraMeteringMode,
                ComponentIndexType.LEFT_OR_MAIN,
                getCurrentLens()
            )

            KeyManager.getInstance().setValue(key, meteringMode, SetMeteringModeCallback(continuation))
        }
    }

    /**
     * Sets the metering spot
     * @param spot point to set the metering
     */
    private suspend fun setMeteringSpot(spot: DoublePoint2D = DoublePoint2D(0.5, 0.5)): DroneError? {
        // centerMetering relies on the default point here, which is the middle of the 0-to-1 range
        // on both axes.
        return suspendCancellableCoroutine { continuation ->
            val key = KeyTools.createCameraKey(
                CameraKey.KeySpotMeteringPoint,
                ComponentIndexType.LEFT_OR_MAIN,
                getCurrentLens()
            )

            KeyManager.getInstance().setValue(key, spot, SetMeteringSpotCallback(continuation))
        }
    }

    private fun getCurrentLens(): CameraLensType {
        // Only the zoom source maps to the zoom lens; wide, infrared, any other source or an
        // unreadable value all map to the wide lens.
        val cameraSource =
            KeyManager.getInstance().getValue(cameraSourceKey) as CameraVideoStreamSourceType?

        return if (cameraSource == CameraVideoStreamSourceType.ZOOM_CAMERA)
            CameraLensType.CAMERA_LENS_ZOOM
        else CameraLensType.CAMERA_LENS_WIDE
    }

    /**
     * Sets the thermal display mode
     * @param mode the mode to set to
     */
    private suspend fun setThermalDisplayMode(mode: ThermalDisplayMode): DroneError? {
        return suspendCancellableCoroutine { continuation ->
            val thermalDisplayModeKey =
                KeyTools.createCameraKey(
                    CameraKey.KeyThermalDisplayMode,
                    ComponentIndexType.LEFT_OR_MAIN,
                    CameraLensType.CAMERA_LENS_THERMAL
                )

            KeyManager.getInstance()
                .setValue(thermalDisplayModeKey, mode, SetThermalDisplayModeCallback(continuation))
        }
    }

    /**
     * Sets the camera source
     * @param cameraSource the source to set to
     */
    private suspend fun setCameraSource(cameraSource: CameraVideoStreamSourceType): DroneError? {
        return suspendCancellableCoroutine { continuation ->
            val key = KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource)

            KeyManager.getInstance().setValue(key, cameraSource, SetCameraSourceCallback(continuation))
        }
    }

    /**
     * Sets the thermal palette
     * @param palette the palette to set to
     */
    private suspend fun setThermalPalette(palette: CameraThermalPalette): DroneError? {
        return suspendCancellableCoroutine { continuation ->
            val thermalPaletteKey = KeyTools.createCameraKey(
                CameraKey.KeyThermalPalette,
                ComponentIndexType.LEFT_OR_MAIN,
                CameraLensType.CAMERA_LENS_THERMAL
            )

            KeyManager.getInstance().setValue(thermalPaletteKey, palette, SetThermalPaletteCallback(continuation))
        }
    }

    /**
     * Gives the current-ratio key and the range key for the active source, choosing the zoom-lens
     * keys or the thermal-lens keys; every other source gives null.
     */
    private fun getZoomKeys(): Pair<DJIKey<Double>, DJIKey<ZoomRatiosRange>>? {
        val cameraSource =
            KeyManager.getInstance().getValue(cameraSourceKey) as CameraVideoStreamSourceType?

        return when (cameraSource) {
            CameraVideoStreamSourceType.ZOOM_CAMERA -> {
                val currentZoomKey =
                    KeyTools.createCameraKey(
                        CameraKey.KeyCameraZoomRatios,
                        ComponentIndexType.LEFT_OR_MAIN,
                        CameraLensType.CAMERA_LENS_ZOOM
                    )
                val zoomRangeKey =
                    KeyTools.createCameraKey(
                        CameraKey.KeyCameraZoomRatiosRange,
                        ComponentIndexType.LEFT_OR_MAIN,
                        CameraLensType.CAMERA_LENS_ZOOM
                    )

                Pair(currentZoomKey, zoomRangeKey)
            }

            CameraVideoStreamSourceType.INFRARED_CAMERA -> {
                val currentZoomKey =
                    KeyTools.createCameraKey(
                        CameraKey.KeyThermalZoomRatios,
                        ComponentIndexType.LEFT_OR_MAIN,
                        CameraLensType.CAMERA_LENS_THERMAL
                    )
                val zoomRangeKey =
                    KeyTools.createCameraKey(
                        CameraKey.KeyThermalZoomRatiosRange,
                        ComponentIndexType.LEFT_OR_MAIN,
                        CameraLensType.CAMERA_LENS_THERMAL
                    )

                Pair(currentZoomKey, zoomRangeKey)
            }

            else -> null
        }
    }

    fun startPhotoShoot() {
        // Starts or stops shooting without waiting; results go only to the given callbacks.
        KeyManager.getInstance()
            .performAction(CameraKey.KeyStartShootPhoto.create(), StartPhotoShootCallback())
    }

    fun stopPhotoShoot() {
        KeyManager.getInstance()
            .performAction(CameraKey.KeyStopShootPhoto.create(), StopPhotoShootCallback())
    }

    fun stopRecordingVideo() {
        KeyManager.getInstance()
            .performAction(CameraKey.KeyStopRecord.create(), StopRecordingVideoCallback())
    }

    fun setCameraInfo(camera: CameraComponent?) {
        _cameraInfo.value = camera
    }

    /**
     * Listens to the camera type of a specific component and lens and writes to the same
     * _cameraType as the general listener in setupListeners; this key is not added to keys.
     */
    fun updateCameraType(index: ComponentIndexType, lensType: CameraLensType) {
        val key = KeyTools.createCameraKey(
            CameraKey.KeyCameraType,
            index,
            lensType
        )

        key.listen(this) {
            _cameraType.value = it ?: CameraType.NOT_SUPPORTED
        }
    }

    fun getAvailableStreamModes(): List<StreamType> {
        // The aircraft camera is always offered; screen duplication is added only on API level 29
        // or higher.
        val modes = mutableListOf(StreamType.AircraftCamera)
        if (Build.VERSION.SDK_INT >= 29) modes.add(StreamType.DuplicateScreen)

        return modes
    }

    private suspend fun getAvailableCameraStreams() {
        // Runs again on every camera type change and replaces the whole list, so readers always
        // get the streams for the latest type.
        _cameraType.collect {
            val name = CameraUtil.getCameraDisplayName(it)
            val wide = StreamComponent(ComponentIndexType.LEFT_OR_MAIN, name!!)

            val components = mutableListOf<StreamCamera>(StreamCamera.Single(wide))
            // The three H20 models add an FPV stream, shown alone and in both pairings with the
            // main camera; for example H20T gives Single(main), Duo(main, FPV), Duo(FPV, main) and
            // Single(FPV). Every other type gives only Single(main).
            when (it) {
                CameraType.ZENMUSE_H20,
                CameraType.ZENMUSE_H20T,
                CameraType.ZENMUSE_H20N -> {
                    val fpv = StreamComponent(ComponentIndexType.FPV, "FPV")
                    components.add(StreamCamera.Duo(wide, fpv))
                    components.add(StreamCamera.Duo(fpv, wide))
                    components.add(StreamCamera.Single(fpv))
                }

                else -> Unit
            }

            _availableCameraStreams.emit(components)
        }
    }

    /**
     * True only for a camera type listed in mechanicalShutterAircraft with this lens among its
     * lenses, which today means only the M3E wide lens.
     */
    fun isMechanicalSupported(cameraType: CameraType, lensType: CameraLensType): Boolean {
        return mechanicalShutterAircraft[cameraType]?.contains(lensType) ?: false
    }

    /**
     * The zoom step doubles with each band of the current ratio; for example 3.0 gives 0.4, 10.0
     * gives 1.6 and 20.0 gives 3.2, and 128 or more gives 25.6.
     */
    private fun getGranularAdjustment(ratio: Double): Double {
        return when {
            ratio < 4.0 -> 0.4
            ratio in 4.0..7.99999 -> 0.8
            ratio in 8.0..15.99999 -> 1.6
            ratio in 16.0..31.99999 -> 3.2
            ratio in 32.0..63.99999 -> 6.4
            ratio in 64.0..127.999999 -> 12.8
            else -> 25.6
        }
    }
}
