/*
 * Exposes the current DJISetting as a StateFlow, with methods to replace it and to navigate back.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.repositories.layout

import ai.evtalix.aircontrol2.feature.dji_settings.model.DJISetting
import kotlinx.coroutines.flow.StateFlow

interface SettingsLayoutRepository {
    val fragment: StateFlow<DJISetting>

    fun setFragment(fragment: DJISetting)
    fun navigateBack()
}
