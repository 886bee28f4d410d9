/*
 * Binds five thermal camera keys, addressed by the current camera index and lens type, to
 * DataProcessors and exposes them to the widget. Each processor holds a default (false, UNKNOWN,
 * 1.0 or an empty ZoomRatiosRange) until the bound key delivers a value. setZoomLevel writes the
 * thermal zoom ratio key through the SDK model and returns the resulting Completable for the
 * caller to subscribe to.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_zoom

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition
import dji.sdk.keyvalue.value.camera.ZoomRatiosRange
import dji.v5.et.createCamera
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

import io.reactivex.rxjava3.core.Completable

class ThermalZoomWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    CameraWidgetModel(djiSdkModel, keyedStore) {
    // region Fields
    private val linkZoomDataProcessor = DataProcessor.create(false)

    private val thermalPIPPositionProcessor = DataProcessor.create(ThermalPIPPosition.UNKNOWN)

    private val thermalDisplayMode = DataProcessor.create(ThermalDisplayMode.UNKNOWN)

    /**
     * Starting at 1.0 gives the label a ratio to show before the camera reports one.
     */
    private val zoomLevelProcessor = DataProcessor.create(1.toDouble())

    /**
     * Until the range key reports, the widget's tap handler sees this default's gears.
     */
    private val zoomLevelRangeProcessor = DataProcessor.create(ZoomRatiosRange())
    // endregion

    // region Model lifecycle
    override fun inSetup() {
        // Every key is created with the cameraIndex and lensType in effect when inSetup runs.
        bindDataProcessor(
            CameraKey.KeyLinkZoomEnabled.createCamera(
                cameraIndex,
                lensType
            ),
            linkZoomDataProcessor
        )

        bindDataProcessor(
            CameraKey.KeyThermalPIPPosition.createCamera(
                cameraIndex,
                lensType
            ),
            thermalPIPPositionProcessor
        )

        bindDataProcessor(
            CameraKey.KeyThermalDisplayMode.createCamera(
                cameraIndex,
                lensType
            ),
            thermalDisplayMode
        )

        // setZoomLevel writes this same key, so the label follows whatever value the camera
        // reports back through this binding.
        bindDataProcessor(
            CameraKey.KeyThermalZoomRatios.createCamera(
                cameraIndex,
                lensType
            ),
            zoomLevelProcessor
        )

        bindDataProcessor(
            CameraKey.KeyThermalZoomRatiosRange.createCamera(
                cameraIndex,
                lensType
            ),
            zoomLevelRangeProcessor
        )
    }

    override fun inCleanup() {

    }
    // endregion

    fun getLinkZoomDataProcessor(): DataProcessor<Boolean> {
        return linkZoomDataProcessor
    }

    fun getThermalPIPPositionProcessor(): DataProcessor<ThermalPIPPosition> {
        return thermalPIPPositionProcessor
    }

    fun getThermalDisplayMode(): DataProcessor<ThermalDisplayMode> {
        return thermalDisplayMode
    }

    fun getZoomLevelProcessor(): DataProcessor<Double> {
        return zoomLevelProcessor
    }

    fun getZoomLevelRangeProcessor(): DataProcessor<ZoomRatiosRange> {
        return zoomLevelRangeProcessor
    }

    // region Actions
    fun setZoomLevel(level: Double): Completable {
        // No range check is made here; the widget passes a value taken from the reported gear
        // list.
        return djiSdkModel.setValue(
            CameraKey.KeyThermalZoomRatios.createCamera(
                cameraIndex,
                lensType
            ), level
        )
    }
    // endregion
}
