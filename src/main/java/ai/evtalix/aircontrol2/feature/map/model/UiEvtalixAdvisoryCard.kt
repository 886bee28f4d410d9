/*
 * Pairs an advisory with whether its card is expanded; cards start collapsed.
 */
package ai.evtalix.aircontrol2.feature.map.model

import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixAdvisory

data class UiEvtalixAdvisoryCard(
    val advisory: EvtalixAdvisory,
    val expanded: Boolean = false,
)
