/*
 * Holds a mission's save, progress and error state, with errorCode -1 by default.
 */
package ai.evtalix.aircontrol2.feature.mission.model

data class EvtalixMissionMeta(
    val timestamp: Long = System.currentTimeMillis(),
    var saved: Boolean = false,
    var progress: Int = 0,
    var error: Boolean = false,
    var errorCode: Int = -1,
    var errorMessage: String? = null
)
