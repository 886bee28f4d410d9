/*
 * Common shape for every flight session event.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.event

/**
 * Sealed, so a when over these events can be exhaustive.
 */
sealed interface IFlightSessionEvent{
    val flightSessionUUD: String
    /**
     * Nullable here, although every shown implementation overrides it as a non-null Long.
     */
    val timestamp: Long?
    val workflowStepId: Int?
}
