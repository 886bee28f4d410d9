/*
 * Holds an optional address as a mutable, nullable string.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

data class EvtalixMissionPropertiesDto(
    var address: String?
)
