/*
 * Presents a flow of paged checklist task entities as a flow of paged UI checklist items by
 * routing collection through ChecklistChoicesMapCollector.
 */
package ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session

import ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist.ChecklistTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.UIChecklist

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChecklistChoicesMapFlow(
    private val unsafeTransform: Flow<PagingData<ChecklistTaskEntity>>
) : Flow<PagingData<UIChecklist>> {
    override suspend fun collect(collector: FlowCollector<PagingData<UIChecklist>>) {
        val checklistChoicesMapCollector =
            ChecklistChoicesMapCollector<PagingData<ChecklistTaskEntity>>(collector)
        // Each collect call collects the source again, and every page it emits is converted before
        // it reaches the caller's collector in the same coroutine.
        unsafeTransform.collect(checklistChoicesMapCollector)
    }
}
