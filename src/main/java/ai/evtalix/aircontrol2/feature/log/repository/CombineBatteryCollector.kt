/*
 * Reads one snapshot of eight combined battery values by position, logs them as a BatteryFrameLog
 * JSON equipment entry when all are present, and emits Unit afterwards in every case.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameLog

import dji.sdk.keyvalue.value.product.ProductType

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects Battery information
 */

class CombineBatteryCollector(private val repository: LogRepositoryImp) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, os: Array<Any?>) {
        // Indexes 0 to 7 must match the order of the flows array given to BatteryCombineFlow; a
        // value of another type makes its cast throw, and an array shorter than eight fails on
        // indexing.
        val absoluteCapacity = os[0] as Int?
        val fullCapacity = os[1] as Int?
        val level = os[2] as Int?
        val serial = os[3] as String?
        val version = os[4] as String?
        val index = os[5] as Int?
        val component = os[6] as ProductType?
        val name = os[7] as String?
        if (name != null && absoluteCapacity != null && fullCapacity != null && level != null && serial != null && version != null && index != null && component != null) {
            val data = BatteryFrameData(
                model = "${component.name} Battery",
                ratedCapacity = fullCapacity,
                currentCapacity = absoluteCapacity,
                cycles = level,
                manufacturer = repository.djiManager.logManager.manufacturer,
                serial = serial,
                firmware = version
            )
            val frame = BatteryFrameLog(data = data)
            val logEntry = repository.gson.toJson(frame)
            repository.logEquipment(logEntry)
        }
        // Emitted even when logging was skipped, so downstream collectors see one Unit for each
        // combined snapshot.
        collector.emit(Unit)
    }
}
