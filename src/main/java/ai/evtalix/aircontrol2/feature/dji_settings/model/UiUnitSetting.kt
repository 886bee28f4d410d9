package ai.evtalix.aircontrol2.feature.dji_settings.model

/**
 * Pairs a unit setting group with one unit value for it.
 */
data class UiUnitSetting(val setting: UnitSettingGroup, val unit: UnitSetting)
