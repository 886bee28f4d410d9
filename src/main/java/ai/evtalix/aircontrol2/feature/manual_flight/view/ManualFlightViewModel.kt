/*
 * Hilt view model for the manual flight screen that relays repository state and actions and keeps
 * no state of its own. It exposes the drone-ready, physical-button and log-method values straight
 * from their sources, counts the logs of the current flight session, posts session status events
 * and moves the session to post-flight. The session-based calls read currentFlightSessionUUID at
 * call time, so they return zero or do nothing when no session is set.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.flight_session.FlightProcessState
import ai.evtalix.aircontrol2.feature.flight_session.model.event.FlightStatusEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.log.repository.LogRepository
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightLogMethod
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository
import ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService

import android.app.Application

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManualFlightViewModel @Inject constructor(
    private val application: Application,
    private val warrantyChecker: WarrantyChecker,
    private val flightSessionRepository: FlightSessionRepository,
    private val logRepository: LogRepository,
    private val djiCustomButtonService: DJICustomButtonService,
    private val manualFlightRepository: ManualFlightRepository
) : ObservableViewModel(application) {
    val droneReady = warrantyChecker.isDroneFlightReady
    val physicalButtonEvent = djiCustomButtonService.physicalButtonEvent
    val flightLogType = manualFlightRepository.flightLogMethod

    /**
     * Returns how many logs are stored for the current session, for example 3 for a session with
     * three logs, or 0 when no session id is set.
     */
    suspend fun getFlightCount(): Int {
        return flightSessionRepository.currentFlightSessionUUID.value?.let {
            logRepository.getLogsBySession(it).size
        } ?: 0
    }

    /**
     * Wraps the status in a FlightStatusEvent for the current session and passes it to the async
     * create call; with no session the status is dropped without notice.
     */
    fun sendStatusEvent(status: GetFlightSessionStatus) {
        flightSessionRepository.currentFlightSessionUUID.value?.let {
            val flightStatusEvent = FlightStatusEvent(it, status = status)
            flightSessionRepository.createFlightSessionEventAsync(flightStatusEvent)
        }
    }

    fun setLogMethod(method: FlightLogMethod) {
        manualFlightRepository.setFlightLogMethod(method)
    }
    fun sendManualBackEvent() {
        manualFlightRepository.sendManualLogBackEvent()
    }
    fun sendConnectAircraftBackEvent() {
        manualFlightRepository.sendConnectAircraftBackEvent()
    }

    fun setPostFlight() {
        flightSessionRepository.setCurrentFlightProcess(FlightProcessState.POST_FLIGHT)
    }
}
