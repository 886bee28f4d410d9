/*
 * Suspends while forwarding a nullable integer into DJILogManager's _voltage flow.
 */
package ai.evtalix.aircontrol2.managers

internal suspend fun DJILogManager.emitVoltage(v: Int?) =
    _voltage.emit(v)
