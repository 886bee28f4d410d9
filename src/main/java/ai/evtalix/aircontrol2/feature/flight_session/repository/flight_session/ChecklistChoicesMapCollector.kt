/*
 * Turns paged checklist task entities into paged UI checklist items and passes each converted page
 * on to the wrapped downstream collector.
 */
package ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session

import ai.evtalix.aircontrol2.feature.flight_session.mappers.toChecklistTask
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toUIChecklist
import ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist.ChecklistTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.UIChecklist

import androidx.paging.PagingData
import androidx.paging.map

import kotlinx.coroutines.flow.FlowCollector

class ChecklistChoicesMapCollector<T: Any>(
    private val collector: FlowCollector<PagingData<UIChecklist>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be PagingData of ChecklistTaskEntity, but erasure means the cast checks
        // only the PagingData type, so a wrong element type fails later, inside the mapping.
        return collector.emit(
            (value as PagingData<ChecklistTaskEntity>).map {
                // Each entity becomes a domain checklist task and then a UI item, with both
                // toUIChecklist arguments passed as null.
                it.toChecklistTask().toUIChecklist(null, null)
            }
        )
    }
}
