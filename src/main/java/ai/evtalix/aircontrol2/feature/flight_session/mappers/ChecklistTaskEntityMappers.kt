/*
 * Converts stored checklist task entities into checklist task models. Scalar fields are copied as
 * they are, and each nested item entity is passed through the item converter below.
 */
package ai.evtalix.aircontrol2.feature.flight_session.mappers

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist.ChecklistTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist.ChecklistTaskItem
import ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist.ChecklistTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist.ChecklistTaskItemEntity

/**
 * When the entity's item list is null, the model's list stays null. Null entries inside the list
 * are dropped, so the model list can be shorter than the stored one.
 */
internal fun ChecklistTaskEntity.toChecklistTask(): ChecklistTask {
    return ChecklistTask(
        account_id = this.account_id,
        id = this.id,
        created_at = this.created_at,
        items = this.items?.mapNotNull { it?.toChecklistTaskItem() },
        original_id = this.original_id,
        retired = this.retired,
        title = this.title,
        updated_at = this.updated_at,
        version = this.version
    )
}

/**
 * Copies the four item fields one to one; it runs once for each non-null element of a task's item
 * list.
 */
internal fun ChecklistTaskItemEntity.toChecklistTaskItem(): ChecklistTaskItem {
    return ChecklistTaskItem(
        details = this.details,
        id = this.id,
        position = this.position,
        title = this.title
    )
}
