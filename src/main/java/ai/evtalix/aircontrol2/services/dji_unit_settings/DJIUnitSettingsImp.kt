/*
 * Keeps four unit choices in shared preferences, mirrors them into state flows, and pushes the
 * speed and temperature choices into the DJI UX SDK's global preference stores. Each flow starts
 * from the stored value for its group, or from a default. updateUnit only saves the choice under
 * the group's name. When the helper reports that key changed, the listener runs the matching
 * update function, which rereads the stored value, emits it and, for speed or temperature, writes
 * the SDK unit types. All of this follow-up work runs in coroutines launched in the injected
 * scope.
 */
package ai.evtalix.aircontrol2.services.dji_unit_settings

import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSetting
import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSettingGroup
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper

import android.content.Context
import android.content.SharedPreferences

import dji.v5.ux.core.communication.DefaultGlobalPreferences
import dji.v5.ux.core.communication.GlobalPreferenceKeys
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.communication.UXKey
import dji.v5.ux.core.util.UnitConversionUtil.SpeedMetricUnitType
import dji.v5.ux.core.util.UnitConversionUtil.TemperatureUnitType
import dji.v5.ux.core.util.UnitConversionUtil.UnitType
import dji.v5.ux.core.util.UxSharedPreferencesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DJIUnitSettingsImp(
    private val application: Context,
    private val coroutineScope: CoroutineScope,
    private val sharedPrefsHelper: SharedPreferencesHelper
) : DJIUnitSettings, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Reads the stored speed setting at construction; MetricMps is used when nothing is stored
     * under the Units key.
     */
    private val _units: MutableStateFlow<UnitSetting> =
        MutableStateFlow(
            getUnit(UnitSettingGroup.Units, UnitSetting.MetricMps)
        )
    override val units: StateFlow<UnitSetting> = _units

    private val _areaUnits: MutableStateFlow<UnitSetting> =
        MutableStateFlow(
            getUnit(UnitSettingGroup.AreaUnits, UnitSetting.M2)
        )
    override val areaUnits: StateFlow<UnitSetting> = _areaUnits

    private val _temperatureUnits: MutableStateFlow<UnitSetting> =
        MutableStateFlow(
            getUnit(UnitSettingGroup.TemperatureUnits, UnitSetting.Celsius)
        )
    override val temperatureUnits: StateFlow<UnitSetting> = _temperatureUnits

    private val _gpsFormat: MutableStateFlow<UnitSetting> =
        MutableStateFlow(
            getUnit(UnitSettingGroup.GPSFormat, UnitSetting.DecimalDegrees)
        )
    override val gpsFormat: StateFlow<UnitSetting> = _gpsFormat

    /**
     * Registration comes after the property initializers, so every flow already holds its stored
     * value before the first change callback can arrive.
     */
    init {
        sharedPrefsHelper.addListener(this)
    }

    override fun updateUnit(group: UnitSettingGroup, unit: UnitSetting) {
        // The group's enum name is the preference key, the same string that
        // onSharedPreferenceChanged matches and getUnit reads back.
        sharedPrefsHelper.saveObject(group.name, unit)

        // Reinitialize the UX SDK preference stores
        UxSharedPreferencesUtil.initialize(application)
        ObservableInMemoryKeyedStore.getInstance()
        GlobalPreferencesManager.initialize(DefaultGlobalPreferences(application))
    }

    /**
     * Null keys, and keys that are not a group name, match nothing and are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        coroutineScope.launch {
            key?.let { theKey ->
                when (theKey) {
                    UnitSettingGroup.Units.name -> updateSpeedUnit()
                    UnitSettingGroup.GPSFormat.name -> updateGPSFormat()
                    UnitSettingGroup.AreaUnits.name -> updateAreaUnits()
                    UnitSettingGroup.TemperatureUnits.name -> updateTemperatureUnit()
                }
            }
        }
    }

    private fun getUnit(group: UnitSettingGroup, default: UnitSetting): UnitSetting =
        sharedPrefsHelper.getObject(group.name, default, UnitSetting::class.java)

    internal fun updateSpeedUnit() {
        coroutineScope.launch {

            val speedUnit = getUnit(UnitSettingGroup.Units, UnitSetting.MetricMps)
            _units.emit(speedUnit)

            // Maps the setting to the SDK's unit system and speed type; for example, Imperial
            // gives IMPERIAL and MILES_PER_HOUR. Any other setting stops here after the flow has
            // already been updated, which leaves the SDK values unchanged.
            val (unitType, speedUnitType) = when (speedUnit) {
                UnitSetting.Imperial -> Pair(UnitType.IMPERIAL, SpeedMetricUnitType.MILES_PER_HOUR)
                UnitSetting.MetricKph -> Pair(UnitType.METRIC, SpeedMetricUnitType.KM_PER_HOUR)
                UnitSetting.MetricMps -> Pair(UnitType.METRIC, SpeedMetricUnitType.METERS_PER_SECOND)
                else -> return@launch
            }

            val speedUnitTypeKey: UXKey =
                GlobalPreferenceKeys.create("SpeedUnitType")
            val unitTypeKey: UXKey = GlobalPreferenceKeys.create("UnitType")

            // Both the global preferences manager and the in-memory keyed store receive the new
            // types: the manager through its setters, and the store under the string keys created
            // above.
            GlobalPreferencesManager.getInstance().setSpeedUnitType(speedUnitType);
            GlobalPreferencesManager.getInstance().setUnitType(unitType);

            // blockingAwait holds the coroutine's thread until the store write completes, so the
            // unit-type write below starts only after this one.
            ObservableInMemoryKeyedStore.getInstance()
                .setValue(speedUnitTypeKey, speedUnitType)
                .doOnComplete { }
                .doOnError { }
                .blockingAwait()

            ObservableInMemoryKeyedStore.getInstance()
                .setValue(unitTypeKey, unitType)
                .doOnComplete { }
                .doOnError { }
                .blockingAwait()
        }
    }

    internal fun updateTemperatureUnit() {
        coroutineScope.launch {
            val tempUnit = getUnit(UnitSettingGroup.TemperatureUnits, UnitSetting.Celsius)
            _temperatureUnits.emit(tempUnit)

            // Only Celsius and Fahrenheit reach the SDK; any other setting ends the coroutine
            // after the flow emission.
            val tempUnitType = when (tempUnit) {
                UnitSetting.Celsius -> TemperatureUnitType.CELSIUS
                UnitSetting.Fahrenheit -> TemperatureUnitType.FAHRENHEIT
                else -> return@launch
            }

            val temperatureUnitTypeKey: UXKey =
                GlobalPreferenceKeys.create("TemperatureUnitType")
            GlobalPreferencesManager.getInstance().setTemperatureUnitType(tempUnitType)

            ObservableInMemoryKeyedStore.getInstance()
                .setValue(temperatureUnitTypeKey, tempUnitType)
                .doOnComplete { }
                .doOnError { }
                .blockingAwait()
        }
    }

    internal fun updateGPSFormat() {
        coroutineScope.launch {
            // GPS format is only published through the flow; nothing is written to the SDK stores
            // for it.
            val gps = getUnit(UnitSettingGroup.GPSFormat, UnitSetting.DecimalDegrees)
            _gpsFormat.emit(gps)
        }
    }

    internal fun updateAreaUnits() {
        coroutineScope.launch {
            // Area units, like GPS format, only update the flow.
            val areaUnits = getUnit(UnitSettingGroup.AreaUnits, UnitSetting.M2)
            _areaUnits.emit(areaUnits)
        }
    }
}
