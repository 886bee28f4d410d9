/*
 * Wraps a single pagination record, which must not be null.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

data class EvtalixMissionPageMetaDto(
    val page: EvtalixMissionPageDto
)
