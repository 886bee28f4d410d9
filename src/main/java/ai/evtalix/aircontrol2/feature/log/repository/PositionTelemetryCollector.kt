/*
 * Records each position update as telemetry and keeps the flight's highest altitude both in the
 * repository flow and in the log database; updates are handled only when an id is present.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.PositionData
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.PositionLog

import dji.sdk.keyvalue.value.common.LocationCoordinate3D

/**
 * Handles position telemetry updates
 */

class PositionTelemetryCollector(private val repository: LogRepositoryImp) {
    suspend operator fun invoke(value: LocationCoordinate3D?, id: String?) {
        if(id == null || value == null) return
        // Update max altitude
        if(value.altitude >= repository.maxAltitude.value) {
            repository._maxAltitude.emit(value.altitude)
            repository.uuid?.let {
                repository.logDAO.updateMaxAltitude(
                    logId = it,
                    altitude = value.altitude
                )
            }
        }
        // Log position telemetry
        val data = PositionData(
            latitude = value.latitude,
            longitude = value.longitude,
            altitude = value.altitude
        )
        val frame = PositionLog(data = data)
        val logEntry = repository.gson.toJson(frame)
        repository.logTelemetry(logEntry)
    }
}
