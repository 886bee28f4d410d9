/*
 * Groups an overall color and overview with airport names, class names and the individual
 * advisories.
 */
package ai.evtalix.aircontrol2.services.api.advisories.model

import ai.evtalix.aircontrol2.models.EvtalixColor

data class EvtalixAdvisoriesData(
    val color: EvtalixColor,
    val overview: EvtalixOverview,
    val airports: List<String>,
    val classes: List<String>,
    val advisories: List<EvtalixAdvisory>
)
