/*
 * Holds one checklist entry, where every field, the string id included, is nullable.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.checklist

data class ChecklistTaskItemDto(

    val title: String?,
    val details: String?,
    val position: Int?,
    val id: String?
)
