/*
 * Emits to _isFlying with a null state treated as false, so this function never emits null.
 */
package ai.evtalix.aircontrol2.managers

suspend fun DJILogManager.emitFlyingState(flying: Boolean?) {
    _isFlying.emit(flying ?: false)
}
