/*
 * Lists four setup events: mission, flight session, pilot and flight review.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

enum class FSSetupEvent {
    MISSION,
    FLIGHT_SESSION,
    PILOT,
    FLIGHT_REVIEW
}
