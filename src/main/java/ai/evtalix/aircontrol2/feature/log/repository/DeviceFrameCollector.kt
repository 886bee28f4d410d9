/*
 * Logs the phone's own details as an equipment entry: each non-null string emitted to
 * DeviceFrameCollector triggers a DeviceFrameLog built from DeviceService values, serialised with
 * Gson and passed to logEquipment.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.DeviceFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.DeviceFrameLog
import ai.evtalix.aircontrol2.services.device.DeviceService

import kotlinx.coroutines.flow.FlowCollector

class DeviceFrameCollector<T>(private val repository: LogRepositoryImp): FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if(value != null) {
            // The frame's fields come from DeviceService, not from the emitted string, so repeated
            // emissions log the same details again.
            val data = DeviceFrameData(
                timezone = DeviceService.timezone,
                os = DeviceService.osVersion,
                manufacturer = DeviceService.manufacturer,
                model = DeviceService.model,
                version = DeviceService.version
            )
            val frame = DeviceFrameLog(data = data)
            val logEntry = repository.gson.toJson(frame)
            repository.logEquipment(logEntry)
        }
    }
}
