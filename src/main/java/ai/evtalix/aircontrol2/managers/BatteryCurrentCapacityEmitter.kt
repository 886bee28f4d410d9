/*
 * Forwards the capacity to _batteryCurrentCapacity, and a null capacity is emitted unchanged.
 */
package ai.evtalix.aircontrol2.managers

suspend fun DJILogManager.emitBatteryCurrentCapacity(capacity: Int?) {
    _batteryCurrentCapacity.emit(capacity)
}
