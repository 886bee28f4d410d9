package ai.evtalix.aircontrol2.feature.pilot

/**
 * Ends the flight session with the default arguments.
 */
internal fun PilotFragment.endFlightDefault() {
    // Relies on endFlight's default arguments.
    endFlight()
}
