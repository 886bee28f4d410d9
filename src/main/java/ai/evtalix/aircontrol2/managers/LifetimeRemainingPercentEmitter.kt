/*
 * Forwards the percentage to _lifetimeRemainingPercent, and a null value is emitted unchanged.
 */
package ai.evtalix.aircontrol2.managers

suspend fun DJILogManager.emitLifetimeRemainingPercent(percent: Int?) {
    _lifetimeRemainingPercent.emit(percent)
}
