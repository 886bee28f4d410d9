/*
 * Emits a current reading into DJILogManager's _current unchanged, with no null filtering or range
 * check.
 */
package ai.evtalix.aircontrol2.managers

internal suspend fun DJILogManager.emitTelemetryCurrent(current: Int?) {
    _current.emit(current)
}
