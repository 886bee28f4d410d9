/*
 * Reacts to each Boolean emitted into it by running listener setup or teardown on the given
 * DJILogManager.
 */
package ai.evtalix.aircontrol2.managers

import kotlinx.coroutines.flow.FlowCollector

// Registers all listeners on true and removes them on false.
class FlyingStateCollector(private val manager: DJILogManager) : FlowCollector<Boolean> {
    /**
     * On true the four setup calls run in the order written; false calls only removeListeners.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            manager.setupTakeOffLandListeners()
            manager.setupMetaDataListeners()
            manager.setupTelemetryListeners()
            manager.setupEquipmentListeners()
        } else {
            manager.removeListeners()
        }
    }
}
