/*
 * Tracks mutable save, progress and error state, stamped at creation with epoch milliseconds.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

data class EvtalixMissionMetaDto(
    val timestamp: Long = System.currentTimeMillis(),
    var saved: Boolean = false,
    var progress: Int = 0,
    var error: Boolean = false,
    var errorCode: Int = -1,
    var errorMessage: String? = null,
)
