/*
 * Declares the shared state holder for a flight-session workflow. It covers session identity,
 * setup data, the current process stage, the screen and page within the workflow steps, and the
 * checklist and risk-assessment selections. State is exposed as read-only StateFlows and changed
 * through matching set or update methods. One-shot UI signals travel as MutableLiveData wrapped in
 * SingleEvent, which any holder can post to. Server-facing calls are suspend functions with
 * fire-and-forget variants, and paged checklist and risk-assessment choices arrive as flows of
 * PagingData.
 */
package ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_session.FlightProcessState
import ai.evtalix.aircontrol2.feature.flight_session.model.ChecklistMapItem
import ai.evtalix.aircontrol2.feature.flight_session.model.ContainerConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionMissionData
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionSetupData
import ai.evtalix.aircontrol2.feature.flight_session.model.RiskAssessmentMapItem
import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.feature.flight_session.model.event.IFlightSessionEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.ModifiedWorkflowMap
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.UIChecklist
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.UIRiskAssessmentList

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface FlightSessionRepository {
    /**
     * The setter takes a nullable value, so currentFlightSessionUUID can be cleared as well as
     * replaced.
     */
    fun updateFlightSessionUUID(uuid:String?)
    val currentFlightSessionUUID: StateFlow<String?>
    /**
     * Exposed as a plain MutableList rather than a flow, so callers change it in place and no
     * change is emitted to observers.
     */
    val completedFlightSessionUUIDs: MutableList<String>

    val profileFlightSession: StateFlow<FlightSessionSetupData?>
    val existingSession: StateFlow<GetFlightSession?>
    fun updateProfileFlightSession(value: FlightSessionSetupData?)
    fun updateExistingFlightSession(value: GetFlightSession?)

    val currentFlightProcess: StateFlow<FlightProcessState>
    val currentScreen: StateFlow<WorkflowStepType>
    val pages: StateFlow<List<WorkflowStep>>
    val currentPageNumber: StateFlow<Int>

    val currentMission: StateFlow<FlightSessionMissionData?>
    fun setCurrentFlightProcess(processState: FlightProcessState)
    fun setCurrentMission(mission: FlightSessionMissionData)
    fun setCurrentScreen(screen: WorkflowStepType)
    fun setCurrentPageNumber(page: Int)
    fun setErrorMessage(message:String?)
    /**
     * Returns a nullable String, so callers must handle a null result rather than assume a value
     * came back.
     */
    suspend fun createFlightSession(session: CreateFlightSessionBody):String?
    suspend fun completeSession(flightSessionId: String?, flightToNoteMap: MutableMap<String, String>)
    /**
     * Non-suspending and returns a Float from a nullable risk-assessment list, so it can be called
     * directly without a coroutine.
     */
    fun calculateRiskLevel(riskAssessment: UIRiskAssessmentList?): Float
    suspend fun sendStatusEvent(flightSessionId: String, status: GetFlightSessionStatus)
    suspend fun createFlightSessionEvent(event: IFlightSessionEvent): Boolean
    /**
     * Unlike sendStatusEvent and createFlightSessionEvent, this declaration and the next do not
     * suspend and return Unit, so the caller gets no success flag and cannot await completion.
     */
    fun sendStatusEventAsync(flightSessionId: String, status: GetFlightSessionStatus)
    fun createFlightSessionEventAsync(event: IFlightSessionEvent)
    /**
     * existingFlightSession defaults to null, so callers may pass only setup data; both parameters
     * accept null.
     */
    fun setupFlightSession(sessionSetupData: FlightSessionSetupData?, existingFlightSession: GetFlightSession? = null)
    fun setLastCompletedWorkflowTask(workflowStepId: Int?)
    /**
     * Null until a step of the current section has been completed.
     */
    val lastCompletedTask: StateFlow<Int?>
    val currentRiskAssessment: StateFlow<UIRiskAssessmentList?>
    val currentChecklist: StateFlow<UIChecklist?>
    /**
     * Holds an Int-to-Int map matching the Int arguments of updateSelectedChoiceMap and emptied
     * through clearChoiceMap; the map type itself is mutable while the flow around it is
     * read-only.
     */
    val choiceSelectedMap : StateFlow<MutableMap<Int, Int>>
    fun updateSelectedChoiceMap(workflowId: Int, itemId: Int)
    fun clearChoiceMap()
    fun resetFormStates()
    fun resetAllStatesToDefault()
    /**
     * These LiveData fields are mutable in the interface, so any holder can post a value; the
     * next, checklist and risk-assessment events carry nullable payloads inside SingleEvent.
     */
    val onNextPressedEvent : MutableLiveData<SingleEvent<Boolean?>>
    val onChecklistClicked : MutableLiveData<SingleEvent<UIChecklist?>>
    val onBackPressedEvent: MutableLiveData<SingleEvent<Boolean>>
    val onRiskAssessmentClicked : MutableLiveData<SingleEvent<UIRiskAssessmentList?>>
    val errorMessage: StateFlow<String?>
    fun setCurrentChecklist(checklist: UIChecklist?)

    fun setCurrentRiskAssessment(riskAssessment: UIRiskAssessmentList?)
    /**
     * Holds a flow rather than data: a null outer value means no paged flow is present, and
     * collectors must collect the inner Flow to receive PagingData.
     */
    val checklistsFlow: StateFlow<Flow<PagingData<UIChecklist>>?>
    fun getChecklistChoicesFlow(accountId: Int, token: String, existingSessionMap: Map<String, ChecklistMapItem>) : Flow<PagingData<UIChecklist>>
    /**
     * Declared var, so implementations must let callers replace the whole map, not only read it.
     */
    var modifiedWorkflowMap : ModifiedWorkflowMap
    val gotoPageEvent: MutableLiveData<SingleEvent<Int>?>
    fun updateContainerConfiguration(config: ContainerConfiguration?)
    /**
     * Has a non-null type, so collectors always receive a configuration, even though
     * updateContainerConfiguration accepts null.
     */
    val containerConfiguration: StateFlow<ContainerConfiguration>
    fun selectRiskAssessmentAnswer(riskAssessmentId: Int, riskAssessmentQuestionGroupId: String, riskAssessmentAnswerId: String, workflowId: Int, isChoice: Boolean)
    fun getRiskAssessmentChoicesFlow(accountId: Int, token: String, existingSessionMap: Map<String, RiskAssessmentMapItem>): Flow<PagingData<UIRiskAssessmentList>>
    val riskAssessmentsFlow: StateFlow<Flow<PagingData<UIRiskAssessmentList>>?>
    fun refreshRiskAssessmentChoices()
    fun refreshChecklistChoices()
    fun toggleSelection(checklistId: Int, itemId: String, workflowId: Int, isChoice: Boolean)
    val workflow: StateFlow<Workflow?>
}
