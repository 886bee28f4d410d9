package ai.evtalix.aircontrol2.feature.login.model

import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken

/**
 * Result of trying to use the refresh token to get a new ID Token
 */
sealed class RefreshTokenAction {
    // Successfully got a new Id Token
    data class Authenticated(val tokens: EvtalixLoginToken): RefreshTokenAction()

    // Failed to get a new Id Token
    data object Offline: RefreshTokenAction()

    // Failed to get a new Id token because it expired
    data object Expired: RefreshTokenAction()
}
