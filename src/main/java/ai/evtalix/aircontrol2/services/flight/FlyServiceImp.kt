/*
 * Starts a flight by checking login, loading the profile flight session through a manager from the
 * factory, and offering any existing session that still passes the validity check for resume.
 * onFlightRequested runs this work on a background scope and hands back one result.
 * resumeOrCancelSession then passes the user's choice to a manager taken from the factory. The
 * manager's load state is copied into flightSessionsLoadState, so observers can follow loading
 * without holding the manager. Each new request cancels the previous request's job.
 */
package ai.evtalix.aircontrol2.services.flight

import ai.evtalix.aircontrol2.feature.flight_session.LoadState
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_setup.FSSetupManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.model.FSSetupEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.ResumeSessionData
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.services.flight.model.FlightRequestedResult

import android.content.Context

import java.util.UUID

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FlyServiceImp(
    private val context: Context,
    private val fsSetupManagerFactory: FSSetupManagerFactory,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val flightSessionRepository: FlightSessionRepository
) : FlyService {

    /**
     * Job of the latest request, replaced on each call so that an earlier request is cancelled
     * before a new one starts.
     */
    private var profileFlightListener: Job? = null
    /**
     * SupervisorJob keeps a failure in one launched job from cancelling the scope's other jobs,
     * such as the load-state collectors.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds NONE until a manager's load state is first copied in.
     */
    private val _flightSessionsLoadState = MutableStateFlow(LoadState.NONE)
    override val flightSessionsLoadState: StateFlow<LoadState> = _flightSessionsLoadState

    /**
     * Suspends until the launched job resumes with one result, and the isActive checks stop a
     * second resume. If the job is cancelled or fails first, the caller is cancelled with it.
     */
    override suspend fun onFlightRequested(): FlightRequestedResult =
        suspendCancellableCoroutine { continuation ->

            profileFlightListener?.cancel()
            profileFlightListener = coroutineScope.launch {

                if (!evtalixAccountRepository.authenticated.value) {
                    // Even without login, a new random session UUID is stored before
                    // Unauthenticated is reported.
                    flightSessionRepository.updateFlightSessionUUID(UUID.randomUUID().toString())
                    if (continuation.isActive)
                        continuation.resume(FlightRequestedResult.Unauthenticated)
                    return@launch
                }
                val manager = fsSetupManagerFactory.getManager()
                // Mirror the manager's load state into this service's state flow
                coroutineScope.launch {
                    // This collector is launched on the service scope, not under the request job,
                    // so it keeps running after the request finishes or is cancelled.
                    manager.flightSessionsLoadState.collect {
                        _flightSessionsLoadState.value = it
                    }
                }
                val profileFlightSession = manager.getProfileFlightSession()
                if (profileFlightSession == null) {
                    if (continuation.isActive)
                        continuation.resume(FlightRequestedResult.Error("No profile information found"))
                    return@launch
                }
                val session = manager.fetchExistingSession(profileFlightSession.existingSessions)
                val verifiedSession = session?.let{
                    manager.checkSessionValidity(it)
                }
                // Resume data exists only when a session was found and passed the validity check;
                // otherwise ResumeCancel carries null.
                val resumeSessionData = verifiedSession?.let {
                    ResumeSessionData(verifiedSession, profileFlightSession.existingSessions)
                }
                if (continuation.isActive)
                    continuation.resume(FlightRequestedResult.ResumeCancel(resumeSessionData))
            }.also { job ->
                job.invokeOnCompletion { cause ->
                    if (continuation.isActive) continuation.cancel(cause)
                }
            }
        }

    override suspend fun resumeOrCancelSession(
        resume: Boolean,
        resumeSessionData: ResumeSessionData?,
        selectedMission: EvtalixMission?
    ): FSSetupEvent {
        // Gets a manager from the factory on each call rather than reusing the one from
        // onFlightRequested.
        val manager = fsSetupManagerFactory.getManager()
        return manager.resumeOrCancelFlightSession(resume, resumeSessionData, selectedMission)
    }
}
