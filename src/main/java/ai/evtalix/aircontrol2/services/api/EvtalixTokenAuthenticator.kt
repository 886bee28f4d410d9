package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.services.EvtalixTokenService

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Called by OkHttp when a response comes back with 401: refreshes the tokens through
 * EvtalixTokenService and repeats the request with the new id token. When the tokens cannot be
 * refreshed, or the repeated request is refused too, it sends the refresh-expired event and gives
 * up, which logs the user out.
 */
class EvtalixTokenAuthenticator(
    private val evtalixTokenService: EvtalixTokenService
) : Authenticator {

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val tokens = evtalixTokenService.getTokens() ?: return null
        val sentHeader = response.request.header("Authorization")

        // Another request refreshed the tokens meanwhile: repeat this one with them.
        if (sentHeader != null && sentHeader != "Bearer ${tokens.id_token}" && response.priorResponse == null) {
            return response.request.withToken(tokens.id_token)
        }

        val refreshToken = tokens.refresh_token
        val refreshed = if (response.priorResponse == null && refreshToken != null) {
            runBlocking { evtalixTokenService.refreshTokens(tokens.access_token, refreshToken) }
        } else null

        if (refreshed == null) {
            evtalixTokenService.sendRefreshExpiredEvent()
            return null
        }
        evtalixTokenService.saveTokens(refreshed.id_token, refreshed.access_token, refreshed.refresh_token ?: refreshToken)
        return response.request.withToken(refreshed.id_token)
    }

    private fun Request.withToken(idToken: String): Request =
        newBuilder().header("Authorization", "Bearer $idToken").build()
}
