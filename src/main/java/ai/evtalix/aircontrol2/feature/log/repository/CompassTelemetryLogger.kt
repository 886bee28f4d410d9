/*
 * Writes a compass telemetry record for the given value, only while a flight is active. A null
 * flight id or a null value returns without writing anything.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.CompassData
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.CompassLog

class CompassTelemetryLogger(val repository: LogRepositoryImp) {

    operator fun invoke(locationValue: Double?, activeFlight: String?) {

        if (activeFlight == null || locationValue == null) return
        repository.logTelemetry(
            repository.gson.toJson(
                CompassLog(data = CompassData(locationValue))
            )
        )
    }
}
