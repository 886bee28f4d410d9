/*
 * Turns a satellite count and GPS signal level into a GPS telemetry JSON entry for logTelemetry,
 * but only when a uuid is also present.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.GPSData
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.GPSLog

import dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel

/**
 * Handles gps telemetry updates
 */

class GpsTelemetryCollector(private val repository: LogRepositoryImp) {
    suspend operator fun invoke(
        value: Int?,
        signalLevel: GPSSignalLevel?,
        uuid: String?
    ) {
        if(uuid != null && value != null && signalLevel != null){
            // Satellites take the raw count, and quality takes the integer from
            // GPSSignalLevel.value() rather than the enum name.
            val data = GPSData(
                satellites = value,
                quality = signalLevel.value()
            )
            val frame = GPSLog(
                data = data
            )
            val logEntry = repository.gson.toJson(frame)
            repository.logTelemetry(logEntry)
        }

    }
}
