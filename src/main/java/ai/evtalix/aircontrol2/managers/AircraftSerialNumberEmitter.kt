/*
 * Pushes the given serial number into the manager's _aircraftSerialNumber flow.
 */
package ai.evtalix.aircontrol2.managers

suspend fun DJILogManager.emitAircraftSerialNumber(serialNumber: String) {
    _aircraftSerialNumber.emit(serialNumber)
}
