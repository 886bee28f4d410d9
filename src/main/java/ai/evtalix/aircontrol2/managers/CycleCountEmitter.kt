/*
 * Forwards the cycle count to _cycles, and a null count is emitted unchanged.
 */
package ai.evtalix.aircontrol2.managers

suspend fun DJILogManager.emitCycles(cycles: Int?) {
    _cycles.emit(cycles)
}
