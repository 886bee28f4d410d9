/*
 * Passes a battery serial number, null included, unchanged into DJILogManager's
 * _batterySerialNumber through a suspending emit.
 */
package ai.evtalix.aircontrol2.managers

internal suspend fun DJILogManager.emitTelemetryBatterySerial(serialNumber: String?) {
    _batterySerialNumber.emit(serialNumber)
}
