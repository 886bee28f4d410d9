/*
 * Links SDK key listening and MegaphoneManager calls for the toggle widget. inSetup listens to the
 * UP payload's connection key and pushes each value into isUpPayloadConnected, mapping null to
 * false. The two setters forward to the MegaphoneManager singleton and report back only through
 * the caller's callback. Until setup runs, the stream holds false.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.toggle

import dji.sdk.keyvalue.key.PayloadKey
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.aircraft.megaphone.MegaphoneIndex
import dji.v5.manager.aircraft.megaphone.MegaphoneManager
import dji.v5.manager.aircraft.megaphone.WorkMode
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

/**
 * Widget Model for the [MegaphoneToggleWidget] used to define
 * the underlying logic and communication
 */
class MegaphoneToggleWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore,
) : WidgetModel(djiSdkModel, keyedStore) {
    /**
     * Starts as false, so subscribers see disconnected until the connection key reports a value.
     */
    val isUpPayloadConnected: DataProcessor<Boolean> = DataProcessor.create(false)


    /**
     * Passing this as the listen owner ties the key listener to this model.
     */
    override fun inSetup() {
        PayloadKey.KeyConnection
            .create(ComponentIndexType.UP)
            .listen(this) { isConnected: Boolean? ->
                isUpPayloadConnected.onNext(isConnected ?: false)
            }
    }

    /**
     * Does not track the result itself; the widget decides visibility from the callback.
     */
    public fun setMegaphoneIndex(index: MegaphoneIndex, callback: CommonCallbacks.CompletionCallback) {
        MegaphoneManager.getInstance().setMegaphoneIndex(index, callback)

    }

    public fun setMegaphoneMode(mode: WorkMode, callback: CommonCallbacks.CompletionCallback) {
        MegaphoneManager.getInstance().setWorkMode(mode, callback)

    }

    /**
     * Nothing is released explicitly here, so cleanup of the key listener is left to the base
     * model.
     */
    override fun inCleanup() {
    }
}
