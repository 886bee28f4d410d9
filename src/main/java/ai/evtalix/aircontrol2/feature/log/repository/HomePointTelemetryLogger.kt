/*
 * Writes the home point as a telemetry record holding the longitude and latitude copied from the
 * SDK coordinate. Nothing is logged unless both an active flight id and a coordinate are present.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.HomePointData
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.HomePointLog

import dji.sdk.keyvalue.value.common.LocationCoordinate2D

class HomePointTelemetryLogger(val repository: LogRepositoryImp) {

    operator fun invoke(locationValue: LocationCoordinate2D?, activeFlight: String?) {

        if (activeFlight == null || locationValue == null) return
        repository.logTelemetry(
            repository.gson.toJson(
                HomePointLog(
                    data = HomePointData(
                        longitude = locationValue.longitude,
                        latitude = locationValue.latitude
                    )
                )
            )
        )
    }
}
