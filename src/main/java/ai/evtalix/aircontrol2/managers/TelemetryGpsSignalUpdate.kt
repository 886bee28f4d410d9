/*
 * Forwards the SDK's GPSSignalLevel, or null when absent, straight into DJILogManager's
 * _gpsSignal.
 */
package ai.evtalix.aircontrol2.managers

import dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel

internal suspend fun DJILogManager.emitTelemetryGpsSignal(level: GPSSignalLevel?) {
    _gpsSignal.emit(level)
}
