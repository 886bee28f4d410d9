/*
 * Room row for the checklist_task table, read and written by EvtalixChecklistDao. Because id is
 * the primary key, upsertAll updates a row with the same id instead of adding a new one. The items
 * list has no column type of its own, so Room needs a converter such as ChecklistTaskConverter to
 * store it as JSON.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist

import ai.evtalix.aircontrol2.feature.flight_session.room.model.IWorkflowStepTaskEntity
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "checklist_task")
data class ChecklistTaskEntity(
    @PrimaryKey
    override val id: Int,
    override val account_id: Int?,
    override val title: String?,
    override val original_id: Int?,
    override val version: Int?,
    override val created_at: Long?,
    override val updated_at: Long?,
    override val retired: Boolean?,
    val items: List<ChecklistTaskItemEntity>?
) : IWorkflowStepTaskEntity
