/*
 * Singleton reasons why ending a flight can fail, one each for the session id, duration, aircraft
 * and positions.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

sealed class FlightEndError {
    object InvalidSessionId: FlightEndError()
    object InvalidDuration: FlightEndError()
    object InvalidAircraft: FlightEndError()
    object InvalidPositions: FlightEndError()
}
