/*
 * Reacts to each Boolean the flow emits: true makes the DJICameraManager set up its listeners, and
 * false removes them.
 */
package ai.evtalix.aircontrol2.managers

import kotlinx.coroutines.flow.FlowCollector

internal class CameraStateCollector(
    private val djiCameraManager: DJICameraManager,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            djiCameraManager.setupListeners()
        } else {
            djiCameraManager.removeListeners()
        }
    }
}
