/*
 * Marks a flight session as either a mission or stand-alone.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

enum class FlightSessionType {
    MISSION,
    STAND_ALONE
}
