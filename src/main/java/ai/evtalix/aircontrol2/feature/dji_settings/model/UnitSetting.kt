/*
 * Lists the selectable units, each tied to its group and label string. Filtering values() by group
 * yields the options for one setting. For example, GPSFormat gives three choices and AreaUnits
 * gives two.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.model

import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes

enum class UnitSetting(val group: UnitSettingGroup, @StringRes val resId: Int) {
    Imperial(UnitSettingGroup.Units, R.string.units_imperial),
    MetricKph(UnitSettingGroup.Units, R.string.units_metric_kph),
    MetricMps(UnitSettingGroup.Units, R.string.units_metric_mps),
    M2(UnitSettingGroup.AreaUnits, R.string.area_units_m2),
    Acre(UnitSettingGroup.AreaUnits, R.string.area_units_acre),
    Celsius(UnitSettingGroup.TemperatureUnits, R.string.temperature_units_celsius),
    Fahrenheit(UnitSettingGroup.TemperatureUnits, R.string.temperature_units_fahrenheit),
    DecimalDegrees(UnitSettingGroup.GPSFormat, R.string.gps_format_dec_deg),
    DegreesDecimalMinutes(UnitSettingGroup.GPSFormat, R.string.gps_format_deg_dec_min),
    DegreesMinutesSeconds(UnitSettingGroup.GPSFormat, R.string.gps_format_deg_min_sec),
}
