/*
 * Keeps the whole state of a flight session workflow in one shared instance, as StateFlows,
 * LiveData events and plain fields, changed through its setters. setupFlightSession loads every
 * workflow step and rebuilds the choices of an existing session. It then feeds the current flight
 * process to the same filterStateCollector that follows process changes from init. Answers toggled
 * on a checklist or risk assessment land both in the current UI object and in modifiedWorkflowMap.
 * Checklist and risk assessment choices page from Room, topped up from the API only when online.
 */
package ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_session.FlightProcessState
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toChecklistTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toEvtalixFlightSessionData
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toRiskAssessmentTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toUserWorkflowEntity
import ai.evtalix.aircontrol2.feature.flight_session.model.ButtonConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.ChecklistMapItem
import ai.evtalix.aircontrol2.feature.flight_session.model.ChoiceDefaults
import ai.evtalix.aircontrol2.feature.flight_session.model.ContainerConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionMissionData
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionSetupData
import ai.evtalix.aircontrol2.feature.flight_session.model.RiskAssessmentMapItem
import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.feature.flight_session.model.event.FlightNoteEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.FlightStatusEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.IFlightSessionEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.checklist.ExistingChecklistStep
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment.ExistingRiskAssessmentStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.paging.ChecklistRemoteMediator
import ai.evtalix.aircontrol2.feature.flight_session.paging.RiskAssessmentRemoteMediator
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.ModifiedChecklistChoice
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.ModifiedChecklistChoiceItem
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.ModifiedRiskAssessmentChoice
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.ModifiedRiskAssessmentChoiceItem
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.ModifiedWorkflowMap
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.UIChecklist
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.UIRiskAssessmentList
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.calculateRiskScore
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.network.NetworkConnection

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Holds the state of the flight session workflow (session, pages, choices made, navigation
 * events) and sends the session and its events through the online or offline event manager.
 */
