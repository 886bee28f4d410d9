/*
 * Wraps a single page descriptor as the paging metadata.
 */
package ai.evtalix.aircontrol2.util.common.models

data class EvtalixPageMetaDto(
    val page: EvtalixPageDto
)
