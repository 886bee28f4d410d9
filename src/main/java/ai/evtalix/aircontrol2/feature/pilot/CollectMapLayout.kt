/*
 * Switches the pilot screen between an expanded map and a shrunk map whenever the map size, drone
 * connection or settings panel state changes. The expanded layout puts the main camera feed in the
 * minimized widget when it can. The shrunk layout clears that widget and shows the secondary
 * camera instead.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.model.ActiveCameraData
import android.view.View
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Combine waits until all three flows have emitted once, so no layout is applied before then.
 */
private suspend fun PilotFragment.collectMapLayout() =
    combine(
        viewModel.mapExpanded,
        viewModel.isDroneConnected,
        viewModel.isSettingsPanelOpen
    ) { sizeExpanded, connected, settingsOpen ->
        if (sizeExpanded) {
            backgroundLayout?.visibility = View.VISIBLE

            setMapExpandOverlays()
            // The secondary feed is cleared in expanded mode so that only the minimized widget
            // carries video.
            secondaryCameraWidget?.setActiveCamera(null)

            // When no drone is connected or isAndroid7() is true, the minimized widget gets no
            // camera and the physical switch button replaces the normal one.
            if (!connected || isAndroid7()) {
                minimizedCameraWidget?.setActiveCamera(null)
                mapSwitchButton?.visibility = View.GONE
                physicalMapSwitchButton?.visibility = View.VISIBLE
            } else {
                minimizedCameraWidget?.setActiveCamera(
                    ActiveCameraData(
                        viewModel.djiManager.cameraManager.cameraInfo.value?.main,
                        true
                    )
                )
                physicalMapSwitchButton?.visibility = View.INVISIBLE
                mapSwitchButton?.visibility = View.VISIBLE
            }
        } else {
            backgroundLayout?.visibility = View.INVISIBLE

            setMapShrinkOverlays()
            mapSwitchButton?.visibility = View.VISIBLE
            physicalMapSwitchButton?.visibility = View.INVISIBLE
            minimizedCameraWidget?.setActiveCamera(null)

            // The secondary camera stays hidden while the settings panel is open
            val secondaryCameraType
                    = if (settingsOpen) {
                null
            } else {
                // If the camera info is null, the camera index is null, which has the same result
                // as having the settings panel open.
                viewModel.djiManager.cameraManager.cameraInfo.value?.secondary
            }
            secondaryCameraWidget?.setActiveCamera(
                ActiveCameraData(
                    cameraIndex = secondaryCameraType,
                    isMain = false
                )
            )
        }
    }.collect()

internal suspend fun PilotViewModel.collectMapLayout(fragment: PilotFragment) {
    fragment.collectMapLayout()
}
