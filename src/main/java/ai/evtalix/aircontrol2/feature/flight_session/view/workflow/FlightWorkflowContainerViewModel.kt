/*
 * Exposes the flight-session repository's workflow state to the UI and passes user actions back to
 * it. Most properties are direct references to repository flows and events, so screens sharing
 * that repository see the same state; only the load state, back event and last saved page are
 * created here. Selection and navigation methods forward their arguments unchanged. The checklist,
 * risk-assessment and cancel senders first read the current session UUID and do nothing while it
 * is null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.flight_session.FlightProcessState
import ai.evtalix.aircontrol2.feature.flight_session.LoadState
import ai.evtalix.aircontrol2.feature.flight_session.model.ContainerConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.event.ChecklistEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.RiskAssessmentEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.RiskAssessmentEventAnswer
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.UIChecklist
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.UIRiskAssessmentList
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService

import android.app.Application

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FlightWorkflowContainerViewModel @Inject constructor(
    application: Application,
    private val flightSessionRepository: FlightSessionRepository,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val djiManager: DJIManager,
    private val warrantyChecker: WarrantyChecker,
    private val djiCustomButtonService: DJICustomButtonService,
) : ObservableViewModel(application) {

    /**
     * Read once when the view model is built, so a later account change is not reflected here.
     */
    val accountId = evtalixAccountRepository.currentAccount.value?.id
    /**
     * Same one-time read as accountId; it stays null if no tokens existed at construction.
     */
    val token = evtalixAccountRepository.tokens.value?.id_token
    /**
     * The live holder itself, so observers of this property see later token changes that token
     * above misses.
     */
    val tokens = evtalixAccountRepository.tokens
    val checklists = flightSessionRepository.checklistsFlow
    val assessments = flightSessionRepository.riskAssessmentsFlow
    val physicalButtonEvent = djiCustomButtonService.physicalButtonEvent


    val pages = flightSessionRepository.pages
    val gotoPageEvent = flightSessionRepository.gotoPageEvent
    val currentChecklist = flightSessionRepository.currentChecklist
    val currentPageNumber = flightSessionRepository.currentPageNumber
    val currentRiskAssessment = flightSessionRepository.currentRiskAssessment
    /**
     * The mutable flow stays private and the UI gets only the read-only loadState view; it starts
     * at LoadState.NONE.
     */
    private val _loadState = MutableStateFlow(LoadState.NONE)
    val loadState: StateFlow<LoadState> = _loadState

    val profileFlightSession = flightSessionRepository.profileFlightSession
    val currentScreen = flightSessionRepository.currentScreen
    val onBackPressed = flightSessionRepository.onBackPressedEvent
    val onNextPressed = flightSessionRepository.onNextPressedEvent
    val modifiedWorkflowMap = flightSessionRepository.modifiedWorkflowMap

    val onRiskAssessmentClickedEvent = flightSessionRepository.onRiskAssessmentClicked
    val onChecklistClickedEvent = flightSessionRepository.onChecklistClicked

    val containerConfiguration = flightSessionRepository.containerConfiguration
    val choiceSelectedMap = flightSessionRepository.choiceSelectedMap
    val currentFlightProcess = flightSessionRepository.currentFlightProcess
    val workflowError = flightSessionRepository.errorMessage
    val currentFlightSessionUUID = flightSessionRepository.currentFlightSessionUUID
    val currentMission = flightSessionRepository.currentMission
    val droneReady = warrantyChecker.isDroneFlightReady
    /**
     * Holds null until a SingleEvent is posted, so observers have to handle the null initial
     * value.
     */
    val onBackEvent = MutableLiveData<SingleEvent<Unit>?>(null)

    var lastSavedPage: Int? = null


    fun setCurrentChecklist(checklist: UIChecklist) {
        flightSessionRepository.setCurrentChecklist(checklist)
    }

    fun toggleChecklistSelection(
        checklistId: Int,
        itemId: String,
        workflowId: Int,
        isChoice: Boolean
    ) {
        flightSessionRepository.toggleSelection(checklistId, itemId, workflowId, isChoice)
    }

    fun setCurrentRiskAssessment(riskAssessment: UIRiskAssessmentList) {
        flightSessionRepository.setCurrentRiskAssessment(riskAssessment)
    }

    fun selectAnswer(
        assessmentId: Int,
        groupId: String,
        answerId: String,
        workflowId: Int,
        isChoice: Boolean
    ) {
        flightSessionRepository.selectRiskAssessmentAnswer(
            assessmentId,
            groupId,
            answerId,
            workflowId,
            isChoice
        )
    }

    /**
     * A null workflowId makes this a no-op, and no choice is recorded.
     */
    fun setChoiceSelected(workflowId: Int?, itemId: Int) {
        workflowId?.let {
            flightSessionRepository.updateSelectedChoiceMap(workflowId, itemId)
        }
    }

    /**
     * The elvis also catches a null from the repository, so the result is 0f both when no risk
     * assessment is current and when the calculation yields null; it is never actually null.
     */
    fun calculateRiskLevel(): Float? {
        return currentRiskAssessment.value?.let {
            flightSessionRepository.calculateRiskLevel(it)
        } ?: 0f
    }

    /**
     * Only enabled children are reported, by id: children a, b and c with only b enabled send [b].
     * With no current session UUID, no event is created.
     */
    fun sendChecklistEvent(
        workflowId: Int,
        checklist: UIChecklist
    ) {
        currentFlightSessionUUID.value?.let {
            flightSessionRepository.createFlightSessionEventAsync(
                ChecklistEvent(
                    flightSessionUUD = it,
                    workflowStepId = workflowId,
                    checklistId = checklist.id,
                    checklistItemIds = checklist.children.filter { child -> child.enabled }.map { child -> child.id }
                )
            )
        }
    }

    /**
     * For each question, the first checked answer is sent as a question-id and answer-id pair.
     * mapNotNull drops questions with no checked answer, so three questions with one unanswered
     * yield two answers.
     */
    fun sendRiskAssessmentEvent(
        workflowId: Int,
        riskAssessment: UIRiskAssessmentList
    ) {
        currentFlightSessionUUID.value?.let {
            flightSessionRepository.createFlightSessionEventAsync(
                RiskAssessmentEvent(
                    flightSessionUUD = it,
                    workflowStepId = workflowId,
                    riskAssessmentId = riskAssessment.id,
                    riskAssessmentQuestionAnswer = riskAssessment.children.mapNotNull { child ->
                        child.answers
                            .find { answer -> answer.checked }
                            ?.let { answer -> RiskAssessmentEventAnswer(child.id, answer.id) }
                    }
                )
            )
        }
    }

    fun setCurrentPageNumber(page: Int) {
        flightSessionRepository.setCurrentPageNumber(page)
    }

    fun setCurrentScreen(screen: WorkflowStepType) {
        flightSessionRepository.setCurrentScreen(screen)
    }

    fun refreshChecklistChoices() {
        flightSessionRepository.refreshChecklistChoices()
    }

    fun refreshRiskAssessmentChoices() {
        flightSessionRepository.refreshRiskAssessmentChoices()
    }

    fun updateContainerConfig(config: ContainerConfiguration) {
        flightSessionRepository.updateContainerConfiguration(config)
    }

    fun resetStates() {
        flightSessionRepository.resetAllStatesToDefault()
    }

    fun resetFormStates() {
        flightSessionRepository.resetFormStates()
    }

    fun setCurrentFlightProcess(processState: FlightProcessState) {
        flightSessionRepository.setCurrentFlightProcess(processState)
    }

    /**
     * Reports the session as CANCELED through the repository, and is skipped when no session UUID
     * is set.
     */
    fun sendCancelEvent() {
        currentFlightSessionUUID.value?.let {
            flightSessionRepository.sendStatusEventAsync(it, GetFlightSessionStatus.CANCELED)
        }
    }

    /**
     * Returns a one-time read of the repository's value, which is null when no completed task is
     * recorded there.
     */
    fun getLastWorkflowTask() : Int? {
        return flightSessionRepository.lastCompletedTask.value
    }

    companion object {
        private const val TAG = "FlightWorkflowContainer"
    }
}
