/*
 * Supplies fixed sample state for previewing the manual flight log screen without a view model or
 * repositories. It shows flight 1, one named aircraft, two battery fields and a Complete flight
 * state of 1000. Every event value is null, verifyFlight always returns an InvalidAircraft error,
 * and deserializeSelection always returns null. Every action is empty, so nothing done in a
 * preview changes the state shown.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.details

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.DurationEvent
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndError
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndResponse
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualFlightField
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualLogData
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper
import ai.evtalix.aircontrol2.feature.manual_flight.model.TimerStartEvent
import ai.evtalix.aircontrol2.feature.manual_flight.model.TimerStopEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewManualFlightLog : ManualFlightLogViewListener {

    /**
     * One all-null battery log is shared by both sample battery items.
     */
    private val fakeBatteryLog = BatteryFrameLog(
        data = BatteryFrameData(null, null, null, null, null, null, null)
    )

    override val flightNumber: StateFlow<Int> = MutableStateFlow(1)
    /**
     * The aircraft field is marked valid, with an all-null frame log.
     */
    override val selectedAircraft: StateFlow<ManualFlightField.AircraftField> =
        MutableStateFlow(
            ManualFlightField.AircraftField(
                AircraftItem(
                    1, "Aircraft 1", "Raptor",
                    aircraftLog = AircraftFrameLog(data = AircraftFrameData(null, null, null, null, null))
                ),
                false
            )
        )
    /**
     * Unlike the view model's list, this one has no trailing empty field, and both items carry id
     * 1.
     */
    override val selectedBatteries: StateFlow<List<ManualFlightField.BatteryField>> =
        MutableStateFlow(
            listOf(
                ManualFlightField.BatteryField(BatteryItem(1, "Battery 1", "Raptor", battery = fakeBatteryLog)),
                ManualFlightField.BatteryField(BatteryItem(1, "Battery 2", "Raptor", battery = fakeBatteryLog)),
            )
        )

    /**
     * A Complete state with duration 1000 makes the screen render as a finished flight.
     */
    override val flightState: StateFlow<ManualDurationState> =
        MutableStateFlow(ManualDurationState.Complete(1000))

    override val backEvent: StateFlow<SingleEvent<Unit>?> = MutableStateFlow(null)

    /**
     * With all three event values null, the state reads as if no timer was started or stopped and
     * no duration was set.
     */
    override val timerStartEvent: StateFlow<TimerStartEvent?> = MutableStateFlow(null)

    override val timerStopEvent: StateFlow<TimerStopEvent?> = MutableStateFlow(null)

    override val durationEvent: StateFlow<DurationEvent?> = MutableStateFlow(null)

    /**
     * Returns the error even though an aircraft is selected above; it never produces a Success.
     */
    override fun verifyFlight(): FlightEndResponse =
        FlightEndResponse.Error(listOf(FlightEndError.InvalidAircraft))

    override fun deserializeSelection(selection: String): SearchWrapper? {
        return null
    }

    /**
     * Every action below is empty, so the sample values above never change.
     */
    override fun onFlightEnded(manualLogData: ManualLogData) {}
    override fun onSelectAircraft(aircraft: AircraftItem?, invalid: Boolean) {}
    override fun onRemoveAircraft(aircraft: AircraftItem) {}
    override fun onSelectBattery(battery: BatteryItem?) {}
    override fun onRemoveBattery(index: Int, battery: BatteryItem) {}

    override fun startTimer() {}
    override fun stopTimer() {}
    override fun setTimer(duration: Long) {}
    override fun setManualLogMethod() {}
}
