/*
 * Holds one string value named property and nothing else.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class EvtalixLaancProperties(
    val property: String
)
