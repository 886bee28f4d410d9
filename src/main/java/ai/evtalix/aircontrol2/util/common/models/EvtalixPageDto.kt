/*
 * Carries limit, offset and current and last page numbers, each defaulting to zero.
 */
package ai.evtalix.aircontrol2.util.common.models

data class EvtalixPageDto(
    val limit: Int = 0,
    val offset: Int = 0,
    val current_page: Int = 0,
    val last_page: Int = 0
)
