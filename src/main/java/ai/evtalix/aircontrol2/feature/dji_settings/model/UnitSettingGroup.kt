/*
 * Names the four unit setting groups, each with a title string resource.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.model

import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes

enum class UnitSettingGroup(@StringRes val resId: Int) {
    Units(R.string.units),
    AreaUnits(R.string.area_units),
    TemperatureUnits(R.string.temperature_units),
    GPSFormat(R.string.gps_format),
}
