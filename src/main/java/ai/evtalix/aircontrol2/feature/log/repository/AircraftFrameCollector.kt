/*
 * Turns aircraft identity values into an equipment log entry: when every argument is present,
 * AircraftFrameCollector builds an AircraftFrameData, wraps it in an AircraftFrameLog, serialises
 * it to JSON with the repository's Gson and passes the string to logEquipment.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog

import dji.sdk.keyvalue.value.product.ProductType

class AircraftFrameCollector(private val repository: LogRepositoryImp) {
    suspend operator fun invoke(
        serialNumber: String?,
        firmwareVersion: String?,
        productType: ProductType?,
        model: String?,
        extra: String?
    ) {
        // If any one argument is null, the whole entry is skipped: nothing is logged and no error
        // is raised.
        if(extra != null && serialNumber != null && firmwareVersion != null && productType != null && model != null) {
            val data = AircraftFrameData(
                serial = serialNumber,
                manufacturer = repository.djiManager.logManager.manufacturer,
                model = model,
                firmware = firmwareVersion,
                name = productType.name
            )
            val frame = AircraftFrameLog(data = data)
            val logEntry = repository.gson.toJson(frame)
            repository.logEquipment(logEntry)
        }
    }
}
