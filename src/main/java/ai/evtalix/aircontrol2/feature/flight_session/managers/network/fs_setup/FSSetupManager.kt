/*
 * Drives the setup of a flight session: it loads the profile's setup data, picks and checks an
 * existing session against the server, and then either resumes that session or ends the old
 * sessions and creates a new one. All shared state is kept in flightSessionRepository, and
 * getFlightSessionSetup, getExistingFlightSession and getMission supply the server data. The calls
 * depend on each other in order: getProfileFlightSession must store the profile setup before
 * resumeOrCancelFlightSession can do anything but report an error. checkSessionValidity stores the
 * existing session that the resume path later reads back from the repository.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_setup

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_session.FlightProcessState
import ai.evtalix.aircontrol2.feature.flight_session.LoadState
import ai.evtalix.aircontrol2.feature.flight_session.model.ExistingFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.FSSetupEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionMissionData
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionSetupData
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionType
import ai.evtalix.aircontrol2.feature.flight_session.model.ResumeSessionData
import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.EvtalixExistingFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.services.location.LocationService
import android.content.Context
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class FSSetupManager(
    private val context: Context,
    internal val flightSessionRepository: FlightSessionRepository,
    private val locationService: LocationService
) : IFSSetup {
    /**
     * SupervisorJob keeps a failure in one launched job from cancelling the scope or its other
     * jobs; each launch below moves to Dispatchers.IO.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Starts at NONE; getProfileFlightSession moves it to LOADING and then SUCCESS, and only the
     * read-only view below is exposed.
     */
    private val _flightSessionsLoadState = MutableStateFlow(LoadState.NONE)
    val flightSessionsLoadState: StateFlow<LoadState> get() = _flightSessionsLoadState

    companion object {
        private const val TAG = "BaseFSSetupManager"
    }

    /**
     * Clears every repository state before loading, so nothing from an earlier session survives.
     * The load state becomes SUCCESS even when getFlightSessionSetup returns null, and that null
     * is stored as the profile session.
     */
    suspend fun getProfileFlightSession(): FlightSessionSetupData? {
        flightSessionRepository.resetAllStatesToDefault()
        _flightSessionsLoadState.emit(LoadState.LOADING)
        val setupData = getFlightSessionSetup()
        flightSessionRepository.updateProfileFlightSession(setupData)
        _flightSessionsLoadState.value = LoadState.SUCCESS
        return setupData
    }

    /**
     * Returns the first entry whose uuid is not in completedFlightSessionUUIDs; for example, uuids
     * [a, b] with a completed give b, and null or empty input gives null.
     */
    fun fetchExistingSession(items: List<EvtalixExistingFlightSession?>?): EvtalixExistingFlightSession? {
        if (items.isNullOrEmpty()) {
            return null
        }
        return items.firstOrNull {
            !flightSessionRepository.completedFlightSessionUUIDs.contains(it?.uuid)
        }
    }

    /**
     * Fetches the session again by uuid so that the decision rests on the server's current status
     * rather than on the status in the list item.
     */
    suspend fun checkSessionValidity(session: EvtalixExistingFlightSession?): ExistingFlightSession? {
        if (session == null) {
            return null
        }
        val flightSessionUUID = session.uuid ?: return null
        val existingFlightSession = getExistingFlightSession(flightSessionUUID)
        val status = existingFlightSession?.status

        // A session that is missing, has no status, or is COMPLETE or PLANNING cannot be resumed,
        // so the stored existing session is cleared as well.
        if (existingFlightSession == null || status == null
            || status == GetFlightSessionStatus.COMPLETE || status == GetFlightSessionStatus.PLANNING
        ) {
            // remove existing session and return null
            flightSessionRepository.updateExistingFlightSession(null)
            return null
        }

        // The type comes from mission_uuid on the list item, while the mission and its workflow
        // below come from the fetched session.
        val processType =
            if (session.mission_uuid != null) FlightSessionType.MISSION else FlightSessionType.STAND_ALONE

        var existingMissionWorkflow: Workflow? = null
        // The workflow stays null when the fetched session has no mission id or getMission returns
        // null.
        if (processType == FlightSessionType.MISSION) {
            existingFlightSession.mission?.id?.let { id ->
                existingMissionWorkflow = getMission(id)?.defaultWorkflow
            }
        }


        // Stored here so that resumeOrCancelFlightSession can read it from existingSession.
        flightSessionRepository.updateExistingFlightSession(existingFlightSession)

        return ExistingFlightSession(
            status,
            processType,
            existingFlightSession.mission,
            existingMissionWorkflow,
        )
    }

    /**
     * Resumes a flight session or cancels it based on the provided boolean value.
     *
     * @param resume Determines whether to resume the flight session or not.
     * @param resumeSessionData Lets us know the session state being resumed.
     * @param selectedMission Determines whether to override the session mission with a new one or not.
     * @return The setup event that tells which screen should follow.
     */
    suspend fun resumeOrCancelFlightSession(
        resume: Boolean,
        resumeSessionData: ResumeSessionData? = null,
        selectedMission: EvtalixMission?
    ): FSSetupEvent =
        suspendCancellableCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                // The work runs in coroutineScope on IO, not in the caller's coroutine; the caller
                // stays suspended until continuation.resume below, and cancelling the caller does
                // not stop the launched job.
                val result = run {
                    var profileSessionSetup: FlightSessionSetupData? =
                        flightSessionRepository.profileFlightSession.value
                    val existingFlightSession = flightSessionRepository.existingSession.value
                    val sectionData = resumeSessionData?.existingFlightSession

                    // Without profile setup data, neither resuming nor creating can go on, so the
                    // uuid is cleared, an error message matching the resume flag is set, and the
                    // flight session screen is returned.
                    if (profileSessionSetup == null) {
                        flightSessionRepository.updateFlightSessionUUID(null)
                        flightSessionRepository.setErrorMessage(
                            if (resume) context.resources.getString(R.string.resume_session_error)
                            else context.resources.getString(R.string.create_session_error)
                        )
                        return@run FSSetupEvent.FLIGHT_SESSION
                    }

                    if (resume) {
                        // The section of the resumed data selects the process state, and
                        // PRE_FLIGHT is used when no state matches.
                        val flightProcessState = FlightProcessState.fromFlightSessionStatus(
                            status = sectionData?.section,
                            existingSession = existingFlightSession,
                        ) ?: FlightProcessState.PRE_FLIGHT

                        flightSessionRepository.setCurrentFlightProcess(flightProcessState)

                        // The resumed mission becomes current, and its workflow replaces the
                        // profile workflow only in this local copy; the repository's profile
                        // session is left as it was.
                        sectionData?.mission?.let {
                            flightSessionRepository.setCurrentMission(
                                FlightSessionMissionData(
                                    missionUUID = it.uuid,
                                    missionId = it.id
                                )
                            )

                            val missionWorkflow = sectionData.missionWorkflow

                            missionWorkflow?.let { workflow ->
                                profileSessionSetup = profileSessionSetup?.copy(workflow = workflow)
                            }
                        }

                        // Uses the uuid of the session that checkSessionValidity stored, not one
                        // taken from resumeSessionData.
                        flightSessionRepository.updateFlightSessionUUID(existingFlightSession?.uuid)
                        flightSessionRepository.setupFlightSession(
                            sessionSetupData = profileSessionSetup,
                            existingFlightSession = existingFlightSession
                        )

                        // FLIGHT resumes in the pilot screen and FLIGHT_REVIEW in review; every
                        // other state returns to the flight session screen.
                        return@run when (flightProcessState) {
                            FlightProcessState.FLIGHT -> FSSetupEvent.PILOT
                            FlightProcessState.FLIGHT_REVIEW -> FSSetupEvent.FLIGHT_REVIEW
                            else -> FSSetupEvent.FLIGHT_SESSION
                        }
                    } else {
                        // Only a non-empty list is passed on to be ended.
                        val sessionsToEnd: List<EvtalixExistingFlightSession?>? =
                            if (resumeSessionData?.allFlightSessions?.isNotEmpty() == true)
                                resumeSessionData.allFlightSessions else null
                        sessionsToEnd?.let {
                            // Returns at once because the purge runs in its own job, so the new
                            // session may be created before the old ones are ended.
                            purgeExistingSessions(sessionsToEnd)
                        }

                        var localProfileSessionSetup: FlightSessionSetupData? =
                            profileSessionSetup

                        val missionUUID = selectedMission?.uuid
                        val workflowId: Int?
                        if (missionUUID != null && selectedMission != null) {
                            flightSessionRepository.setCurrentMission(
                                FlightSessionMissionData(
                                    missionUUID = selectedMission.uuid,
                                    missionId = selectedMission.id
                                )
                            )

                            // A mission whose default workflow has id 7 sends 7; without a default
                            // workflow, the profile workflow id is sent instead.
                            workflowId = selectedMission.defaultWorkflow?.id
                                ?: localProfileSessionSetup?.workflow?.id

                            if (selectedMission.defaultWorkflow != null) {
                                localProfileSessionSetup = profileSessionSetup
                                localProfileSessionSetup = localProfileSessionSetup?.copy(
                                    workflow = selectedMission.defaultWorkflow
                                )
                            }
                        } else {
                            workflowId = profileSessionSetup?.workflow?.id
                        }

                        // Both flags come from the profile workflow, not from the selected
                        // mission's workflow.
                        val isWorkflowMissionEnabled =
                            profileSessionSetup?.workflow?.missions_enabled ?: false

                        val isWorkflowMissionRequired =
                            profileSessionSetup?.workflow?.missions_required ?: false

                        // With missions both enabled and required but none selected, the mission
                        // picker is shown before any session is created, though the purge launched
                        // above still runs.
                        if (isWorkflowMissionEnabled && isWorkflowMissionRequired && missionUUID == null) {
                            return@run FSSetupEvent.MISSION
                        }

                        // When no location is known yet, both coordinates are sent as null.
                        val createFlightSession =
                            CreateFlightSessionBody(
                                latitude = locationService.location.value?.latitude,
                                longitude = locationService.location.value?.longitude,
                                user_id = null,
                                mission_uuid = missionUUID,
                                workflow_id = workflowId
                            )

                        val flightSessionUUID =
                            flightSessionRepository.createFlightSession(createFlightSession)
                        // On a failed create, the uuid and the profile session are both cleared
                        // and an error is set, but the flight session screen is still returned.
                        if (flightSessionUUID == null) {
                            flightSessionRepository.updateFlightSessionUUID(null)
                            flightSessionRepository.updateProfileFlightSession(null)
                            flightSessionRepository.setErrorMessage(context.resources.getString(R.string.create_session_error))
                        } else {
                            flightSessionRepository.updateFlightSessionUUID(flightSessionUUID)
                            // Sets up the session with the local copy, which carries the selected
                            // mission's workflow when it has one.
                            flightSessionRepository.setupFlightSession(
                                sessionSetupData = localProfileSessionSetup
                            )
                            flightSessionRepository.setCurrentFlightProcess(FlightProcessState.PRE_FLIGHT)
                            flightSessionRepository.setErrorMessage(null)
                        }

                        return@run FSSetupEvent.FLIGHT_SESSION
                    }
                }
                continuation.resume(result)
            }
        }

    /**
     * Ends the sessions one by one in a single IO job and does not wait for it to finish.
     */
    private fun purgeExistingSessions(sessionsToEnd: List<EvtalixExistingFlightSession?>?) {
        if (sessionsToEnd == null) {
            return
        }

        coroutineScope.launch(Dispatchers.IO) {
            sessionsToEnd.forEach { session ->
                val status = session?.status
                val uuid = session?.uuid
                // Entries with no status or no uuid are skipped.
                if (status != null && uuid != null) {
                    when (status) {
                        // A session that never flew is cancelled, while one that is flying or in
                        // post-flight is marked complete; other statuses are left unchanged.
                        GetFlightSessionStatus.PRE_FLIGHT -> {
                            flightSessionRepository.sendStatusEvent(uuid, GetFlightSessionStatus.CANCELED)
                        }
                        GetFlightSessionStatus.POST_FLIGHT, GetFlightSessionStatus.FLYING -> {
                            flightSessionRepository.sendStatusEvent(uuid, GetFlightSessionStatus.COMPLETE)
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    }
}
