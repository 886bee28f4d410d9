/*
 * Emits a satellite count to DJILogManager's _satelliteCount as received, passing null through as
 * well.
 */
package ai.evtalix.aircontrol2.managers

internal suspend fun DJILogManager.emitTelemetrySatelliteCount(satelliteCount: Int?) {
    _satelliteCount.emit(satelliteCount)
}
