/*
 * Holds a place as a type label and a list of coordinate numbers, both nullable.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session

data class EvtalixFlightSessionDataLocation(
        val type: String?,
        val coordinates: List<Double>?
)
