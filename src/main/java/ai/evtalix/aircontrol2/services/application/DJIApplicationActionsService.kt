/*
 * Declares application-level display and drone actions: each piece of state is a read-only
 * StateFlow, paired with a setter or a suspending toggle that can report a DroneError. The service
 * also serves as a CustomActionListener.
 */
package ai.evtalix.aircontrol2.services.application

import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.ui.widgets.dji.grid.GridOverlayWidget
import ai.evtalix.aircontrol2.util.DroneError
import kotlinx.coroutines.flow.StateFlow

interface DJIApplicationActionsService : CustomActionListener {
    val fullscreen: StateFlow<Boolean>
    fun setIsMaximized(value: Boolean)
    val isPilotMaximized: StateFlow<Boolean>

    val grid: StateFlow<GridOverlayWidget.Mode>
    fun setGridMode(mode: GridOverlayWidget.Mode)

    /**
     * This interface changes the flag only through the suspending toggle below, not through a
     * plain setter.
     */
    val visionPositioningEnabled: StateFlow<Boolean>
    suspend fun toggleVisionPositioning(): DroneError?

    suspend fun toggleFullscreen(): DroneError?
}
