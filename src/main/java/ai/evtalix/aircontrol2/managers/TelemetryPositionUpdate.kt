/*
 * Pushes a LocationCoordinate3D position, or null, into DJILogManager's _position without copying
 * or validating it.
 */
package ai.evtalix.aircontrol2.managers

import dji.sdk.keyvalue.value.common.LocationCoordinate3D

internal suspend fun DJILogManager.emitTelemetryPosition(position: LocationCoordinate3D?) {
    _position.emit(position)
}
