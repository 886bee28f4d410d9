package ai.evtalix.aircontrol2.feature.manual_flight

import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.PositionLog
import ai.evtalix.aircontrol2.feature.manual_flight.mappers.SearchWrapperTypeAdapter
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItemType
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndError
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndResponse
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.details.ManualFlightLogViewModel
import ai.evtalix.aircontrol2.services.location.LocationService
import com.google.gson.GsonBuilder
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J53: a manual flight is refused until an aircraft is chosen, then logged for the session with
 * its entered duration. The repositories answer through plain interface proxies (their
 * implementations need the aircraft manager), the view model is the app's own.
 */
@RunWith(RobolectricTestRunner::class)
class ManualFlightLogTest {

    private inline fun <reified T> answering(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun flightWithoutAircraftIsRefusedAndLoggedOnceOneIsChosen() {
        val flightState = MutableStateFlow<ManualDurationState>(ManualDurationState.Idle)
        val created = mutableListOf<Array<Any?>>()
        val repository = answering<ManualFlightRepository> { name, args ->
            when (name) {
                "getFlightState" -> flightState
                "getManualLogBackEvent" -> MutableStateFlow(null)
                "setTimer" -> { flightState.value = ManualDurationState.Complete(args!![0] as Long); null }
                "clearTimer" -> { flightState.value = ManualDurationState.Idle; null }
                "createLog" -> { created += args!!; null }
                else -> null
            }
        }
        val sessions = answering<FlightSessionRepository> { name, _ ->
            when (name) {
                "getCurrentFlightSessionUUID" -> MutableStateFlow("session-1")
                "getExistingSession" -> MutableStateFlow(null)
                else -> null
            }
        }
        val location = answering<LocationService> { name, _ -> if (name == "getLocation") MutableStateFlow(null) else null }
        val gson = GsonBuilder().registerTypeAdapter(SearchWrapper::class.java, SearchWrapperTypeAdapter()).create()
        val viewModel = ManualFlightLogViewModel(RuntimeEnvironment.getApplication(), repository, sessions, location, gson)

        viewModel.setTimer(300_000L)
        assertEquals(listOf(FlightEndError.InvalidAircraft), (viewModel.verifyFlight() as FlightEndResponse.Error).errors)

        // The search screen hands its pick back as JSON.
        val aircraft = AircraftItem(7, "Alpha", "M30T", aircraftLog = AircraftFrameLog(data = AircraftFrameData("1.0", "M30T", "Alpha", "DJI", "Alpha")))
        val picked = viewModel.deserializeSelection(gson.toJson(SearchWrapper(FieldItemType.AIRCRAFT, aircraft)))!!
        viewModel.onSelectAircraft(picked.fieldItem as AircraftItem, false)
        val logData = (viewModel.verifyFlight() as FlightEndResponse.Success).manualLogData
        viewModel.onFlightEnded(logData)

        val (sessionId, aircraftFrame, _, positions) = created.single()
        assertEquals("session-1", sessionId)
        assertEquals(aircraft.aircraftLog, aircraftFrame)
        val (start, end) = (positions as List<*>).map { it as PositionLog }
        assertEquals(300_000L, end.timestamp - start.timestamp)
        assertEquals(2, viewModel.flightNumber.value)
        assertEquals(ManualDurationState.Idle, flightState.value)
    }
}
