/*
 * Wraps many LAANC request entries with a status code, a success flag and shared metadata.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class EvtalixLaancRequestResponse(
        val code: Int,
        val success: Boolean,
        val data: List<EvtalixLaancRequestData>,
        val meta: EvtalixLaancRequestMeta,
)
