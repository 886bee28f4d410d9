/*
 * Carries paging details as a single page object.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixMeta(
    val page: EvtalixPage,
)
