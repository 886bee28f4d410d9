package ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session

import ai.evtalix.aircontrol2.feature.flight_session.FlightProcessState
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType

import kotlinx.coroutines.flow.FlowCollector

internal class FilterStateCollector(
    private val repository: FlightSessionRepositoryImp,
) : FlowCollector<FlightProcessState> {

    /**
     * Nothing happens until a session UUID exists: pages are not updated and no status is sent.
     */
    override suspend fun emit(value: FlightProcessState) {
        //Get the flightSessionUUID...
        val sessionUUID = repository.currentFlightSessionUUID.value ?: return

        //NOTE: Not all FlightProcessState have a corresponding section
        val section = when (value) {
            FlightProcessState.PRE_FLIGHT  -> WorkflowStepSectionType.PRE_FLIGHT
            FlightProcessState.POST_FLIGHT -> WorkflowStepSectionType.POST_FLIGHT
            else                           -> null
        }

        // Only pre-flight and post-flight have a section; for any other state the pages become an
        // empty list and the last completed task keeps its previous value.
        section?.let { type ->
            //Fill the current Flow State
            val pages = repository.allPages.filter { it.section == type }

            // Last completed task of the current section, taken from the modified workflow map
            val lastCompletedWorkflowTask: Int? = when (type) {
                WorkflowStepSectionType.PRE_FLIGHT ->
                    repository.modifiedWorkflowMap.lastCompletedPreFlightTask
                WorkflowStepSectionType.POST_FLIGHT ->
                    repository.modifiedWorkflowMap.lastCompletedPostFlightTask
                else -> null
            }

            //:::RECORD THE STARTING STEP FOR THE WorkflowView proper NAVIGATION:::
            repository.lastCompletedWorkflowTask = lastCompletedWorkflowTask
            // The last completed task is set before the pages are published, so anything reacting
            // to the new pages already sees the matching starting step.
            repository._pages.value = pages
        } ?: run {
            repository._pages.value = emptyList()
        }

        // send status update event if logged in
        val isLoggedIn = repository.evtalixAccountRepository.authenticated.value
        // Pages are updated whether or not the user is signed in; only the server status update
        // depends on sign-in.
        if (isLoggedIn) {
            // convert FlightStatus to statuses sent to server
            val dataStatus = when (value) {
                FlightProcessState.PRE_FLIGHT -> GetFlightSessionStatus.PRE_FLIGHT
                FlightProcessState.POST_FLIGHT -> GetFlightSessionStatus.POST_FLIGHT
                FlightProcessState.COMPLETE -> GetFlightSessionStatus.COMPLETE
                FlightProcessState.FLIGHT -> GetFlightSessionStatus.FLYING
                // Flight review has no server status, so no event is sent for it.
                FlightProcessState.FLIGHT_REVIEW -> null
            }

            // send status
            dataStatus?.let {
                repository.sendStatusEvent(
                    flightSessionId = sessionUUID,
                    status = it,
                )
            }
        }
    }
}
