/*
 * Sets the settings panel's version text from app_version_upgrade, filled with a fixed version and
 * each non-null emitted value. A null emission leaves the text unchanged.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.R
import kotlinx.coroutines.flow.FlowCollector

class NavVersionCollector(
    private val fragment: AirspaceMapFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.let {
            val version = "3.0.5.250"
            fragment.binding.userSettingsView.navVersion.text = fragment.getString(
                R.string.app_version_upgrade, version, value
            )
        }
    }
}
