/*
 * Exposes the thermal lens state behind an isotherm range control as observable processors, and
 * writes new isotherm bounds back to the camera. inSetup binds each processor to a camera key for
 * the thermal lens at cameraIndex, and binds the temperature unit to a global preference key, so
 * widgets can subscribe once setup has run. The two setters only write a key; the matching
 * processors change through those bindings. Until a key reports, each processor holds its seed
 * value, such as 0 for both bounds or UNKNOWN for palette and gain mode.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.ThermalAreaMetersureTemperature
import dji.sdk.keyvalue.value.camera.ThermalGainMode
import dji.sdk.keyvalue.value.camera.ThermalGainModeTemperatureRange
import dji.sdk.keyvalue.value.common.CameraLensType.CAMERA_LENS_THERMAL
import dji.v5.et.createCamera
import dji.v5.et.set
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.GlobalPreferenceKeys
import dji.v5.ux.core.communication.GlobalPreferencesInterface
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import dji.v5.ux.core.util.UnitConversionUtil.TemperatureUnitType

class IsothermRangeWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore,
    private val preferencesManager: GlobalPreferencesInterface?
) : CameraWidgetModel(djiSdkModel, keyedStore) {
    //region Fields
    val paletteGainRangeProcessor: DataProcessor<ThermalGainModeTemperatureRange> =
        DataProcessor.create(
            ThermalGainModeTemperatureRange()
        )

    val paletteGainModeProcessor: DataProcessor<ThermalGainMode> =
        DataProcessor.create(
            ThermalGainMode.UNKNOWN
        )

    val isothermEnabledProcessor: DataProcessor<Boolean> =
        DataProcessor.create(false)

    val temperatureUnitProcessor: DataProcessor<TemperatureUnitType> =
        DataProcessor.create(
            TemperatureUnitType.CELSIUS
        )

    val lowerIsothermValueProcessor: DataProcessor<Int> = DataProcessor.create(0)
    val upperIsothermValueProcessor: DataProcessor<Int> = DataProcessor.create(0)

    val areaTemperatureProcessor: DataProcessor<ThermalAreaMetersureTemperature> =
        DataProcessor.create(ThermalAreaMetersureTemperature())

    val paletteProcessor: DataProcessor<CameraThermalPalette> = DataProcessor.create(
        CameraThermalPalette.UNKNOWN
    )
    //endregion

    //region Lifecycle
    override fun inSetup() {
        // Ties temperatureUnitProcessor to the global unit preference, so the CELSIUS seed is
        // replaced when that preference changes.
        bindDataProcessor(
            GlobalPreferenceKeys.create("TemperatureUnitType"),
            temperatureUnitProcessor
        )

        // The listener is set up before the unit is read, and the current unit is then pushed at
        // once so the processor does not stay on CELSIUS until the next change. With a null
        // manager, both steps are skipped and the value comes only from the preference binding.
        preferencesManager?.setUpListener()
        preferencesManager?.let { temperatureUnitProcessor.onNext(preferencesManager.temperatureUnitType) }

        // Every key bound below is built for the thermal lens of the camera at cameraIndex.
        bindDataProcessor<ThermalAreaMetersureTemperature>(
            KeyTools.createCameraKey(
                CameraKey.KeyThermalRegionMetersureTemperature,
                cameraIndex,
                CAMERA_LENS_THERMAL
            ), areaTemperatureProcessor
        )
        bindDataProcessor(
            CameraKey.KeyThermalGainModeTemperatureRange.createCamera(
                cameraIndex,
                CAMERA_LENS_THERMAL
            ), paletteGainRangeProcessor
        )
        bindDataProcessor(
            CameraKey.KeyThermalPalette.createCamera(
                cameraIndex,
                CAMERA_LENS_THERMAL
            ), paletteProcessor
        )
        bindDataProcessor(
            CameraKey.KeyThermalIsothermEnabled.createCamera(
                cameraIndex,
                CAMERA_LENS_THERMAL
            ), isothermEnabledProcessor
        )
        bindDataProcessor(
            CameraKey.KeyThermalGainMode.createCamera(
                cameraIndex,
                CAMERA_LENS_THERMAL
            ), paletteGainModeProcessor
        )

        bindDataProcessor(
            CameraKey.KeyThermalIsothermLowerValue.createCamera(
                cameraIndex,
                CAMERA_LENS_THERMAL
            ), lowerIsothermValueProcessor
        )
        bindDataProcessor(
            CameraKey.KeyThermalIsothermUpperValue.createCamera(
                cameraIndex,
                CAMERA_LENS_THERMAL
            ), upperIsothermValueProcessor
        )
    }

    override fun inCleanup() {
        // Nothing to clean up
    }
    //endregion

    //region Actions

    fun setLowerThermalRange(value: Int) {
        // Writes the lower bound as given, with no check against the upper bound or the gain
        // range. lowerIsothermValueProcessor changes only when the camera reports the key back.
        CameraKey.KeyThermalIsothermLowerValue.createCamera(
            cameraIndex,
            CAMERA_LENS_THERMAL
        ).set(value)
    }

    fun setUpperThermalRange(value: Int) {
        // Same path as setLowerThermalRange for the upper key; neither setter compares the two
        // bounds.
        CameraKey.KeyThermalIsothermUpperValue.createCamera(
            cameraIndex,
            CAMERA_LENS_THERMAL
        ).set(value)
    }
    //endregion


}
