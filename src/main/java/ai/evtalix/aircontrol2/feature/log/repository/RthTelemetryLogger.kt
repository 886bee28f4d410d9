/*
 * Writes a return-to-home telemetry record that pairs a boolean setting with the aircraft position
 * read from the log manager. It logs only when a flight is active and every input is present.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.RTHData
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.RTHLog

import dji.sdk.keyvalue.value.flightcontroller.GoHomeState

class RthTelemetryLogger(val repository: LogRepositoryImp) {

    operator fun invoke(
        locationValue: Boolean?, isForceLanding: GoHomeState?, activeFlight: String?
    ) {
        // The position is read at call time, not passed in, so the record shows where the aircraft
        // is when this runs. A null position skips the record.
        val position =
            repository.djiManager.logManager.position.value
        if (activeFlight == null || locationValue == null || isForceLanding == null || position == null) return
        // The boolean becomes the status text: true gives "set" and false gives "not set".
        val mode = if (locationValue) "set" else "not set"
        repository.logTelemetry(
            repository.gson.toJson(
                RTHLog(
                    data = RTHData(
                        altitudeMeters = position.altitude.toInt(),
                        latitude = position.latitude,
                        longitude = position.longitude,
                        status = mode
                    )
                )
            )
        )
    }
}
