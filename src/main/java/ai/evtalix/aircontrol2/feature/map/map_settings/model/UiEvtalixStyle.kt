package ai.evtalix.aircontrol2.feature.map.map_settings.model

import ai.evtalix.aircontrol2.services.api.mapbox.model.EvtalixStyle

/**
 * Pairs an EvtalixStyle with its enabled flag, which sets the adapter's radio button.
 */
data class UiEvtalixStyle(
    val style: EvtalixStyle,
    val enabled: Boolean
)
