/*
 * Turns paged risk assessment task entities into paged UI risk assessment list items and emits
 * each converted page to the wrapped downstream collector.
 */
package ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session

import ai.evtalix.aircontrol2.feature.flight_session.mappers.toRiskAssessmentTask
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toUIRiskAssessmentList
import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.UIRiskAssessmentList

import androidx.paging.PagingData
import androidx.paging.map

import kotlinx.coroutines.flow.FlowCollector

class RiskAssessmentChoicesMapCollector<T: Any>(
    private val collector: FlowCollector<PagingData<UIRiskAssessmentList>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be PagingData of RiskAssessmentTaskEntity, and erasure means the cast checks
        // only PagingData. Each entity becomes a domain task, then a UI item built with false and
        // null.
        return collector.emit(
           (value as PagingData<RiskAssessmentTaskEntity>).map { riskAssessmentTask ->
               riskAssessmentTask.toRiskAssessmentTask().toUIRiskAssessmentList(false, null)
           }
        )
    }
}
