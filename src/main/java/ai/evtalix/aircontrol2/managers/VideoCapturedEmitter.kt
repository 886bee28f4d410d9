/*
 * Emits true to _onVideoCaptured only when captured is true, so null and false both emit false.
 */
package ai.evtalix.aircontrol2.managers

suspend fun DJILogManager.emitVideoCaptured(captured: Boolean?) {
    _onVideoCaptured.emit(captured == true)
}
