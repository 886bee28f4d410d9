/*
 * Pushes a Velocity3D, or null, into DJILogManager's _velocity exactly as supplied, without
 * checks.
 */
package ai.evtalix.aircontrol2.managers

import dji.sdk.keyvalue.value.common.Velocity3D

internal suspend fun DJILogManager.emitTelemetryVelocity(velocity: Velocity3D?) {
    _velocity.emit(velocity)
}
