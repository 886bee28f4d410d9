/*
 * Pairs the advisory data with the response's status string.
 */
package ai.evtalix.aircontrol2.services.api.advisories.model

data class EvtalixAdvisoriesResponse(
    val status: String,
    val data: EvtalixAdvisoriesData
)
