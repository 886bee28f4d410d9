/*
 * Holds one advisory detail as a type tag plus a string key-value pair.
 */
package ai.evtalix.aircontrol2.feature.mission.model.advisory

data class EvtalixMissionAdvisoryItemDetail(
    val type: String,
    val key: String,
    val value: String,
)
