/*
 * Converts a manual flight position into a telemetry position log entry, copying the timestamp and
 * the coordinates.
 */
@file:JvmName("ManualFlightPositionKt")

package ai.evtalix.aircontrol2.feature.manual_flight.model

import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.PositionData
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.PositionLog

/**
 * Only latitude and longitude are read from the point, so any altitude it holds is not carried
 * into the log.
 */
fun ManualFlightPosition.toPositionLog(): PositionLog {
    return PositionLog(
        timestamp = timestamp,
        data = PositionData(
            latitude = position.latitude(),
            longitude = position.longitude(),
            // default altitude to 0
            altitude = 0.0,
        ),
    )
}
