/*
 * Caches the flight controller's low-battery RTH flag in a processor bound during setup, exposes
 * it as a Flowable, and writes its inverse when toggled.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.widgets.rth

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.v5.et.create
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class AutoRTHWidgetModel(val model: DJISDKModel, store: ObservableInMemoryKeyedStore) :
    WidgetModel(model, store) {

    /**
     * Starts at false, so getAutoRth emits false until the aircraft reports its real value.
     */
    private val autoRthProcessor = DataProcessor.create(false)

    protected override fun inSetup() {
        bindDataProcessor(
            FlightControllerKey.KeyLowBatteryRTHEnabled.create(),
            autoRthProcessor
        )
    }

    fun toggleAutoRth(): Completable {
        // With a cached true this sends false; the cache itself changes only when the bound key
        // reports back.
        return djiSdkModel.setValue(FlightControllerKey.KeyLowBatteryRTHEnabled.create(), !autoRthProcessor.value)
    }

    override fun inCleanup() {}

    fun getAutoRth(): Flowable<Boolean> {
        return autoRthProcessor.toFlowable()
    }

}
