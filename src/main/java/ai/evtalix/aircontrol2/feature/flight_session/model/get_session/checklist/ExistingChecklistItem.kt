/*
 * Holds one checklist entry; every field is nullable, so any may arrive as null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.get_session.checklist

data class ExistingChecklistItem(
    val title: String?,
    val details: String?,
    val position: Int?,
    val id: String?,
    val is_completed: Boolean?,
)
