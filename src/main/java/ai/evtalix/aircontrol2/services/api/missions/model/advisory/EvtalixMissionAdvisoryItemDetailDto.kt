/*
 * Carries one advisory item detail as a type, a key and a value string.
 */
package ai.evtalix.aircontrol2.services.api.missions.model.advisory

data class EvtalixMissionAdvisoryItemDetailDto(
    val type: String,
    val key: String,
    val value: String
)
