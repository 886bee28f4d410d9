/*
 * Exposes the current speed, area, temperature and GPS-format unit choices as state flows, and
 * takes updates for any group through a single method.
 */
package ai.evtalix.aircontrol2.services.dji_unit_settings

import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSetting
import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSettingGroup

import kotlinx.coroutines.flow.StateFlow

interface DJIUnitSettings {

    fun updateUnit(group: UnitSettingGroup, unit: UnitSetting)

    val units: StateFlow<UnitSetting>
    val areaUnits: StateFlow<UnitSetting>
    val temperatureUnits: StateFlow<UnitSetting>
    val gpsFormat: StateFlow<UnitSetting>
}
