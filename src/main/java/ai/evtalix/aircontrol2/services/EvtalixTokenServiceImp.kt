/*
 * Implements the token contract by calling the Cognito refresh endpoint, storing tokens in shared
 * preferences and checking JWT expiry. saveTokens, getTokens and clearTokens all use the single
 * key "evtalix_tokens", so the three fields are kept as one object, and clearing writes null over
 * it. The refresh-expired signal is held in a state flow that starts as null. Each call to
 * sendRefreshExpiredEvent replaces its value with a new SingleEvent, so collectors see a distinct
 * value every time.
 */
package ai.evtalix.aircontrol2.services

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import android.util.Log
import com.auth0.android.jwt.JWT
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EvtalixTokenServiceImp(
    private val evtalixCognitoService: EvtalixCognitoService,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : EvtalixTokenService {

    companion object {
        private const val TAG = "EvtalixTokenService"
    }

    private val _refreshExpiredEvent = MutableStateFlow<SingleEvent<Unit>?>(null)
    override val refreshExpiredEvent: StateFlow<SingleEvent<Unit>?> = _refreshExpiredEvent

    override suspend fun refreshTokens(accessToken: String, refreshToken: String): EvtalixLoginToken? {
        return try {
            // The client id comes from the access token's client_id claim. If that claim is
            // absent, no request is sent and null is returned.
            val clientId = JWT(accessToken).getClaim("client_id").asString() ?: return null

            val response = evtalixCognitoService.getRefreshedToken(
                clientId = clientId,
                refreshToken = refreshToken
            )

            if (response.isSuccessful && response.body() != null) {
                response.body()
            } else null
        } catch (e: Exception) {
            // Any exception, including one thrown while parsing a malformed token, is logged and
            // turned into a null result.
            Log.e(TAG, "refreshTokens: ${e.message}")
            null
        }
    }

    override fun saveTokens(idToken: String, accessToken: String, refreshToken: String?) {
        val tokens = EvtalixLoginToken(
            id_token = idToken,
            access_token = accessToken,
            refresh_token = refreshToken
        )
        sharedPreferencesHelper.saveObject("evtalix_tokens", tokens)
    }

    override fun getTokens(): EvtalixLoginToken? {
        return sharedPreferencesHelper.getObject("evtalix_tokens", null, EvtalixLoginToken::class.java)
    }

    override fun clearTokens() {
        sharedPreferencesHelper.saveObject("evtalix_tokens", null)
    }

    override fun sendRefreshExpiredEvent() {
        _refreshExpiredEvent.value = SingleEvent(Unit)
    }

    override fun areTokensExpired(tokens: EvtalixLoginToken): Boolean {
        // isExpired is given a 10-second leeway. If either the id token or the access token fails
        // the check, the whole pair counts as expired.
        val idExpired = JWT(tokens.id_token).isExpired(10)
        val accessExpired = JWT(tokens.access_token).isExpired(10)
        return idExpired || accessExpired
    }
}
