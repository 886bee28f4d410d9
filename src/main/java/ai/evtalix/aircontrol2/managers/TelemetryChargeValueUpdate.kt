/*
 * Sends a charge value to DJILogManager's _chargeValue as given, so a null reading is emitted
 * rather than skipped.
 */
package ai.evtalix.aircontrol2.managers

internal suspend fun DJILogManager.emitTelemetryChargeValue(chargeValue: Int?) {
    _chargeValue.emit(chargeValue)
}
