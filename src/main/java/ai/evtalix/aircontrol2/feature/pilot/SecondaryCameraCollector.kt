/*
 * Updates the pilot fragment's secondary camera widget from a stream of boolean values and can be
 * reused as a flow collector.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.managers.model.CameraComponent
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.model.ActiveCameraData
import kotlinx.coroutines.flow.FlowCollector

class SecondaryCameraCollector(
    private val fragment: PilotFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        with(fragment) {
            // True clears the secondary feed with a null index, and false uses the secondary
            // camera from the current camera info, or null if there is no info.
            val secondaryCameraType = if (value) {
                null
            } else {
                (viewModel.djiManager.cameraManager.cameraInfo.value as CameraComponent?)?.secondary
            }

            secondaryCameraWidget?.setActiveCamera(
                ActiveCameraData(
                    cameraIndex = secondaryCameraType,
                    isMain = false
                )
            )
        }
    }
}
