/*
 * Suspends while forwarding a GoHomeState into DJILogManager's _rthTriggered flow.
 */
package ai.evtalix.aircontrol2.managers

import dji.sdk.keyvalue.value.flightcontroller.GoHomeState

internal suspend fun DJILogManager.emitRthTriggered(state: GoHomeState) =
    _rthTriggered.emit(state)
