/*
 * A single checklist line, kept inside ChecklistTaskEntity.items and serialized to JSON rather
 * than given a table of its own.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist

data class ChecklistTaskItemEntity(
    val title: String?,
    val details: String?,
    val position: Int?,
    val id: String?,
)
