/*
 * Pairs a location type string with a list of coordinate values.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow

data class EvtalixFlightSessionDataLocationDto(
    val type: String?,
    val coordinates: List<Double>?
)
