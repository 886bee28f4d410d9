/*
 * Reads four SDK values into processors and exposes them as Flowables: the camera's photo-format
 * range, its current format, its camera type and the product type. setFormat writes a new format
 * back through the SDK. The camera keys are built from the stored camera index and lens type when
 * setup runs, so updateCameraSource stores the new pair and restarts to rebind them. The range
 * feeds a second list, which the widget displays; on an M3T thermal lens that list is reduced to
 * radiometric JPEG alone.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.image_format

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Persistent logic for [ImageFormatWidget]
 */
class ImageFormatWidgetModel(
    val model: DJISDKModel,
    store: ObservableInMemoryKeyedStore
) : WidgetModel(model, store), ICameraIndex {

    /**
     * Defaults used until updateCameraSource is called: the main camera with the zoom lens.
     */
    private var _cameraIndex: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN
    private var _lensType: CameraLensType = CameraLensType.CAMERA_LENS_ZOOM

    /**
     * Holds the range exactly as the camera reports it.
     */
    private val imageFormatProcessor = DataProcessor.create(listOf<PhotoFileFormat>())
    /**
     * Filled only from the range callback in inSetup; this is the list the widget shows.
     */
    private val modifiedImageFormatProcessor = DataProcessor.create(listOf<PhotoFileFormat>())
    private val selectedFormatProcessor = DataProcessor.create(PhotoFileFormat.UNKNOWN)
    private val productTypeProcessor = DataProcessor.create(ProductType.UNKNOWN)
    /**
     * Starts at NOT_SUPPORTED, so the M3T filter stays off until the camera type key has reported.
     */
    private val cameraTypeProcessor = DataProcessor.create(CameraType.NOT_SUPPORTED)

    val imageFormats: Flowable<List<PhotoFileFormat>>
        get() = imageFormatProcessor.toFlowable()

    val modifiedImageFormats: Flowable<List<PhotoFileFormat>>
        get() = modifiedImageFormatProcessor.toFlowable()

    val productType: Flowable<ProductType>
        get() = productTypeProcessor.toFlowable()

    val selectedFormat: Flowable<PhotoFileFormat>
        get() = selectedFormatProcessor.toFlowable()

    /**
     * Bind the camera and product keys to the processors; an M3T thermal lens only offers radiometric JPEG
     */
    override fun inSetup() {
        // The callback runs on each new range value and reads the camera type's current value.
        // Only a new range value re-runs this choice, so a later camera-type value alone does not
        // change the displayed list.
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyPhotoFileFormatRange,
            0, _cameraIndex.value(), _lensType.value(), 0), imageFormatProcessor) {
            // Example: an M3T on its thermal lens that reports [JPEG, RAW] shows only
            // [RADIOMETRIC_JPEG]. Its other lenses, and all other camera types, pass the reported
            // list through unchanged.
            if (cameraTypeProcessor.value == CameraType.M3T && _lensType == CameraLensType.CAMERA_LENS_THERMAL) {
                modifiedImageFormatProcessor.onNext(listOf(PhotoFileFormat.RADIOMETRIC_JPEG))
            } else {
                modifiedImageFormatProcessor.onNext(it)
            }

        }
        // Keeps the selection in step with the camera, so a successful setFormat shows up here.
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyPhotoFileFormat,
            0, _cameraIndex.value(), _lensType.value(), 0), selectedFormatProcessor)
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyCameraType,
            0, _cameraIndex.value(), _lensType.value(), 0), cameraTypeProcessor)

        // The product type is not tied to a camera index or lens.
        bindDataProcessor(KeyTools.createKey(ProductKey.KeyProductType), productTypeProcessor)
    }


    override fun inCleanup() {
        // nothing to do
    }

    override fun getCameraIndex(): ComponentIndexType = _cameraIndex

    override fun getLensType(): CameraLensType = _lensType

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this._cameraIndex = cameraIndex
        this._lensType = lensType
        // restart re-runs setup, so the keys built in inSetup pick up the new index and lens.
        restart()
    }

    /**
     * The key is built on each call from the current index and lens, so the write goes to the
     * source set most recently.
     */
    fun setFormat(format: PhotoFileFormat): Completable = djiSdkModel.setValue(KeyTools.createCameraKey(
        CameraKey.KeyPhotoFileFormat, _cameraIndex, _lensType), format)

}
