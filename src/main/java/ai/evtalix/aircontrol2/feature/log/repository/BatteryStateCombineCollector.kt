/*
 * Turns each combined snapshot of seven battery and flight values into a battery-state telemetry
 * record written through the repository. Each slot index is cast to a fixed type, so the slots
 * must follow the order of the flows handed to the combine.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.BatteryStateData
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.BatteryStateLog

import kotlinx.coroutines.flow.FlowCollector

class BatteryStateCombineCollector(val repository: LogRepositoryImp) :
    suspend (FlowCollector<Unit>, Array<Any?>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Unit>, array: Array<Any?>
    ) {
        // The casts expect slots 0 to 6 to hold Int, Int, String, Double, Int, Int, String. A
        // value of a different type at any index throws ClassCastException here.
        val batteryLifetime = array[0] as Int?
        val batteryTemperature = array[1] as Int?
        val batteryCurrentCapacity = array[2] as String?
        val batteryCurrents = array[3] as Double?
        val batteryVoltages = array[4] as Int?
        val batteryRemainingFlightTime = array[5] as Int?
        val activeFlight = array[6] as String?

        if (activeFlight != null && batteryLifetime != null && batteryTemperature != null && batteryCurrentCapacity != null && batteryCurrents != null && batteryVoltages != null && batteryRemainingFlightTime != null) {
            // A record is written only when all seven values, the active flight id included, are
            // non-null. A single null skips this snapshot.
            repository.logTelemetry(
                repository.gson.toJson(
                    BatteryStateLog(
                        data = BatteryStateData(
                            batteryVoltages,
                            batteryRemainingFlightTime,
                            batteryLifetime,
                            batteryTemperature,
                            batteryCurrents,
                            batteryCurrentCapacity
                        )
                    )
                )
            )
        }
        // Unit is emitted for every snapshot, logged or skipped, so downstream sees one tick per
        // combined update.
        collector.emit(Unit)
    }
}
