package ai.evtalix.aircontrol2.feature.pilot

fun PilotFragment.navigateAfterEndFlight(
    numberOfFlights: Int,
    cancelFlight: Boolean,
) {
    // A zero-flight session takes precedence over the cancel flag and always shows the dialog.
    if (numberOfFlights == 0) {
        // Don't show the post flight screen for flights with 0 length.
        displayZeroFlightDialog()
    } else if (!cancelFlight) {
        // A canceled flight with one or more flights does not navigate anywhere.
        navigateToPostFlight()
    }
}
