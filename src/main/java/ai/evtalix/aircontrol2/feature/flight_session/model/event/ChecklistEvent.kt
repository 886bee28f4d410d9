/*
 * Event recording which checklist items were reported for a session, optionally tied to a workflow
 * step.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.event

import ai.evtalix.aircontrol2.util.ext.currentTimeSeconds

/**
 * Unlike the note and status events, workflowStepId has no default here and must be passed, even
 * if it is null.
 */
data class ChecklistEvent(
    override val flightSessionUUD: String,
    override val timestamp: Long = currentTimeSeconds(),
    override val workflowStepId: Int?,
    val checklistId: Int,
    val checklistItemIds: List<String>
): IFlightSessionEvent
