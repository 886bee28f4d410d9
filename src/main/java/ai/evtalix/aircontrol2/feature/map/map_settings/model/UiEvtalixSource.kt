package ai.evtalix.aircontrol2.feature.map.map_settings.model

import ai.evtalix.aircontrol2.services.api.mapbox.model.EvtalixSource

/**
 * Pairs an EvtalixSource with a flag saying whether it is enabled.
 */
data class UiEvtalixSource(
    val source: EvtalixSource,
    val enabled: Boolean
)
