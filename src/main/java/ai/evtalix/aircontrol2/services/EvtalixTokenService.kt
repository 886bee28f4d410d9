/*
 * Declares how login tokens are refreshed, saved, read, cleared and checked for expiry, and
 * exposes a state flow that signals an expired refresh. refreshTokens returns null when no new
 * tokens are obtained.
 */
package ai.evtalix.aircontrol2.services

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken
import kotlinx.coroutines.flow.StateFlow

interface EvtalixTokenService {

    suspend fun refreshTokens(accessToken: String, refreshToken: String): EvtalixLoginToken?

    fun saveTokens(idToken: String, accessToken: String, refreshToken: String?)

    fun getTokens(): EvtalixLoginToken?

    fun clearTokens()

    fun areTokensExpired(tokens: EvtalixLoginToken): Boolean

    val refreshExpiredEvent: StateFlow<SingleEvent<Unit>?>

    fun sendRefreshExpiredEvent()

}
