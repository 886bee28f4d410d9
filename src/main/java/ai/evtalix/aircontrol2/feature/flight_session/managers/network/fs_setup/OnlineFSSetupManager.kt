/*
 * Fetches flight-session setup data, missions and a single existing flight session from the remote
 * API for the signed-in account. Each request reads the current account id and id token from the
 * account repository and sends the token as a Bearer header. It then maps the response body
 * through mapper extensions. getFlightSessionSetup goes through the private getFlightSession, and
 * a missing workflow yields setup data carrying an error message rather than null. Exceptions are
 * logged at debug level and turned into null results.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_setup

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toEvtalixFlightSessionData
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toGetFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionSetupData
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.EvtalixFlightSessionResponseData
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService
import ai.evtalix.aircontrol2.services.location.LocationService
import android.content.Context
import android.util.Log

class OnlineFSSetupManager(
    private val context: Context,
    flightSessionRepository: FlightSessionRepository,
    locationService: LocationService,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val apiService: EvtalixApiService,
    private val onlineMissionService: OnlineMissionService,
) : FSSetupManager(context, flightSessionRepository, locationService) {

    companion object {
        private const val TAG = "OnlineFSSetupManager"
    }

    /**
     * getFlightSession catches its own exceptions, so this catch only sees failures while building
     * the result here, such as the string resource lookup.
     */
    override suspend fun getFlightSessionSetup(): FlightSessionSetupData? {
        try {
            val flightSessionResponse = getFlightSession()
            // A null response from getFlightSession (no account, no token, HTTP failure, or a body
            // that is not success with code 200) ends up here too. existingSessions is then null
            // and the same workflow_error message is used as for a missing workflow.
            val workflow = flightSessionResponse?.role?.workflow ?: let {
                return FlightSessionSetupData(
                    workflow = null,
                    existingSessions = flightSessionResponse?.flight_sessions,
                    errorMessage = context.resources.getString(R.string.workflow_error)
                )
            }

            // flightSessionResponse is known non-null here because its workflow was non-null.
            return FlightSessionSetupData(workflow, flightSessionResponse.flight_sessions, null)
        } catch (e: Exception) {
            Log.d(
                TAG,
                "getFlightSessionSetup: Failed to get online flight sessions: ${e.localizedMessage}"
            )
            return null
        }
    }

    override suspend fun getMission(missionId: Int): EvtalixMission? {
        return try {
            // A thrown exception gives the same null result as a mission that was not found.
            onlineMissionService.getMission(missionId, null)
        } catch (e: Exception) {
            Log.d(TAG, "getMission: Failed to get online mission: ${e.localizedMessage}")
            null
        }
    }

    override suspend fun getExistingFlightSession(flightSessionId: String): GetFlightSession? {
        return try {
            // Without an account id or id token, no request is sent and the result is null.
            val userId = evtalixAccountRepository.currentAccount.value?.id ?: return null
            val token = evtalixAccountRepository.tokens.value?.id_token ?: return null
            val authToken = "Bearer $token"

            val response = apiService.getFlightSession(
                userId,
                flightSessionId,
                authToken
            )

            // Unlike getFlightSession, this path does not check the wrapper's success flag or
            // code. Any non-null data field in a successful HTTP response is mapped.
            if (!response.isSuccessful) return null

            val responseWrapper = response.body() ?: return null
            return (responseWrapper.data)?.toGetFlightSession()

        } catch (e: Exception) {
            Log.d(TAG, "getExistingFlightSession: Failed to get flight session")
            null
        }
    }

    private suspend fun getFlightSession(): EvtalixFlightSessionResponseData? {
        return try {
            val userId = evtalixAccountRepository.currentAccount.value?.id ?: return null
            val token = evtalixAccountRepository.tokens.value?.id_token ?: return null
            val authToken = "Bearer $token"

            val response = apiService.getProfileFlightSessions(
                userId,
                authToken
            )
            if (!response.isSuccessful) return null

            val responseWrapper = response.body() ?: return null

            // Both the HTTP status and the body's own fields must agree. For example, HTTP 200
            // with success=false, or success=true with code 201, yields null.
            return if (responseWrapper.success && responseWrapper.code == 200) {
                responseWrapper.data?.toEvtalixFlightSessionData()
            } else {
                null
            }

        } catch (e: Exception) {
            Log.d(TAG, "getFlightSession: Failed to get flight sessions: ${e.localizedMessage}")
            null
        }
    }

}
