/*
 * Pushes the given battery firmware string into the manager's _batteryFirmware flow.
 */
package ai.evtalix.aircontrol2.managers

suspend fun DJILogManager.emitBatteryFirmware(firmware: String) {
    _batteryFirmware.emit(firmware)
}
