/*
 * Carries one flight's integer id, which may be null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session

data class GetFlight(

        val id: Int?
)
