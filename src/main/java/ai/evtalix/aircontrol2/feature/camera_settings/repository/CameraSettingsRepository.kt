/*
 * Declares camera settings navigation as observable current and disabled settings, plus calls that
 * move to a setting or step back.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.repository

import ai.evtalix.aircontrol2.feature.camera_settings.model.DJICameraSetting
import kotlinx.coroutines.flow.StateFlow

interface CameraSettingsRepository {
    val currentSetting: StateFlow<DJICameraSetting>
    val disabledSettings: StateFlow<List<DJICameraSetting>>
    fun navigate(setting: DJICameraSetting)
    fun onNavigateBack()
}
