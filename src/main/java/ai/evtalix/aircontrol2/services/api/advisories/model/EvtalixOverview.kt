/*
 * Holds a short and a full summary text along with an icon string.
 */
package ai.evtalix.aircontrol2.services.api.advisories.model

data class EvtalixOverview(
    val short: String,
    val full: String,
    val icon: String
)
