/*
 * Rebuilds flight-session setup state entirely from data stored in the local database: the
 * account's saved workflow, stored flight-session events and offline missions.
 * getFlightSessionSetup pairs the user workflow with at most one open session found by
 * getExistingSessions. getExistingFlightSession reconstructs a full GetFlightSession from a
 * session's CREATE_FLIGHT_SESSION event, its mission, its workflow and its checklist and
 * risk-assessment execution events. Session status comes from determineWorkflowStartPoint, and
 * buildWorkflowExecutions routes each execution event through buildChecklistExecution or
 * buildAssessmentExecution into pre- and post-flight groups. Event payloads are stored as JSON and
 * parsed with Gson on every call, and most failures are logged and turned into null, an empty list
 * or PRE_FLIGHT rather than thrown.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_setup

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toChecklistEvent
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toChecklistTask
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toFlightStatusEvent
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toRiskAssessmentEvent
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toRiskAssessmentTask
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionSetupData
import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.feature.flight_session.model.event.ChecklistEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.RiskAssessmentEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.EvtalixFlightSessionDataLocation
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.checklist.ExistingChecklistItem
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.checklist.ExistingChecklistStep
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.mission.GetFlightSessionMission
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment.ExistingRiskAssessmentAnswer
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment.ExistingRiskAssessmentItem
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment.ExistingRiskAssessmentStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.EvtalixExistingFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist.ChecklistTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentTask
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FSEventType
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.toMissionStateOptionsDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.CreateFlightSessionEventDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.status.FlightSessionStatusEventDataDto
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService
import ai.evtalix.aircontrol2.services.api.missions.model.MissionStateOptionsDto
import ai.evtalix.aircontrol2.services.location.LocationService
import android.content.Context
import android.util.Log
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.IWorkflowExecutionStep
import com.google.gson.Gson
import kotlin.random.Random

/**
 * The superclass receives the context, repository and location service, while the database,
 * account repository, Gson instance and offline mission service back the overrides in this class.
 */
