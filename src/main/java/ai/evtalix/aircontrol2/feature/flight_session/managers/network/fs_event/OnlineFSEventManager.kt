/*
 * Sends flight sessions and session events to the Evtalix API on behalf of the signed-in account.
 * Both methods take the current account and token values from the account repository. They build a
 * "Bearer" header from the ID token, map the domain object to a DTO and post it through the API
 * service. Neither method throws. Missing credentials, an unsuccessful response or an exception
 * all become null or false, and exceptions are logged.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event

import ai.evtalix.aircontrol2.feature.flight_session.mappers.toCreateEvtalixFlightSessionBodyDto
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toCreateFlightSessionEventDto
import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.feature.flight_session.model.event.ChecklistEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.FlightNoteEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.FlightStatusEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.IFlightSessionEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.event.RiskAssessmentEvent
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.services.api.EvtalixApiService

import android.util.Log

class OnlineFSEventManager (private val evtalixApiService: EvtalixApiService,
                            private val evtalixAccountRepository: EvtalixAccountRepository) :
    IFSEventManager {
  companion object {
    private const val TAG = "OnlineFSEventManager"
  }

  /**
   * Returns the UUID of the DTO built here, not a value read from the response body, so the
   * session id is fixed before the request is sent. A missing account, token set or ID token
   * returns null before any request is made.
   */
  override suspend fun createFlightSession(body: CreateFlightSessionBody): String? {
    try {
      val currentAccount = evtalixAccountRepository.currentAccount.value ?: return null
      val accountId = currentAccount.id
      val tokens = evtalixAccountRepository.tokens.value ?: return null
      val idToken = tokens.id_token ?: return null
      val bearer = "Bearer $idToken"

      val dto = body.toCreateEvtalixFlightSessionBodyDto()
      val apiResponse =
          evtalixApiService.createFlightSession(accountId = accountId, authHeader = bearer, body = dto)

      return if (apiResponse.isSuccessful) {
        return dto.uuid
      } else {
        null
      }
    } catch (e: Exception) {
      Log.d(TAG, "createFlightSession: Failed to get flight sessions: ${e.localizedMessage}")
      Log.d(TAG, "createFlightSession: ${e.stackTrace}")
      return null
    }
  }

  /**
   * Only the four event types matched below can be sent. Any other IFlightSessionEvent
   * implementation maps to null and returns false without a network call. Otherwise the result is
   * just the success flag of the HTTP response.
   */
  override suspend fun newFlightSessionEvent(event: IFlightSessionEvent): Boolean {
    try {
      val currentAccount = evtalixAccountRepository.currentAccount.value ?: return false
      val accountId = currentAccount.id
      val tokens = evtalixAccountRepository.tokens.value ?: return false
      val idToken = tokens.id_token ?: return false
      val bearer = "Bearer $idToken"
      val dto = when (event) {
        is ChecklistEvent -> event.toCreateFlightSessionEventDto()
        is RiskAssessmentEvent -> event.toCreateFlightSessionEventDto()
        is FlightNoteEvent -> event.toCreateFlightSessionEventDto()
        is FlightStatusEvent -> event.toCreateFlightSessionEventDto()
        else -> null
      }
      if (dto == null) {
        Log.d(TAG, "newFlightSessionEvent: Flight session event not supported")
        return false
      }
      val apiResponse =
          evtalixApiService.createFlightSessionEvent(accountId = accountId, authHeader = bearer, body = dto)
      return apiResponse.isSuccessful
    } catch (e: Exception) {
      Log.d(TAG, "newFlightSessionEvent: Failed to get create session: ${e.localizedMessage}")
      return false
    }
  }
}
