/*
 * Outcome of ending a flight: either the manual log data, or a list of errors, so that several
 * failures can be reported together.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

sealed class FlightEndResponse {
    data class Success(val manualLogData: ManualLogData) : FlightEndResponse()
    data class Error(val errors: List<FlightEndError>) : FlightEndResponse()
}
