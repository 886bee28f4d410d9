/*
 * Declares the contract for manual flight work: text search for aircraft and batteries, the chosen
 * log method, one-shot back signals for two screens, log creation from equipment and position
 * frames, and a duration timer. Each observable value is a read-only StateFlow with separate
 * methods declared for changing it, so callers can collect the flows but cannot write them
 * directly.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.PositionLog
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightLogMethod
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.model.EquipmentSearchResponse
import kotlinx.coroutines.flow.StateFlow

interface ManualFlightRepository {
    suspend fun getAircraft(search: String): EquipmentSearchResponse
    suspend fun getBatteries(search: String): EquipmentSearchResponse
    val flightLogMethod: StateFlow<FlightLogMethod>
    fun setFlightLogMethod(method: FlightLogMethod)
    val connectAircraftBackEvent: StateFlow<SingleEvent<Unit>?>
    fun sendConnectAircraftBackEvent()
    val manualLogBackEvent: StateFlow<SingleEvent<Unit>?>
    fun sendManualLogBackEvent()
    /**
     * This method does not suspend and returns Unit, so the caller gets no result and no
     * completion signal from creating the log.
     */
    fun createLog(sessionUUID: String, aircraftFrame: AircraftFrameLog, batteryFrames: List<BatteryFrameLog>, positionFrames: List<PositionLog>)
    val flightState: StateFlow<ManualDurationState>
    fun startTimer()
    fun setTimer(duration: Long)
    fun stopTimer()
    fun clearTimer()
}
