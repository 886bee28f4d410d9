/*
 * Hands a charge percentage, null included, unchanged to DJILogManager's _chargePercent,
 * suspending while emit does.
 */
package ai.evtalix.aircontrol2.managers

internal suspend fun DJILogManager.emitTelemetryChargePercent(chargePercent: Int?) {
    _chargePercent.emit(chargePercent)
}
