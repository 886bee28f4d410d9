/*
 * Pushes the given aircraft firmware string into the manager's _aircraftFirmware flow.
 */
package ai.evtalix.aircontrol2.managers

suspend fun DJILogManager.emitAircraftFirmware(firmware: String) {
    _aircraftFirmware.emit(firmware)
}
