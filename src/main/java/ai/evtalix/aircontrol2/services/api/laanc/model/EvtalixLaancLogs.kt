/*
 * Log entry whose fields are all nullable, so any of them may be absent.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class EvtalixLaancLogs(
    val type: String?,
    val source: String?,
    val overview: LaancOverview?,
    val timestamp: Long?
)
