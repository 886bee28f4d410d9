/*
 * Carries limit, offset and page-number pagination fields, each defaulting to zero.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

data class EvtalixMissionPageDto(
    val limit: Int = 0,
    val offset: Int = 0,
    val current_page: Int = 0,
    val last_page: Int = 0,
)
