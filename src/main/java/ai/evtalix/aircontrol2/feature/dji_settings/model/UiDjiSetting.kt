package ai.evtalix.aircontrol2.feature.dji_settings.model

/**
 * Wraps a settings page with a selection flag that defaults to false.
 */
data class UiDjiSetting(
    val type: DJISetting,
    val selected: Boolean = false
)
