/*
 * Wraps a non-null account list with a numeric code, a success flag and optional meta.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixAccountListResponse(
    val code: Int,
    val success: Boolean,
    val data: List<EvtalixAccount>,
    val meta: EvtalixMeta?
)
