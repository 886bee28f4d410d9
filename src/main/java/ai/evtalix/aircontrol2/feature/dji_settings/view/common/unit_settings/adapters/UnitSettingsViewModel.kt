/*
 * Merges four unit flows from DJIUnitSettings into one list of UiUnitSetting rows for the unit
 * settings screen, and sends user picks back through updateSetting. Collection starts at
 * construction in viewModelScope and runs until the view model is cleared.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.dji_settings.model.UiUnitSetting
import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSetting
import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSettingGroup
import ai.evtalix.aircontrol2.services.dji_unit_settings.DJIUnitSettings
import android.app.Application
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class UnitSettingsViewModel @Inject constructor(
    application: Application,
    private val djiUnitSettings: DJIUnitSettings
): ObservableViewModel(application) {

    /**
     * Stays empty until all four sources have emitted at least once, since combine waits for a
     * value from each.
     */
    private val _unitList: MutableStateFlow<List<UiUnitSetting>> = MutableStateFlow(emptyList())
    val unitList: StateFlow<List<UiUnitSetting>> = _unitList

    init {
        viewModelScope.launch {
            // Any change in one source rebuilds the whole list from the latest four values, always
            // in the order Units, AreaUnits, TemperatureUnits, GPSFormat. The empty collect() only
            // keeps the flow running so the emit inside takes effect.
            combine(
                djiUnitSettings.units,
                djiUnitSettings.areaUnits,
                djiUnitSettings.temperatureUnits,
                djiUnitSettings.gpsFormat
            ) { units, areaUnits, temperatureUnits, gpsFormat ->
                _unitList.emit(
                    listOf(
                        UiUnitSetting(UnitSettingGroup.Units, units),
                        UiUnitSetting(UnitSettingGroup.AreaUnits, areaUnits),
                        UiUnitSetting(UnitSettingGroup.TemperatureUnits, temperatureUnits),
                        UiUnitSetting(UnitSettingGroup.GPSFormat, gpsFormat)
                    )
                )
            }.collect()
        }
    }

    /**
     * Does not touch _unitList itself; the list changes only when the matching DJIUnitSettings
     * flow emits the new value.
     */
    fun updateSetting(group: UnitSettingGroup, unit: UnitSetting) {
        djiUnitSettings.updateUnit(group, unit)
    }
}