class FlightSessionRepositoryImp @Inject constructor(
    private val evtalixApiService: EvtalixApiService,
    internal val evtalixAccountRepository: EvtalixAccountRepository,
    private val appDatabase: AppDatabase,
    private val networkConnection: NetworkConnection,
    private val fsEventManagerFactory: FSEventManagerFactory,
    private val manualFlightRepository: ManualFlightRepository,
) : FlightSessionRepository {

    companion object {
        private const val TAG = "FlightSessionRepository"
    }

    /**
     * Background work of the repository runs here on the IO dispatcher. The SupervisorJob keeps
     * one failed launch from cancelling the collectors started in init.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One instance serves both the process collection in init and the direct emit in
     * setupFlightSession, so both paths share its handling of a process state.
     */
    private val filterStateCollector = FilterStateCollector(this)

    private val _currentFlightSessionUUID = MutableStateFlow<String?>(null)
    override val currentFlightSessionUUID: StateFlow<String?> = _currentFlightSessionUUID
    /**
     * Grows by one id per completeSession call. Nothing in this class removes entries, not even
     * resetAllStatesToDefault.
     */
    override val completedFlightSessionUUIDs: MutableList<String> = mutableListOf()

    private val _profileFlightSession = MutableStateFlow<FlightSessionSetupData?>(null)
    override val profileFlightSession: StateFlow<FlightSessionSetupData?> = _profileFlightSession
    private val _existingSession = MutableStateFlow<GetFlightSession?>(null)
    override val existingSession: StateFlow<GetFlightSession?> = _existingSession

    /**
     * Starts at PRE_FLIGHT, and resetAllStatesToDefault returns it there. A StateFlow drops a
     * value equal to its current one, so setting the same process again does not reach the
     * collector in init.
     */
    private val _currentFlightProcess = MutableStateFlow(FlightProcessState.PRE_FLIGHT)
    override val currentFlightProcess: StateFlow<FlightProcessState> = _currentFlightProcess
    private val _currentScreen = MutableStateFlow(WorkflowStepType.CHECKLIST)
    override val currentScreen: StateFlow<WorkflowStepType> = _currentScreen

    /** Every step of the session's workflow; pages are the steps of the current section. */
    internal var allPages: List<WorkflowStep> = emptyList()
    /**
     * Internal so helpers built with this repository can publish the steps; screens see it
     * read-only through pages.
     */
    internal val _pages = MutableStateFlow<List<WorkflowStep>>(emptyList())
    override val pages: StateFlow<List<WorkflowStep>> = _pages
    /**
     * resetFormStates sets this back to 0.
     */
    private val _currentPageNumber = MutableStateFlow(0)
    override val currentPageNumber: StateFlow<Int> = _currentPageNumber

    private val _currentMission = MutableStateFlow<FlightSessionMissionData?>(null)
    override val currentMission: StateFlow<FlightSessionMissionData?> = _currentMission

    private val _lastCompletedTask = MutableStateFlow<Int?>(null)
    override val lastCompletedTask: StateFlow<Int?> = _lastCompletedTask
    /**
     * Internal read-write view of lastCompletedTask, so helper code and
     * setLastCompletedWorkflowTask change the same flow.
     */
    internal var lastCompletedWorkflowTask: Int?
        get() = _lastCompletedTask.value
        set(value) { _lastCompletedTask.value = value }

    private val _currentRiskAssessment = MutableStateFlow<UIRiskAssessmentList?>(null)
    override val currentRiskAssessment: StateFlow<UIRiskAssessmentList?> = _currentRiskAssessment
    private val _currentChecklist = MutableStateFlow<UIChecklist?>(null)
    override val currentChecklist: StateFlow<UIChecklist?> = _currentChecklist
    /**
     * updateSelectedChoiceMap and clearChoiceMap replace the map rather than changing it in place.
     * A StateFlow compares values with equals, so changing the held map in place would emit
     * nothing.
     */
    private val _choiceSelectedMap = MutableStateFlow<MutableMap<Int, Int>>(mutableMapOf())
    override val choiceSelectedMap: StateFlow<MutableMap<Int, Int>> = _choiceSelectedMap

    override val onNextPressedEvent = MutableLiveData<SingleEvent<Boolean?>>()
    override val onChecklistClicked = MutableLiveData<SingleEvent<UIChecklist?>>()
    override val onBackPressedEvent = MutableLiveData<SingleEvent<Boolean>>()
    override val onRiskAssessmentClicked = MutableLiveData<SingleEvent<UIRiskAssessmentList?>>()
    override val gotoPageEvent = MutableLiveData<SingleEvent<Int>?>(null)

    private val _errorMessage = MutableStateFlow<String?>(null)
    override val errorMessage: StateFlow<String?> = _errorMessage

    /**
     * Holds the Pager flow itself. refreshChecklistChoices swaps in a new flow, so collectors must
     * follow this StateFlow to switch to the rebuilt pager.
     */
    private val _checklistsFlow = MutableStateFlow<Flow<PagingData<UIChecklist>>?>(null)
    override val checklistsFlow: StateFlow<Flow<PagingData<UIChecklist>>?> = _checklistsFlow
    private val _riskAssessmentsFlow = MutableStateFlow<Flow<PagingData<UIRiskAssessmentList>>?>(null)
    override val riskAssessmentsFlow: StateFlow<Flow<PagingData<UIRiskAssessmentList>>?> = _riskAssessmentsFlow

    /**
     * Rebuilt from an existing session in setupFlightSession and extended by toggleSelection and
     * selectRiskAssessmentAnswer. It is a plain var, not a flow, so its changes are not
     * observable.
     */
    override var modifiedWorkflowMap = ModifiedWorkflowMap()

    /**
     * Next and Back both enabled with an empty subtitle; resetFormStates puts this same instance
     * back.
     */
    private val defaultContainerConfiguration = ContainerConfiguration(
        nextButton = ButtonConfiguration("Next", true),
        previousButton = ButtonConfiguration("Back", true),
        containerSubtitle = ""
    )
    private val _containerConfiguration = MutableStateFlow(defaultContainerConfiguration)
    override val containerConfiguration: StateFlow<ContainerConfiguration> = _containerConfiguration

    internal val _workflow = MutableStateFlow<Workflow?>(null)
    override val workflow: StateFlow<Workflow?> = _workflow

    init {
        // The signed-in account's workflow and choice lists are cached whenever the account
        // changes, and the pages follow the flight process.
        coroutineScope.launch {
            // Built inside the launched coroutine with a reference to this repository, so it
            // exists only for as long as the collection runs.
            val accountWorkflowCollector = AccountWorkflowCollector(this@FlightSessionRepositoryImp)
            // combine emits only after both authenticated and accountData have a value, then again
            // on every change of either, passing the latest pair. collect handles pairs one at a
            // time, so a slow call delays the next pair.
            combine(evtalixAccountRepository.authenticated, evtalixAccountRepository.accountData) { a, d -> a to d }
                .collect { (isAuthenticated, accountData) -> accountWorkflowCollector(isAuthenticated, accountData) }
        }
        // A StateFlow hands over its current value first, so the collector gets PRE_FLIGHT at once
        // and then each distinct later state.
        coroutineScope.launch { _currentFlightProcess.collect(filterStateCollector) }
    }

    override fun updateFlightSessionUUID(uuid: String?) {
        _currentFlightSessionUUID.value = uuid
    }

    override fun updateProfileFlightSession(value: FlightSessionSetupData?) {
        _profileFlightSession.value = value
    }

    override fun updateExistingFlightSession(value: GetFlightSession?) {
        _existingSession.value = value
    }

    override fun setCurrentFlightProcess(processState: FlightProcessState) {
        _currentFlightProcess.value = processState
    }

    override fun setCurrentMission(mission: FlightSessionMissionData) {
        _currentMission.value = mission
    }

    override fun setCurrentScreen(screen: WorkflowStepType) {
        _currentScreen.value = screen
    }

    override fun setCurrentPageNumber(page: Int) {
        _currentPageNumber.value = page
    }

    override fun setErrorMessage(message: String?) {
        _errorMessage.value = message
    }

    /**
     * The manager is fetched from the factory on every call rather than kept, so each session goes
     * through whichever manager the factory returns at that moment.
     */
    override suspend fun createFlightSession(session: CreateFlightSessionBody): String? =
        fsEventManagerFactory.getManager().createFlightSession(session)

    override suspend fun completeSession(flightSessionId: String?, flightToNoteMap: MutableMap<String, String>) {
        // A null id sends nothing and marks nothing complete.
        flightSessionId ?: return
        // One note event per flight with a note, then the session is closed.
        flightToNoteMap.filterValues { it.isNotBlank() }.forEach { (flightUUID, note) ->
            createFlightSessionEvent(FlightNoteEvent(flightSessionUUD = flightSessionId, flightUUID = flightUUID, note = note))
        }
        // Sent only after every note call has returned, because each event is awaited in turn.
        // With notes A "ok" and B " ", one note goes out for A and B is skipped as blank; then
        // COMPLETE is sent.
        sendStatusEvent(flightSessionId, GetFlightSessionStatus.COMPLETE)
        // The id is added whatever the event calls returned, since their Boolean results are not
        // read here.
        completedFlightSessionUUIDs.add(flightSessionId)
    }

    /**
     * A null assessment scores 0f.
     */
    override fun calculateRiskLevel(riskAssessment: UIRiskAssessmentList?): Float =
        riskAssessment?.calculateRiskScore() ?: 0f

    override suspend fun sendStatusEvent(flightSessionId: String, status: GetFlightSessionStatus) {
        createFlightSessionEvent(FlightStatusEvent(flightSessionUUD = flightSessionId, status = status))
    }

    override suspend fun createFlightSessionEvent(event: IFlightSessionEvent): Boolean =
        fsEventManagerFactory.getManager().newFlightSessionEvent(event)

    /**
     * Launched on the repository scope, so the caller returns at once and the Boolean result of
     * the event is dropped.
     */
    override fun sendStatusEventAsync(flightSessionId: String, status: GetFlightSessionStatus) {
        coroutineScope.launch { sendStatusEvent(flightSessionId, status) }
    }

    /**
     * Same fire-and-forget launch as sendStatusEventAsync, for any event type.
     */
    override fun createFlightSessionEventAsync(event: IFlightSessionEvent) {
        coroutineScope.launch { createFlightSessionEvent(event) }
    }

    override fun setupFlightSession(sessionSetupData: FlightSessionSetupData?, existingFlightSession: GetFlightSession?) {
        // Null setup data or a workflow without steps leaves allPages empty.
        allPages = sessionSetupData?.workflow?.workflow_steps ?: emptyList()
        _existingSession.value = existingFlightSession
        // Without an existing session the map starts empty, so a fresh session begins with no
        // recorded choices.
        modifiedWorkflowMap = existingFlightSession?.toModifiedWorkflowMap() ?: ModifiedWorkflowMap()
        // The pages of the current process are filled now, since the process may not change, and before the
        // caller (FSSetupManager, on the IO dispatcher) leads to the workflow screen, which reads them once.
        runBlocking { filterStateCollector.emit(_currentFlightProcess.value) }
    }

    /** The choices already made in an existing session, and the last step completed per section. */
    private fun GetFlightSession.toModifiedWorkflowMap(): ModifiedWorkflowMap {
        // Every execution adds to this one map, so choices from all executions are kept side by
        // side.
        val map = ModifiedWorkflowMap()
        workflow_executions.orEmpty().forEach { execution ->
            val steps = execution.steps.orEmpty()
            // A step becomes a choice only if it has both a workflow step id and a template id.
            // Items without an id are dropped, and an is_completed of null counts as false.
            map.checklist += steps.filterIsInstance<ExistingChecklistStep>().mapNotNull { step ->
                val workflowStepId = step.workflow_step_id ?: return@mapNotNull null
                val checklistId = step.execution_template_id ?: return@mapNotNull null
                ModifiedChecklistChoice(workflowStepId, checklistId, step.items.orEmpty().mapNotNull { item ->
                    item.id?.let { ModifiedChecklistChoiceItem(it, item.is_completed == true) }
                })
            }
            // Same rules as the checklist steps above; an answer_given of null is passed through
            // unchanged.
            map.riskAssessment += steps.filterIsInstance<ExistingRiskAssessmentStep>().mapNotNull { step ->
                val workflowStepId = step.workflow_step_id ?: return@mapNotNull null
                val assessmentId = step.execution_template_id ?: return@mapNotNull null
                ModifiedRiskAssessmentChoice(workflowStepId, assessmentId, step.items.orEmpty().mapNotNull { item ->
                    item.id?.let { ModifiedRiskAssessmentChoiceItem(it, item.answer_given) }
                })
            }
            // Takes the last complete step in list order, not the highest id; with no complete
            // step it is null.
            val lastCompleted = steps.lastOrNull { it.is_complete == true }?.workflow_step_id
            // A later execution of the same section overwrites the earlier value, even with null.
            // For example, pre-flight executions with steps 3 and 5 complete, then step 7
            // incomplete, end with null. Sections other than PRE_FLIGHT and POST_FLIGHT change
            // nothing.
            when (execution.section) {
                WorkflowStepSectionType.PRE_FLIGHT -> map.lastCompletedPreFlightTask = lastCompleted
                WorkflowStepSectionType.POST_FLIGHT -> map.lastCompletedPostFlightTask = lastCompleted
                else -> {}
            }
        }
        return map
    }

    override fun setLastCompletedWorkflowTask(workflowStepId: Int?) {
        _lastCompletedTask.value = workflowStepId
    }

    override fun updateSelectedChoiceMap(workflowId: Int, itemId: Int) {
        // A copy goes into the flow, so the new map differs by equals and is emitted. Putting the
        // same item id for a workflow id again gives an equal map and no emission. Each workflow
        // id keeps only its latest item.
        _choiceSelectedMap.value = _choiceSelectedMap.value.toMutableMap().apply { put(workflowId, itemId) }
    }

    override fun clearChoiceMap() {
        _choiceSelectedMap.value = mutableMapOf()
    }

    /**
     * Clears only the per-form state; the session, mission, process and pages survive.
     */
    override fun resetFormStates() {
        _currentChecklist.value = null
        _currentRiskAssessment.value = null
        _currentPageNumber.value = 0
        _containerConfiguration.value = defaultContainerConfiguration
        clearChoiceMap()
    }

    /**
     * Runs resetFormStates first, then clears the session-level state. currentScreen, workflow,
     * the two choice flows and completedFlightSessionUUIDs stay as they are.
     */
    override fun resetAllStatesToDefault() {
        resetFormStates()
        _currentFlightSessionUUID.value = null
        _profileFlightSession.value = null
        _existingSession.value = null
        _currentMission.value = null
        _errorMessage.value = null
        _lastCompletedTask.value = null
        _currentFlightProcess.value = FlightProcessState.PRE_FLIGHT
        allPages = emptyList()
        _pages.value = emptyList()
        modifiedWorkflowMap = ModifiedWorkflowMap()
    }

    override fun setCurrentChecklist(checklist: UIChecklist?) {
        _currentChecklist.value = checklist
    }

    override fun setCurrentRiskAssessment(riskAssessment: UIRiskAssessmentList?) {
        _currentRiskAssessment.value = riskAssessment
    }

    /**
     * The UI pages through the Room source. The remote mediator that fills it from the API is
     * attached only if the device is online when this is called. The connection is checked once,
     * when the Pager is built.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getChecklistChoicesFlow(accountId: Int, token: String, existingSessionMap: Map<String, ChecklistMapItem>): Flow<PagingData<UIChecklist>> =
        ChecklistChoicesMapFlow(
            Pager(
                config = PagingConfig(pageSize = ChoiceDefaults.PAGE_SIZE),
                remoteMediator = if (networkConnection.connectionStatus.value)
                    ChecklistRemoteMediator(appDatabase, evtalixApiService, accountId, token) else null,
                pagingSourceFactory = { appDatabase.evtalixChecklistDao().pagingSource(accountId) }
            ).flow
        )

    /**
     * Same construction as the checklist flow, over the risk assessment table and its mediator.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getRiskAssessmentChoicesFlow(accountId: Int, token: String, existingSessionMap: Map<String, RiskAssessmentMapItem>): Flow<PagingData<UIRiskAssessmentList>> =
        RiskAssessmentChoicesMapFlow(
            Pager(
                config = PagingConfig(pageSize = ChoiceDefaults.PAGE_SIZE),
                remoteMediator = if (networkConnection.connectionStatus.value)
                    RiskAssessmentRemoteMediator(appDatabase, evtalixApiService, accountId, token) else null,
                pagingSourceFactory = { appDatabase.evtalixRiskAssessmentDao().pagingSource(accountId) }
            ).flow
        )

    override fun refreshChecklistChoices() {
        // Without a signed-in account or an id token, the current flow is left as it was.
        val accountId = evtalixAccountRepository.currentAccount.value?.id ?: return
        val token = evtalixAccountRepository.tokens.value?.id_token ?: return
        // Builds a new Pager on every call, passing an empty existing-session map.
        _checklistsFlow.value = getChecklistChoicesFlow(accountId, token, emptyMap())
    }

    override fun refreshRiskAssessmentChoices() {
        val accountId = evtalixAccountRepository.currentAccount.value?.id ?: return
        val token = evtalixAccountRepository.tokens.value?.id_token ?: return
        _riskAssessmentsFlow.value = getRiskAssessmentChoicesFlow(accountId, token, emptyMap())
    }

    override fun updateContainerConfiguration(config: ContainerConfiguration?) {
        // A null config keeps the current one rather than falling back to the default.
        config?.let { _containerConfiguration.value = it }
    }

    /**
     * Flips one item of a checklist, keeps the choice in the modified workflow map and updates the
     * current checklist, which is complete when all its items are checked.
     */
    override fun toggleSelection(checklistId: Int, itemId: String, workflowId: Int, isChoice: Boolean) {
        // Nothing happens unless the checklist on screen has this id.
        val checklist = _currentChecklist.value?.takeIf { it.id == checklistId } ?: return
        // Children are copied with the matching item flipped; if several items share the id, all
        // of them flip.
        val children = checklist.children.map { if (it.id == itemId) it.copy(enabled = !it.enabled) else it }
        // The choice records the enabled state of every item, not only the flipped one.
        val choice = ModifiedChecklistChoice(workflowId, checklistId, children.map { ModifiedChecklistChoiceItem(it.id, it.enabled) })
        // Any earlier choice for the same checklist and workflow step is dropped before the new
        // one is appended. Each pair thus keeps one entry, at the end of the list.
        modifiedWorkflowMap.checklist =
            modifiedWorkflowMap.checklist.filterNot { it.checklistId == checklistId && it.choiceWorkflowId == workflowId } + choice
        // With item A on and B off, flipping B turns both on, so the checklist itself becomes
        // enabled; flipping A instead leaves it off. A checklist with no items counts as enabled.
        _currentChecklist.value = checklist.copy(children = children, enabled = children.all { it.enabled })
    }

    /**
     * Checks one answer of a question (unchecking the others), keeps it in the modified workflow
     * map and updates the current risk assessment.
     */
    override fun selectRiskAssessmentAnswer(riskAssessmentId: Int, riskAssessmentQuestionGroupId: String, riskAssessmentAnswerId: String, workflowId: Int, isChoice: Boolean) {
        // Nothing happens unless the assessment on screen has this id.
        val assessment = _currentRiskAssessment.value?.takeIf { it.id == riskAssessmentId } ?: return
        // Only the question with this group id changes. In it, exactly the answer with this id is
        // checked and every other is unchecked, so an unknown answer id clears the question.
        val children = assessment.children.map { question ->
            if (question.id != riskAssessmentQuestionGroupId) question
            else question.copy(answers = question.answers.map { it.copy(checked = it.id == riskAssessmentAnswerId) })
        }
        // Each question records its first checked answer id, or null when none is checked.
        val choice = ModifiedRiskAssessmentChoice(workflowId, riskAssessmentId, children.map { question ->
            ModifiedRiskAssessmentChoiceItem(question.id, question.answers.firstOrNull { it.checked }?.id)
        })
        // The old entry is matched on checklistId, which holds the risk assessment id here,
        // together with the workflow id. It is replaced by a new entry at the end.
        modifiedWorkflowMap.riskAssessment =
            modifiedWorkflowMap.riskAssessment.filterNot { it.checklistId == riskAssessmentId && it.choiceWorkflowId == workflowId } + choice
        _currentRiskAssessment.value = assessment.copy(children = children)
    }

    /**
     * Fetches the profile's workflow and keeps it for offline use; without a connection, or when
     * the fetch fails, the kept one is returned.
     */
    internal suspend fun cacheUserWorkflow(accountId: Int, profileId: Int, idToken: String): Workflow? {
        val dao = appDatabase.userWorkflowDao()
        try {
            // When offline, this goes straight to the stored workflow.
            if (networkConnection.connectionStatus.value) {
                // The id token is passed with a Bearer prefix.
                val response = evtalixApiService.getProfileFlightSessions(accountId, "Bearer $idToken")
                val workflow = response.body()?.data?.toEvtalixFlightSessionData()?.role?.workflow
                // A failed response, or one without a workflow, is not stored and falls through to
                // the stored copy.
                if (response.isSuccessful && workflow != null) {
                    dao.insertUserWorkflow(workflow.toUserWorkflowEntity(accountId, profileId))
                    return workflow
                }
            }
        } catch (e: Exception) {
            // An exception from the request or the insert is only logged, so the stored workflow
            // is still returned.
            Log.d(TAG, "cacheUserWorkflow: ${e.localizedMessage}")
        }
        // This read sits outside the try, so a database error here reaches the caller. It gives
        // null when nothing was ever stored for this account and profile.
        return dao.getUserWorkflow(accountId, profileId)?.workflow
    }

    /**
     * Keeps every page of the account's checklists and risk assessments for offline use when the
     * workflow has steps of those types.
     */
    internal suspend fun cacheChoiceLists(accountId: Int, idToken: String, userWorkflow: Workflow?) {
        // When offline, the stored lists are left untouched.
        if (!networkConnection.connectionStatus.value) return
        // Steps without a type are ignored, and a null workflow gives no types, so nothing is
        // fetched.
        val types = userWorkflow?.workflow_steps.orEmpty().mapNotNull { it.type }
        try {
            // Either checklist step kind is enough to fetch every checklist page.
            if (types.any { it == WorkflowStepType.CHECKLIST || it == WorkflowStepType.CHECKLIST_CHOICE }) {
                var page = 1
                while (true) {
                    // A response without a body ends the loop, and rows stored from earlier pages
                    // stay.
                    val body = evtalixApiService.getChecklists(accountId, "Bearer $idToken", page = page).body() ?: break
                    appDatabase.evtalixChecklistDao().upsertAll(body.data.orEmpty().map { it.toChecklistTaskEntity() })
                    // The loop continues only while the current page is below last_page. With
                    // last_page 3, pages 1, 2 and 3 are fetched and the loop stops after 3. A
                    // missing meta or last_page stops it after page 1.
                    if (body.meta?.page?.last_page?.let { page < it } != true) break
                    page++
                }
            }
            // Same paging loop for risk assessments, run after the checklist loop ends.
            if (types.any { it == WorkflowStepType.RISK_ASSESSMENT || it == WorkflowStepType.RISK_ASSESSMENT_CHOICE }) {
                var page = 1
                while (true) {
                    val body = evtalixApiService.getRiskAssessments(accountId, "Bearer $idToken", page = page).body() ?: break
                    appDatabase.evtalixRiskAssessmentDao().upsertAll(body.data.orEmpty().map { it.toRiskAssessmentTaskEntity() })
                    if (body.meta?.page?.last_page?.let { page < it } != true) break
                    page++
                }
            }
        } catch (e: Exception) {
            // An exception from either loop is logged and ends the method, so a checklist failure
            // also skips the risk assessments.
            Log.d(TAG, "cacheChoiceLists: ${e.localizedMessage}")
        }
    }
}
