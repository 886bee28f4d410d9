/*
 * Supplies the palette bar's data by binding SDK camera keys and a global preference key to
 * DataProcessors. inSetup binds the palette, the isotherm flag and the temperature unit, with the
 * camera keys on the thermal lens. initRegion switches the camera to region measurement, sets the
 * measured area, and only then binds the region temperature reading. Each processor starts with a
 * default (UNKNOWN palette, Celsius, isotherm off, an empty temperature object), so subscribers
 * get a value before the camera answers.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_bar

import android.util.Log

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.ThermalAreaMetersureTemperature
import dji.sdk.keyvalue.value.camera.ThermalTemperatureMeasureMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.DoubleRect
import dji.v5.et.createCamera
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.GlobalPreferenceKeys
import dji.v5.ux.core.communication.GlobalPreferencesInterface
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import dji.v5.ux.core.util.UnitConversionUtil

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class ThermalPaletteBarPanelModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore,
    private val preferencesManager: GlobalPreferencesInterface?
) : CameraWidgetModel(djiSdkModel, keyedStore) {

    companion object {
        private const val TAG = "ThermalPaletteBarPanelModel"
    }

    /**
     * Written only by the binding that initRegion adds after both region settings succeed, so
     * until then subscribers see the empty default.
     */
    private val areaTemperatureProcessor: DataProcessor<ThermalAreaMetersureTemperature> =
        DataProcessor.create(ThermalAreaMetersureTemperature())
    private val paletteProcessor: DataProcessor<CameraThermalPalette> =
        DataProcessor.create(CameraThermalPalette.UNKNOWN)
    val temperatureUnitProcessor: DataProcessor<UnitConversionUtil.TemperatureUnitType> =
        DataProcessor.create(UnitConversionUtil.TemperatureUnitType.CELSIUS)
    /**
     * Public so the panel can combine it with the palette stream. Its default of false means the
     * isotherm branch is not taken before the camera reports.
     */
    val isothermEnabledProcessor: DataProcessor<Boolean> =
        DataProcessor.create(false)

    val areaTemperature: Flowable<ThermalAreaMetersureTemperature>
        get() = areaTemperatureProcessor.toFlowable()

    val selectedPalette: Flowable<CameraThermalPalette>
        get() = paletteProcessor.toFlowable()

    /**
     * The camera keys use the lens CAMERA_LENS_THERMAL directly instead of the model's current
     * lens type, so the palette is read from the thermal lens whichever lens is selected.
     */
    override fun inSetup() {
        bindDataProcessor(
            GlobalPreferenceKeys.create("TemperatureUnitType"),
            temperatureUnitProcessor
        )
        bindDataProcessor(
            CameraKey.KeyThermalPalette.createCamera(
                cameraIndex,
                CameraLensType.CAMERA_LENS_THERMAL
            ),
            paletteProcessor
        )
        bindDataProcessor(
            CameraKey.KeyThermalIsothermEnabled.createCamera(
                cameraIndex,
                CameraLensType.CAMERA_LENS_THERMAL
            ),
            isothermEnabledProcessor
        )
        // With a preferences manager, the unit processor is filled right away from its current
        // value rather than waiting for the bound key to change.
        preferencesManager?.setUpListener()
        preferencesManager?.let { temperatureUnitProcessor.onNext(it.temperatureUnitType) }
    }

    /**
     * The steps run in order: the area is set only after the mode change completes, and the
     * temperature binding is added only after the area is set. A failure at either step is logged,
     * the empty error handler absorbs it, and the later steps do not run.
     */
    fun initRegion() {
        setModeRegion()
            .doOnComplete {
                setRegionFullscreen()
                    .doOnComplete {
                        bindDataProcessor(
                            KeyTools.createCameraKey(
                                CameraKey.KeyThermalRegionMetersureTemperature,
                                cameraIndex,
                                CameraLensType.CAMERA_LENS_THERMAL
                            ),
                            areaTemperatureProcessor
                        )
                    }
                    .doOnError { Log.d(TAG, "initRegion: Failed ot set region") }
                    .subscribe({}, {})
            }
            .doOnError { Log.d(TAG, "initRegion: Failed to set mode") }
            .subscribe({}, {})
    }

    private fun setModeRegion(): Completable {
        val mode = ThermalTemperatureMeasureMode.REGION
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyThermalTemperatureMeasureMode,
                cameraIndex,
                CameraLensType.CAMERA_LENS_THERMAL
            ),
            mode
        )
    }

    private fun setRegionFullscreen(): Completable {
        // The rectangle runs from 0,0 to 1,1, the whole frame if the SDK reads it as fractions.
        // The float literals are widened to Double, so the values are exact.
        val rect = DoubleRect(.0f.toDouble(), .0f.toDouble(), 1.0f.toDouble(), 1.0f.toDouble())
        return djiSdkModel.setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyThermalRegionMetersureArea,
                cameraIndex,
                CameraLensType.CAMERA_LENS_THERMAL
            ),
            rect
        )
    }

    /**
     * Nothing is released here; the bindings made with bindDataProcessor are left to
     * CameraWidgetModel.
     */
    override fun inCleanup() {
        // Do Nothing
    }
}
