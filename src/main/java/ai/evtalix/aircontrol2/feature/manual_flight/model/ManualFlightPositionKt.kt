@file:JvmName("ManualFlightPositionKt")

package ai.evtalix.aircontrol2.feature.manual_flight.model

import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.PositionData
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.PositionLog

fun ManualFlightPosition.toPositionLog(): PositionLog {
    return PositionLog(
        timestamp = timestamp,
        data = PositionData(
            Latitude = position.latitude(),
            Longitude = position.longitude(),
            // default altitude to 0
            Altitude = 0.0,
        ),
    )
}
