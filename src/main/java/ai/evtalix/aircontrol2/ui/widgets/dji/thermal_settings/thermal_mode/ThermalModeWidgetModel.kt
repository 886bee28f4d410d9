/*
 * Binds the thermal lens's gain mode and its per-gain temperature range to data processors, and
 * writes a new gain mode through the SDK. Reads and writes both target CAMERA_LENS_THERMAL on the
 * current camera index, whatever lens type has been set.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.thermal_mode

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.value.camera.ThermalGainMode
import dji.sdk.keyvalue.value.camera.ThermalGainModeTemperatureRange
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.v5.et.createCamera
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Completable

class ThermalModeWidgetModel(djiSdkModel: DJISDKModel,
                             keyedStore: ObservableInMemoryKeyedStore)
    : CameraWidgetModel(djiSdkModel, keyedStore) {

    /**
     * Starts at UNKNOWN until the bound key reports a value; toggleThermalMode reads it to choose
     * the next mode.
     */
    val thermalMode = DataProcessor.create(ThermalGainMode.UNKNOWN)
    /**
     * Starts as an empty range until bound; the widget picks the low or high bounds from it
     * according to the current mode.
     */
    val thermalModeRange = DataProcessor.create(ThermalGainModeTemperatureRange())

    override fun inSetup() {
        bindDataProcessor(
            CameraKey.KeyThermalGainMode.createCamera(cameraIndex, CameraLensType.CAMERA_LENS_THERMAL),
            thermalMode)

        bindDataProcessor(
            CameraKey.KeyThermalGainModeTemperatureRange.createCamera(
                cameraIndex,
                CameraLensType.CAMERA_LENS_THERMAL),
            thermalModeRange)
    }

    fun toggleThermalMode(): Completable {
        // LOW and HIGH swap; UNKNOWN or any other value becomes LOW.
        val mode = when(thermalMode.value) {
            ThermalGainMode.LOW -> ThermalGainMode.HIGH
            ThermalGainMode.HIGH -> ThermalGainMode.LOW
            else -> ThermalGainMode.LOW
        }

        return setThermalMode(mode)
    }

    private fun setThermalMode(setMode: ThermalGainMode): Completable {
        // The returned Completable is the SDK write itself, and the widget waits on it to hide its
        // spinner or show an error.
        return djiSdkModel.setValue(CameraKey.KeyThermalGainMode.createCamera(
            cameraIndex,
            CameraLensType.CAMERA_LENS_THERMAL),
            setMode)
    }

    override fun inCleanup() { }
}
