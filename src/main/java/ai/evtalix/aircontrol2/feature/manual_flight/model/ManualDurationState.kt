/*
 * Models a manual duration as idle, in progress with a progress value, or complete with a final
 * duration.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

sealed class ManualDurationState {
    object Idle: ManualDurationState()
    data class InProgress(val progress: Long): ManualDurationState()
    data class Complete(val duration: Long): ManualDurationState()
}