class OfflineFSSetupManager(
    private val context: Context,
    private val appDatabase: AppDatabase,
    flightSessionRepository: FlightSessionRepository,
    private val locationService: LocationService,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val gson: Gson,
    private val offlineMissionService: OfflineMissionService
) : FSSetupManager(context, flightSessionRepository, locationService) {

    companion object {
        private const val TAG = "OfflineFSSetupManager"
    }

    /**
     * Returns null when there is no current account or profile, or when anything throws. A missing
     * saved workflow does not fail the call: it yields setup data with a null workflow and the
     * offline workflow error message, and any open session found is still included.
     */
    override suspend fun getFlightSessionSetup(): FlightSessionSetupData? {
        try {
            val accountId = evtalixAccountRepository.currentAccount.value?.id ?: return null
            val profileId = evtalixAccountRepository.profile.value?.id ?: return null

            // The saved workflow row is keyed by both account and profile, so switching profile
            // can leave the workflow null even on the same account.
            val workflow = appDatabase.userWorkflowDao().getUserWorkflow(accountId, profileId)?.workflow
            val existingSessions = getExistingSessions(accountId, profileId)
            var errorMessage: String? = null

            // need to have the account workflow to proceed
            if (workflow == null) {
                errorMessage = context.resources.getString(R.string.offline_workflow_error)
            }

            return FlightSessionSetupData(workflow, existingSessions, errorMessage)
        } catch (e: Exception) {
            Log.d(TAG, "getFlightSessionSetup: Failed to get offline flight session data: ${e.localizedMessage}")
            return null
        }
    }

    /**
     * Scans stored sessions for the first one that has a create event and has not been closed,
     * returning a list of at most one session. A session UUID with no CREATE_FLIGHT_SESSION event
     * is skipped entirely.
     */
    private fun getExistingSessions(accountId: Int, profileId: Int): List<EvtalixExistingFlightSession> {
        try {
            val flightSessionIds = appDatabase.flightSessionEventDao().getAllEventSessionUUIDs(accountId, profileId)
            var existingSessions = mutableListOf<EvtalixExistingFlightSession>()
            // Sessions are checked in the order the DAO returns their UUIDs, so that order decides
            // which open session wins when several exist.
            for (flightSessionUUID in flightSessionIds) {
                // get events for this session
                val events = appDatabase.flightSessionEventDao().getEventsByFlightSessionUUID(flightSessionUUID)

                // determine existence of CREATE_FLIGHT_SESSION event
                val createEvent = events.find { it.eventType == FSEventType.CREATE_FLIGHT_SESSION }
                if (createEvent != null) {

                    // determine if it's in a 'completed' state
                    val completedEvents = events.filter { it.eventType == FSEventType.SESSION_UPDATE }
                    // Every status-carrying SESSION_UPDATE event is checked, so one COMPLETE or
                    // CANCELED status anywhere closes the session. This differs from
                    // determineWorkflowStartPoint, which uses only the first status event it gets.
                    var isComplete = false

                    for (completedEvent in completedEvents) {
                        val data = gson.fromJson(completedEvent.data, CreateFlightSessionEventDto::class.java)
                        // SESSION_UPDATE events whose payload is not status data are ignored for
                        // the closed check.
                        if(data.data is FlightSessionStatusEventDataDto) {
                            val status = data.toFlightStatusEvent()
                            if (status.status == GetFlightSessionStatus.COMPLETE || status.status == GetFlightSessionStatus.CANCELED) {
                                isComplete = true
                                break
                            }
                        }
                    }

                    // parse event
                    if (!isComplete) {
                        // Every field is read through a safe call, so a missing field leaves the
                        // matching session field null instead of failing.
                        val sessionData: CreateFlightSessionBody? = gson.fromJson(createEvent.data, CreateFlightSessionBody::class.java)
                        val missionId = sessionData?.mission_uuid
                        val sessionId = flightSessionUUID
                        val lat = sessionData?.latitude
                        val long = sessionData?.longitude
                        val workflowId = sessionData?.workflow_id
                        val env = sessionData?.origin_env
                        val system = sessionData?.origin_system
                        val method = sessionData?.origin_method
                        val start = sessionData?.started_at
                        // This reads the SESSION_UPDATE events again through a separate query; the
                        // result is the latest status, or PRE_FLIGHT when none is stored.
                        val status = determineWorkflowStartPoint(flightSessionUUID)
                        // Arguments are positional and the end time is always null, because a
                        // session reaching this point has no closing status.
                        val session = EvtalixExistingFlightSession(sessionId, status, start, null, system, method, env, lat, long, profileId, missionId, workflowId)
                        existingSessions.add(session)

                        // only the first open session is returned
                        break
                    }
                }
            }
            // Holds zero or one session because of the break after the first match.
            return existingSessions
        } catch (e: Exception) {
            // An exception part-way through discards any session already found, and the method
            // returns an empty list.
            Log.d(TAG, "getExistingSessions: Failed to get existing sessions: ${e.localizedMessage}")
            return emptyList()
        }
    }

    override suspend fun getMission(missionId: Int): EvtalixMission? {
        return try {
            // Any exception from the offline mission service becomes null, and the exception
            // message is not logged.
            offlineMissionService.getMission(missionId, null)
        } catch (e: Exception) {
            Log.d(TAG, "getMission: Failed to get offline mission")
            null
        }
    }


    /**
     * Returns null when the session has no create event, when neither a mission nor a user
     * workflow is available, or when anything throws. The rebuilt object is fresh on every call,
     * and its id is random, so it is not stable between calls.
     */
    override suspend fun getExistingFlightSession(flightSessionId: String): GetFlightSession? {
        // we essentially need to build a robust return object from the event data alone
        try {
            // the create event holds the session details
            val createEvent = appDatabase.flightSessionEventDao().getEventsBySessionAndEventType(flightSessionId, FSEventType.CREATE_FLIGHT_SESSION).lastOrNull() ?: return null

            // find workflow under account and profile
            val workflow = appDatabase.userWorkflowDao().getUserWorkflow(createEvent.accountId, createEvent.profileId)

            // parse details from create event object
            val sessionData = gson.fromJson(createEvent.data, CreateFlightSessionBody::class.java)

            // location
            val latitude = sessionData.latitude
            val longitude = sessionData.longitude
            var missionLocation: EvtalixFlightSessionDataLocation? = null
            // A location is produced only when both coordinates are present, stored in latitude,
            // longitude order: latitude 52.1 and longitude 4.3 become a "Point" with coordinates
            // [52.1, 4.3].
            if (latitude != null && longitude != null) {
                val coordinates = listOf(latitude, longitude)
                missionLocation = EvtalixFlightSessionDataLocation("Point", coordinates)
            }
            var accountData: AccountData? = null

            // workflow
            var mission: GetFlightSessionMission? = null
            val missionUuid = sessionData.mission_uuid
            if (missionUuid != null) {
                // Mission lookup uses the currently signed-in account data, not the account and
                // profile stored on the create event that the workflow lookup uses.
                accountData = evtalixAccountRepository.accountData.value
            }

            var offlineMission: OfflineMissionEntity? = null
            if (missionUuid != null && accountData != null) {
                offlineMission =
                    appDatabase.offlineMissionDao().getMissionByUUID(accountData.accountId,
                        accountData.profileId, missionUuid)
            }

            // The offline mission is found only if a mission UUID was recorded and account data
            // was available; otherwise only the user workflow can be chosen.
            var sessionWorkflow: Workflow? =
                when {
                    // prefer the mission workflow
                    offlineMission?.defaultWorkflow != null -> offlineMission.defaultWorkflow

                    // use User workflow as backup
                    workflow?.workflow != null -> workflow.workflow

                    else -> null
                }
            // Without any workflow no executions can be built, so the method gives up here without
            // logging.
            if (sessionWorkflow == null) {
                return null
            }

            if (offlineMission != null) {

                // flag whether the workflow in use differs from the mission's default workflow
                val isDependentWorkflowChange: Boolean =
                    when {
                        // Because sessionWorkflow prefers the mission default, these branches are true
                        // only when the mission has no default workflow and the user workflow was
                        // used instead.
                        offlineMission.defaultWorkflow == null -> true
                        offlineMission.defaultWorkflow!!.id != sessionWorkflow.id -> true
                        else -> false
                    }
                // Missing mission fields get defaults: a null status becomes DENIED and a null
                // start time becomes 0. workflow_id is the mission's default workflow id, which
                // may be null even when the session runs the user workflow.
                mission = GetFlightSessionMission(
                    id = offlineMission.id,
                    uuid = offlineMission.uuid,
                    title = offlineMission.title,
                    status = offlineMission.status?.toMissionStateOptionsDto() ?: MissionStateOptionsDto.DENIED,
                    starts_at = offlineMission.startsAt ?: 0,
                    stops_at = offlineMission.stopsAt,
                    timezone = offlineMission.timezone,
                    updated_at = offlineMission.updatedAt,
                    created_at = offlineMission.createdAt,
                    workflow_id = offlineMission.defaultWorkflow?.id,
                    account_id = offlineMission.accountId,
                    user_supplied_workflow = isDependentWorkflowChange
                )
            }

            // build and add workflow executions
            val workflowExecutions = buildWorkflowExecutions(sessionWorkflow, flightSessionId)
            // flightCount is simply the number of LOG events stored for the session, for example 3
            // LOG events give flightCount 3.
            val logEvents = appDatabase.flightSessionEventDao().getEventsBySessionAndEventType(flightSessionId, FSEventType.LOG)

            // build and return evtalix flight session
            return GetFlightSession(
                id = Random.nextInt(),
                uuid = flightSessionId,
                status = determineWorkflowStartPoint(flightSessionId),
                started_at = sessionData.started_at,
                ended_at = null,
                origin_system = sessionData.origin_system,
                origin_method = sessionData.origin_method,
                origin_env = sessionData.origin_env,
                user_id = createEvent.profileId,
                workflow_id = sessionData.workflow_id,
                flightCount = logEvents.size,
                account_id = createEvent.accountId,
                mission_uuid = sessionData.mission_uuid,
                mission = mission,
                location = missionLocation,
                workflow_executions = workflowExecutions
            )
        }
        catch (e: Exception) {
            Log.d(TAG, "getExistingFlightSession: failed to build existing sessions ${e.localizedMessage}")
        }

        return null
    }


    /**
     * Turns stored checklist and risk-assessment execution events into pre-flight and post-flight
     * execution groups, matching each event to a step of the given workflow by step id. Any
     * exception, including a failed task cast in the builders, returns an empty list instead of
     * partial groups.
     */
    private suspend fun buildWorkflowExecutions(workflow: Workflow, sessionUUID: String): List<ExistingWorkflowExecution> {
        try {
            val workflowExecutions = mutableListOf<ExistingWorkflowExecution>()

            //  grab saved checklist/risk assessment information
            val events = appDatabase.flightSessionEventDao().getWorkflowEventsByFlightSessionUUID(sessionUUID)
            // Only checklist and assessment execution events are kept; their order here is the DAO
            // order and is kept within each group.
            val workflowEvents = events.filter { event -> event.eventType == FSEventType.ASSESSMENT_EXECUTION || event.eventType == FSEventType.CHECKLIST_EXECUTION }

            // organize events into workflow sections
            val preFlight = mutableListOf<IWorkflowExecutionStep>()
            val postFlight = mutableListOf<IWorkflowExecutionStep>()

            // process events; events without a matching workflow step are skipped
            for (event in workflowEvents) {
                // Each payload is parsed once into the generic event DTO and then converted to the
                // specific event type below.
                val data = gson.fromJson(event.data, CreateFlightSessionEventDto::class.java)

                // The two type checks exclude each other, so each event feeds exactly one builder.
                if (event.eventType == FSEventType.CHECKLIST_EXECUTION) {
                    val data = data.toChecklistEvent()
                    // Null steps are skipped by the safe call, and an event whose step id matches
                    // no step in this workflow is dropped via continue.
                    val workflowStep = workflow.workflow_steps?.firstOrNull {
                        it?.id == data.workflowStepId
                    } ?: continue

                    val checklistExecution = buildChecklistExecution(workflowStep, data)
                    // Steps in any section other than pre-flight or post-flight are built but not
                    // added anywhere. Several events for the same step each add their own entry.
                    when (workflowStep.section) {
                        WorkflowStepSectionType.PRE_FLIGHT -> {
                            preFlight.add(checklistExecution)
                        }
                        WorkflowStepSectionType.POST_FLIGHT -> {
                            postFlight.add(checklistExecution)
                        }
                        else -> {}
                    }
                }

                if (event.eventType == FSEventType.ASSESSMENT_EXECUTION) {
                    // find the matching workflow step
                    val data = data.toRiskAssessmentEvent()
                    val workflowStep = workflow.workflow_steps?.firstOrNull {
                        it?.id == data.workflowStepId
                    } ?: continue


                    // put event data into assessment structure
                    val assessmentExecution = buildAssessmentExecution(workflowStep, data)
                    when (workflowStep.section) {
                        WorkflowStepSectionType.PRE_FLIGHT -> {
                            preFlight.add(assessmentExecution)
                        }
                        WorkflowStepSectionType.POST_FLIGHT -> {
                            postFlight.add(assessmentExecution)
                        }
                        else -> {}
                    }
                }
            }

            // add pre/post to workflow executions
            workflowExecutions.add(ExistingWorkflowExecution(Random.nextInt(), false, WorkflowStepSectionType.PRE_FLIGHT, preFlight))
            // When no exception occurs, the result always holds exactly two executions, pre-flight
            // first and post-flight second, even if either list is empty. Both get random ids and
            // false as their second argument.
            workflowExecutions.add(ExistingWorkflowExecution(Random.nextInt(), false, WorkflowStepSectionType.POST_FLIGHT, postFlight))

            return workflowExecutions
        } catch (e: Exception) {
            // Logged failures here reach the caller as an empty execution list, not as null.
            Log.d(TAG, "buildWorkflowExecutions: Failed to build workflow executions: ${e.localizedMessage}")
            return emptyList()
        }
    }



    /**
     * Builds a checklist step and marks each item completed if its id appears in the event's
     * checklistItemIds. The returned step type is always CHECKLIST, whether the source step was
     * CHECKLIST or CHECKLIST_CHOICE.
     */
    private fun buildChecklistExecution(workflowStep: WorkflowStep, event: ChecklistEvent): ExistingChecklistStep {
        // populate ids for existing or non-hydrated checklists
        val checklist: ChecklistTask? = when (workflowStep.type) {
            // For a choice step the chosen checklist is loaded from the database by the id stored
            // on the event, and it is null if that row is absent. Other step types use the task
            // embedded in the step, and a task of another type throws here.
            WorkflowStepType.CHECKLIST_CHOICE -> appDatabase.evtalixChecklistDao()
                .getChecklistById(event.checklistId)?.toChecklistTask()
            else -> workflowStep.task as ChecklistTask?
        }

        // map out checklist items
        val checklistItems = mutableListOf<ExistingChecklistItem>()
        // Null items are dropped. Completion uses all(), so items with ids 1 and 2 and an event
        // listing only 1 give an incomplete step, while a null checklist or one with no items
        // counts as complete.
        checklist?.items?.let { items ->
            items.mapNotNull { it }.forEach {
                checklistItems.add(
                    ExistingChecklistItem(
                        title = it.title,
                        details = it.details,
                        position = it.position,
                        id = it.id,
                        is_completed = event.checklistItemIds.contains(it.id)
                    )
                )
            }
        }

        // add the part that links us into the workflow
        return ExistingChecklistStep(
            checklistItems,
            event.workflowStepId,
            null,
            WorkflowStepType.CHECKLIST,
            checklistItems.all { it.is_completed == true },
            workflowStep.title,
            checklist?.version,
            workflowStep.required,
            null,
            null,
            checklist?.id,
            checklist?.original_id,
            null
        )
    }

    /**
     * Builds a risk-assessment step, marking each question answered when the event holds an answer
     * for that question id. The step type is always reported as RISK_ASSESSMENT, even for a choice
     * step.
     */
    private fun buildAssessmentExecution(workflowStep: WorkflowStep, event: RiskAssessmentEvent): ExistingRiskAssessmentStep {

        // grab assessment
        var assessment: RiskAssessmentTask? = when (workflowStep.type) {
            // Like the checklist case: a choice step loads the assessment by the event's
            // assessment id, and any other step casts its embedded task.
            WorkflowStepType.RISK_ASSESSMENT_CHOICE -> appDatabase.evtalixRiskAssessmentDao()
                .getAssessmentById(event.riskAssessmentId)?.toRiskAssessmentTask()
            else -> workflowStep.task as RiskAssessmentTask?
        }

        // format risk assessment
        val items: List<ExistingRiskAssessmentItem>? = assessment?.items?.map {
            // Only the first stored answer for a question is used if the event holds duplicates.
            val answerId = event.riskAssessmentQuestionAnswer.firstOrNull { answer ->
                answer.questionId == it.id
            }?.answerId
            // For question 7 with an event answer of questionId 7 and answerId 21, the item gets
            // answer_given 21 and is_completed true. With no answer for question 7, both stay null
            // and false.
            ExistingRiskAssessmentItem(
                section = it.section,
                question = it.question,
                answers = it.answers?.map { answer ->
                    ExistingRiskAssessmentAnswer(
                        answer = answer.answer,
                        score = answer.score,
                        position = answer.position,
                        id = answer.id
                    )
                },
                is_completed = answerId != null,
                position = it.position,
                id = it.id,
                answer_given = answerId
            )
        }

        // Completion is null when the assessment or its items are missing. It is true when every
        // question has an answer, which includes an empty item list.
        return ExistingRiskAssessmentStep(
            items,
            event.workflowStepId,
            null,
            WorkflowStepType.RISK_ASSESSMENT,
            items?.all { it.is_completed == true },
            workflowStep.title,
            assessment?.version,
            workflowStep.required,
            null,
            null,
            assessment?.id,
            assessment?.original_id,
            null
        )
    }

    /**
     * Used by both getExistingSessions and getExistingFlightSession to report the session status.
     * The map step parses every SESSION_UPDATE event before firstOrNull runs, so one malformed
     * payload makes the whole lookup fall back to PRE_FLIGHT.
     */
    private fun determineWorkflowStartPoint(flightSessionId: String): GetFlightSessionStatus {
         try {
             // The DAO returns SESSION_UPDATE events newest first, so this is the latest one that
             // carries a status payload. With no status event, or if parsing fails, the session is
             // treated as still in PRE_FLIGHT.
             val eventData = appDatabase.flightSessionEventDao().getEventsBySessionAndEventType(flightSessionId, FSEventType.SESSION_UPDATE)
                 .map { gson.fromJson(it.data, CreateFlightSessionEventDto::class.java) }
                 .firstOrNull { it.data is FlightSessionStatusEventDataDto } ?: return GetFlightSessionStatus.PRE_FLIGHT
             // The status DTO is converted through toFlightStatusEvent, so the returned value is
             // whatever status that mapping yields, for example COMPLETE or CANCELED.
             return eventData.toFlightStatusEvent().status
        } catch (e: Exception) {
            Log.d(TAG, "determineWorkflowStartPoint: Failed to determine flight session status: ${e.localizedMessage}")
        }
        // Reached only when the lookup above threw.
        return GetFlightSessionStatus.PRE_FLIGHT
    }
}
