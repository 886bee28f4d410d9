/*
 * Holds the working state of one manual flight log entry: the chosen aircraft, a list of battery
 * fields, the flight number and the recorded timer events. The flight state and back events are
 * taken directly from the manual flight repository. Each timer action drives the repository's
 * timer and also records the wall-clock time with the current location. verifyFlight combines
 * those records with the repository's completed duration into start and end positions, or returns
 * a list of errors. onFlightEnded writes the log through the repository, clears the recorded
 * events and the timer, and advances the flight number.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.details

import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.DurationEvent
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndError
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndResponse
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightLogMethod
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualFlightField
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualFlightPosition
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualLogData
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper
import ai.evtalix.aircontrol2.feature.manual_flight.model.TimerStartEvent
import ai.evtalix.aircontrol2.feature.manual_flight.model.TimerStopEvent
import ai.evtalix.aircontrol2.feature.manual_flight.model.toPositionLog
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository
import ai.evtalix.aircontrol2.services.location.LocationService
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.mapbox.geojson.Point
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ManualFlightLogViewModel @Inject constructor(
    private val applicationContext: Application,
    private val manualFlightRepository: ManualFlightRepository,
    private val flightSessionRepository: FlightSessionRepository,
    private val locationService: LocationService,
    private val gson: Gson,
) : AndroidViewModel(applicationContext), ManualFlightLogViewListener {

    companion object {
        private const val TAG = "ManualFlightLogViewMode"
    }

    override val flightState = manualFlightRepository.flightState
    override val backEvent = manualFlightRepository.manualLogBackEvent

    /**
     * Starts one past the current session's flight count, or at 1 when there is no session. It is
     * read only once, at construction, and afterwards changes only in onFlightEnded.
     */
    private val _flightNumber = MutableStateFlow(
        (flightSessionRepository.existingSession.value?.flightCount ?: 0) + 1
    )
    override val flightNumber: StateFlow<Int> = _flightNumber

    private val _selectedAircraft = MutableStateFlow(ManualFlightField.AircraftField(null, false))
    override val selectedAircraft: StateFlow<ManualFlightField.AircraftField> = _selectedAircraft

    /**
     * Starts with one empty BatteryField, which is the trailing entry that onSelectBattery keeps
     * last.
     */
    private val _selectedBatteries = MutableStateFlow(listOf(ManualFlightField.BatteryField(null)))
    override val selectedBatteries: StateFlow<List<ManualFlightField.BatteryField>> = _selectedBatteries

    private val _timerStartEvent = MutableStateFlow<TimerStartEvent?>(null)
    override val timerStartEvent: StateFlow<TimerStartEvent?> = _timerStartEvent

    private val _timerStopEvent = MutableStateFlow<TimerStopEvent?>(null)
    override val timerStopEvent: StateFlow<TimerStopEvent?> = _timerStopEvent

    private val _durationEvent = MutableStateFlow<DurationEvent?>(null)
    override val durationEvent: StateFlow<DurationEvent?> = _durationEvent

    /**
     * Falls back to longitude 0, latitude 0 when no location is known. Point takes longitude
     * before latitude.
     */
    private fun getCurrentLocation(): Point {
        return locationService.location.value?.let {
            Point.fromLngLat(it.longitude, it.latitude)
        } ?: Point.fromLngLat(0.0, 0.0)
    }

    /**
     * Resets to the empty, valid field whichever aircraft is passed.
     */
    override fun onRemoveAircraft(aircraft: AircraftItem) {
        _selectedAircraft.value = ManualFlightField.AircraftField(null, false)
    }

    /**
     * The battery argument is not consulted. An index outside the list makes removeAt throw
     * IndexOutOfBoundsException.
     */
    override fun onRemoveBattery(index: Int, battery: BatteryItem) {
        val batteries = _selectedBatteries.value.toMutableList()
        batteries.removeAt(index)
        _selectedBatteries.value = batteries
    }

    override fun onSelectAircraft(aircraft: AircraftItem?, invalid: Boolean) {
        _selectedAircraft.value = ManualFlightField.AircraftField(aircraft, invalid)
    }

    override fun onSelectBattery(battery: BatteryItem?) {
        if (battery == null) return
        val batteries = _selectedBatteries.value.toMutableList()
        // Insert before the last field so it stays at the end of the list
        val previous = if (batteries.size - 1 < 0) 0 else batteries.size - 1
        // Example: [empty] has size 1, so the item goes in at 0, giving [b1, empty]; the next call
        // gives [b1, b2, empty]. The guard only matters for an empty list, where size - 1 would be
        // -1.
        batteries.add(previous, ManualFlightField.BatteryField(battery))
        _selectedBatteries.value = batteries
    }

    override fun deserializeSelection(selection: String): SearchWrapper? {
        // Gson throws on malformed JSON rather than returning null.
        return gson.fromJson(selection, SearchWrapper::class.java)
    }

    /**
     * Gathers every problem instead of stopping at the first one. If no timer start or duration
     * event exists and the state is not Complete, InvalidDuration appears twice.
     */
    override fun verifyFlight(): FlightEndResponse {

        val errors = mutableListOf<FlightEndError>()

        var sessionId: String? = flightSessionRepository.currentFlightSessionUUID.value
        var aircraftFrame: AircraftFrameLog? = _selectedAircraft.value.aircraft?.aircraftLog
        // Empty battery fields are dropped, so this list may be empty without causing an error.
        var batteryFrames: List<BatteryFrameLog> = _selectedBatteries.value.mapNotNull { it.battery?.battery }
        var startPosition: ManualFlightPosition? = null
        var endPosition: ManualFlightPosition? = null

        val timerStart = timerStartEvent.value
        val timerStop = timerStopEvent.value
        val duration = durationEvent.value
        val currentFlightState = flightState.value

        if (timerStart == null && duration == null) {
            errors.add(FlightEndError.InvalidDuration)
        }

        // The Elvis branch only runs, adding the error, when sessionId is null; its result is
        // discarded.
        sessionId ?: errors.add(FlightEndError.InvalidSessionId)

        aircraftFrame ?: errors.add(FlightEndError.InvalidAircraft)

        // The repository's state must be Complete. Its duration is what back-dates or extends the
        // positions below.
        val durationChecked = if (currentFlightState is ManualDurationState.Complete) {
            currentFlightState.duration
        } else {
            errors.add(FlightEndError.InvalidDuration)
            null
        }

        if (durationChecked != null) {
            // Reaching else means no duration event exists and the timer was not both started and
            // stopped.
            when {
                // End time is start plus the completed duration, not the stop timestamp. Example:
                // start 10_000 and duration 1000 give an end of 11_000.
                timerStart != null && timerStop != null && duration != null -> {
                    startPosition = ManualFlightPosition(
                        timestamp = timerStart.startTimestamp,
                        position = timerStart.startLocation
                    )
                    endPosition = ManualFlightPosition(
                        timestamp = timerStart.startTimestamp + durationChecked,
                        position = timerStop.stopLocation
                    )
                }

                // Here the stop event's own timestamp marks the end.
                timerStart != null && timerStop != null -> {
                    startPosition = ManualFlightPosition(
                        timestamp = timerStart.startTimestamp,
                        position = timerStart.startLocation
                    )
                    endPosition = ManualFlightPosition(
                        timestamp = timerStop.stopTimestamp,
                        position = timerStop.stopLocation
                    )
                }

                // Both positions share the location recorded by setTimer, and the start is
                // back-dated. Example: a timestamp of 50_000 and a duration of 1000 give a start
                // of 49_000.
                duration != null -> {
                    startPosition = ManualFlightPosition(
                        timestamp = duration.timestamp - durationChecked,
                        position = duration.location
                    )
                    endPosition = ManualFlightPosition(
                        timestamp = duration.timestamp,
                        position = duration.location
                    )
                }
                else -> errors.add(FlightEndError.InvalidPositions)
            }
        }

        // Succeeds only when the session, aircraft and both positions exist. The positions stay
        // null whenever the state was not Complete.
        return if (
            sessionId != null
            && aircraftFrame != null
            && startPosition != null
            && endPosition != null
        ) FlightEndResponse.Success(
            ManualLogData(
                sessionUUID = sessionId,
                aircraftFrame = aircraftFrame,
                batteryFrames = batteryFrames,
                positionFrames = listOf(startPosition.toPositionLog(), endPosition.toPositionLog())
            )
        ) else FlightEndResponse.Error(errors)
    }

    override fun onFlightEnded(manualLogData: ManualLogData) {
        manualFlightRepository.createLog(
            sessionUUID = manualLogData.sessionUUID,
            aircraftFrame = manualLogData.aircraftFrame,
            batteryFrames = manualLogData.batteryFrames,
            positionFrames = manualLogData.positionFrames
        )
        // Clearing the events after createLog stops the next verifyFlight from reusing this
        // flight's timestamps.
        _durationEvent.value = null
        _timerStartEvent.value = null
        _timerStopEvent.value = null
        manualFlightRepository.clearTimer()
        _flightNumber.value = _flightNumber.value + 1
    }

    override fun startTimer() {
        manualFlightRepository.startTimer()
        // Wall-clock milliseconds are paired with the location at the moment of starting.
        _timerStartEvent.value =
            TimerStartEvent(System.currentTimeMillis(), getCurrentLocation())
    }

    override fun stopTimer() {
        manualFlightRepository.stopTimer()
        // Records when and where the timer stopped, for use as the end position.
        _timerStopEvent.value = TimerStopEvent(System.currentTimeMillis(), getCurrentLocation())
    }

    override fun setTimer(duration: Long) {
        manualFlightRepository.setTimer(duration)
        // The timestamp is the moment the duration is set, and verifyFlight treats it as the
        // flight's end.
        _durationEvent.value = DurationEvent(getCurrentLocation(), System.currentTimeMillis())
    }

    override fun setManualLogMethod() {
        manualFlightRepository.setFlightLogMethod(FlightLogMethod.MANUAL)
    }

}
