/*
 * Suspends while forwarding a nullable flag into DJILogManager's _rthSet flow.
 */
package ai.evtalix.aircontrol2.managers

internal suspend fun DJILogManager.emitRthSet(value: Boolean?) =
    _rthSet.emit(value)
