/*
 * Wraps a page of missions, with a success flag, a total kept as text, page metadata, and a
 * mission list that may be null.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

data class EvtalixMissionListResponse(
    val total: String,
    val success: Boolean,
    val data: List<EvtalixMissionDto>?,
    val meta: EvtalixMissionPageMetaDto,
)
