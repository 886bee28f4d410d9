/*
 * Shows or hides the flight plan library drawer for each open-state value and switches the
 * secondary camera widget to match.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.managers.model.CameraComponent
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.model.ActiveCameraData
import android.view.View
import dji.sdk.keyvalue.value.common.ComponentIndexType
import kotlinx.coroutines.flow.FlowCollector

class FlightPlanLibraryCollector(private val fragment: PilotFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val drawer = fragment.flightPlanLibraryDrawer
        if (drawer != null) {
            drawer.visibility = if (value) View.VISIBLE else View.GONE
        }

        // While the drawer is open the secondary stream is cleared; on close the stored secondary camera returns.
        val secondary = if (value) null else fragment.viewModel.djiManager.cameraManager.cameraInfo.value?.secondary
        val secondaryWidget = fragment.secondaryCameraWidget
        if (secondaryWidget != null) {
            secondaryWidget.setActiveCamera(ActiveCameraData(secondary, false))
        }
    }
}
