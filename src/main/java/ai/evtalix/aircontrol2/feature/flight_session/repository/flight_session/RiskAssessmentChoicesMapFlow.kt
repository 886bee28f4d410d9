/*
 * Presents a flow of paged risk assessment task entities as a flow of paged UI risk assessment
 * lists, converting them through RiskAssessmentChoicesMapCollector.
 */
package ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session

import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.UIRiskAssessmentList

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RiskAssessmentChoicesMapFlow(
    private val unsafeTransform: Flow<PagingData<RiskAssessmentTaskEntity>>
) : Flow<PagingData<UIRiskAssessmentList>> {
    override suspend fun collect(collector: FlowCollector<PagingData<UIRiskAssessmentList>>) {
        val riskAssessmentsMapCollector =
            RiskAssessmentChoicesMapCollector<PagingData<RiskAssessmentTaskEntity>>(collector)
        // Every collect call collects the source again, and each emitted page is converted before
        // it reaches the caller's collector in the same coroutine.
        unsafeTransform.collect(riskAssessmentsMapCollector)
    }
}
