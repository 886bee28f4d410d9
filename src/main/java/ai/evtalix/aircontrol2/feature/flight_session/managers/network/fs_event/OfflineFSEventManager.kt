/*
 * Records flight-session actions as rows in the local database rather than sending them. Both
 * methods need a current account and profile from the account repository, and they stamp these,
 * with the current time, on each stored FlightSessionEventEntity. The entity's data field holds
 * the request serialized by Gson. Checklist, risk-assessment and status events first look up a
 * matching stored event so the new row can carry its id. Any exception is logged and reported as
 * null or false instead of being thrown.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toCreateFlightSessionEventDto
import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.feature.flight_session.model.event.ChecklistEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.FlightNoteEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.FlightStatusEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.IFlightSessionEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.RiskAssessmentEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FSEventType
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FlightSessionEventEntity
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.CreateFlightSessionEventDto

import android.util.Log

import com.google.gson.Gson

import java.util.UUID

class OfflineFSEventManager(
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val appDatabase: AppDatabase,
    private val gson: Gson,
): IFSEventManager {

    companion object {
        private const val TAG = "OfflineFSEventManager"
    }

    /**
     * Returns the UUID stored as the row's flightSessionUUID, or null if no account or profile is
     * loaded or the insert throws.
     */
    override suspend fun createFlightSession(body: CreateFlightSessionBody): String? {
        try {
            val account = evtalixAccountRepository.currentAccount.value ?: return null
            val profile = evtalixAccountRepository.profile.value ?: return null

            //Use the body's UUID or generate one for the flight session
            val newSessionUUID = body.uuid ?: UUID.randomUUID().toString()

            // The body is serialized as given, so a generated UUID appears only in the
            // flightSessionUUID column and not inside data.
            appDatabase.flightSessionEventDao().createSessionEvent(
                FlightSessionEventEntity(
                    accountId = account.id,
                    profileId = profile.id,
                    createdAt = System.currentTimeMillis(),
                    data = gson.toJson(body),
                    eventType = FSEventType.CREATE_FLIGHT_SESSION,
                    flightSessionUUID = newSessionUUID
                )
            )

            return newSessionUUID
        } catch (e: Exception) {
            Log.d(TAG, "createFlightSession: Failed to create flight session: ${e.localizedMessage}")
        }

        return null
    }

    /**
     * Returns true only after the DAO call finishes without an exception. It returns false for a
     * missing account or profile, an event matched by no branch, or any thrown error.
     */
    override suspend fun newFlightSessionEvent(event: IFlightSessionEvent): Boolean {
        try {

            val account = evtalixAccountRepository.currentAccount.value ?: return false
            val profile = evtalixAccountRepository.profile.value ?: return false

            // These locals start as null and are filled only by the branch that matches the event;
            // any a branch leaves unset are stored as null columns.
            var eventDto: CreateFlightSessionEventDto? = null
            var eventType: FSEventType? = null
            var workflowStepId: Int? = null
            var checklistId: Int? = null
            var status: GetFlightSessionStatus? = null
            var existingEvent: FlightSessionEventEntity? = null

            //Create the event based on the event type and look up an existing one to replace
            when (event) {

                //Checklist Events
                is ChecklistEvent -> {
                    eventDto = event.toCreateFlightSessionEventDto()
                    workflowStepId = event.workflowStepId
                    eventType = FSEventType.CHECKLIST_EXECUTION
                    checklistId = event.checklistId
                    // With no workflow step id no lookup is done, so no existing id is reused. For
                    // example, a second save of checklist 5 at step 12 in the same session finds
                    // the first stored event and carries its id.
                    if(workflowStepId != null) {
                        existingEvent = appDatabase.flightSessionEventDao().checkExistingChecklistExecution(
                            flightSessionUUID = event.flightSessionUUD,
                            workflowStepId = workflowStepId,
                            formId = event.checklistId
                        )
                    }
                }

                //Assessment Events
                is RiskAssessmentEvent -> {
                    eventDto = event.toCreateFlightSessionEventDto()
                    workflowStepId = event.workflowStepId
                    eventType = FSEventType.ASSESSMENT_EXECUTION
                    // The assessment id goes into checklistId, so it lands in the same
                    // executionFormId column as checklist ids; only eventType tells the two apart.
                    checklistId = event.riskAssessmentId
                    if(workflowStepId != null) {
                        existingEvent = appDatabase.flightSessionEventDao().checkExistingAssessmentExecution(
                            flightSessionUUID = event.flightSessionUUD,
                            workflowStepId = workflowStepId,
                            formId = event.riskAssessmentId
                        )
                    }
                }

                //Flight Note Events
                is FlightNoteEvent -> {
                    // Notes never look up an existing event, so they never reuse an id, and their
                    // workflow step, form id and status columns stay null.
                    eventDto = event.toCreateFlightSessionEventDto()
                    eventType = FSEventType.FLIGHT_NOTE
                }

                //Flight Status Events
                is FlightStatusEvent -> {
                    eventDto = event.toCreateFlightSessionEventDto()
                    eventType = FSEventType.SESSION_UPDATE
                    status = event.status
                    // The lookup is keyed on session UUID and status, so recording the same status
                    // again reuses the earlier event's id.
                    if(status != null) {
                        existingEvent = appDatabase.flightSessionEventDao().checkExistingSessionUpdate(event.flightSessionUUD, status)
                    }
                }
            }

            // An event that matched no branch leaves both values null and is rejected here.
            if(eventDto == null || eventType == null) {
                Log.d(TAG, "newFlightSessionEvent: Flight session event not supported")
                return false
            }

            // The row's session UUID is read from the DTO rather than from the event, so it
            // follows whatever the mapper placed in flight_session_uuid.
            val newEvent = FlightSessionEventEntity(
                accountId = account.id,
                profileId = profile.id,
                createdAt = System.currentTimeMillis(),
                data = gson.toJson(eventDto),
                eventType = eventType,
                workflowStepId = workflowStepId,
                executionFormId = checklistId,
                sessionUpdateStatus = status,
                flightSessionUUID = eventDto.flight_session_uuid
            )

            //Reuse the existing event's id so the stored event gets replaced
            appDatabase.flightSessionEventDao().createSessionEvent(
                if(existingEvent != null) newEvent.copy(id = existingEvent.id) else newEvent
            )

        } catch (e: Exception) {
            // Failures in mapping, lookup or insert all end here, so callers get the same false as
            // for a missing account or profile.
            Log.d(TAG, "newFlightSessionEvent: Failed to create new flight session event: ${e.localizedMessage}")
            return false
        }

        return true
    }
}
