/*
 * Defines what a manual flight log screen reads and calls. It reads state streams for the flight
 * number, the chosen aircraft and batteries, and the flight's duration state, plus nullable event
 * values. It calls actions that change that state. A flight is timed with startTimer and
 * stopTimer, or given a duration with setTimer. verifyFlight then builds the ManualLogData that
 * onFlightEnded takes.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.details

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.DurationEvent
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndResponse
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualFlightField
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualLogData
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper
import ai.evtalix.aircontrol2.feature.manual_flight.model.TimerStartEvent
import ai.evtalix.aircontrol2.feature.manual_flight.model.TimerStopEvent
import kotlinx.coroutines.flow.StateFlow

interface ManualFlightLogViewListener {
    val flightNumber: StateFlow<Int>
    val selectedAircraft: StateFlow<ManualFlightField.AircraftField>
    val selectedBatteries: StateFlow<List<ManualFlightField.BatteryField>>
    val flightState: StateFlow<ManualDurationState>
    /**
     * Null means no back event is pending.
     */
    val backEvent: StateFlow<SingleEvent<Unit>?>
    val timerStartEvent: StateFlow<TimerStartEvent?>
    val timerStopEvent: StateFlow<TimerStopEvent?>
    val durationEvent: StateFlow<DurationEvent?>

    /**
     * May return null when no SearchWrapper can be produced from the text.
     */
    fun deserializeSelection(selection: String): SearchWrapper?

    fun verifyFlight(): FlightEndResponse
    fun onFlightEnded(manualLogData: ManualLogData)
    fun onSelectAircraft(aircraft: AircraftItem?, invalid: Boolean)
    fun onRemoveAircraft(aircraft: AircraftItem)
    fun onSelectBattery(battery: BatteryItem?)
    /**
     * index is the position of the battery within selectedBatteries.
     */
    fun onRemoveBattery(index: Int, battery: BatteryItem)

    fun startTimer()
    fun stopTimer()
    fun setTimer(duration: Long)
    fun setManualLogMethod()
}
