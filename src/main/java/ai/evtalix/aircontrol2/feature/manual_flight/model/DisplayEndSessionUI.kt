/*
 * Carries the manual log data for ending a session, which may be null.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

data class DisplayEndSessionUI(
    val manualLogData: ManualLogData?
)
