/*
 * Uses the same envelope as the list response, but data holds exactly one non-null entry.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class EvtalixSingleLaancRequestResponse(
        val code: Int,
        val success: Boolean,
        val data: EvtalixLaancRequestData,
        val meta: EvtalixLaancRequestMeta
)
