/*
 * Bundles what a manual flight log needs: a session identifier, one aircraft frame, and lists of
 * battery frames and position logs.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.PositionLog

data class ManualLogData (
    val sessionUUID: String,
    val aircraftFrame: AircraftFrameLog,
    val batteryFrames: List<BatteryFrameLog>,
    val positionFrames: List<PositionLog>
)
