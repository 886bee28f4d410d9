/*
 * Holds a total, limit, offset and current and last page numbers.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixPage(
    val total: Int,
    val limit: Int,
    val offset: Int,
    val currentPage: Int,
    val lastPage: Int,
)
