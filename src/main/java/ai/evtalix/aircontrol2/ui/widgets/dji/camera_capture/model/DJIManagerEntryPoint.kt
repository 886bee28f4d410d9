package ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture.model

import ai.evtalix.aircontrol2.managers.DJIManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Gives views that Hilt does not inject (the DJI widgets) the app's [DJIManager].
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DJIManagerEntryPoint {
    fun djiManager(): DJIManager
}
