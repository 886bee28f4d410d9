/*
 * Nullable fields for one checklist entry, keyed by a string id.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist

data class ChecklistTaskItem(
    val title: String?,
    val details: String?,
    val position: Int?,
    val id: String?,
)
