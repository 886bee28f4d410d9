/*
 * Keeps a Boolean isotherm-enabled state for the camera and lets callers change it. Setup binds
 * the thermal-lens isotherm key for the current camera index to a processor that starts at false.
 * setIsothermStatus writes that same key through the SDK model. Both paths fix the lens to
 * thermal, so the lens type the widget selects never changes which key is used.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.thermal_popover

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.v5.et.createCamera
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

import io.reactivex.rxjava3.core.Completable

class ThermalPopoverViewWidgetModel(
    djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore
) : CameraWidgetModel(djiSdkModel, keyedStore) {
    /**
     * DataProcessor for keeping track of the isotherm enabled state
     */
    val isothermEnabledProcessor: DataProcessor<Boolean> = DataProcessor.create(false);

    //region Lifecycle
    @Override
    override fun inSetup() {
        // The binding happens in inSetup, so until setup runs the processor simply holds its
        // initial false.
        bindDataProcessor(
            CameraKey.KeyThermalIsothermEnabled.createCamera(cameraIndex, CameraLensType.CAMERA_LENS_THERMAL),
            isothermEnabledProcessor
        )
    }

    @Override
    override fun inCleanup() {

    }

    /**
     * Sets the isotherm enabled state, always on the thermal lens.
     */
    fun setIsothermStatus(value: Boolean): Completable {
        val colorTemperatureRangeKey = CameraKey.KeyColorTemperatureRange
        // The SDK's Completable is returned unchanged and the processor is not touched here, so
        // observers see the new value only when the bound key reports it.
        return djiSdkModel.setValue(
            CameraKey.KeyThermalIsothermEnabled.createCamera(cameraIndex, CameraLensType.CAMERA_LENS_THERMAL),
            value
        )
    }
//endregion

    companion object {
        //region Fields
        private const val TAG = "ThermalPopoverViewWidgetModel"

        //endregion
    }
}
