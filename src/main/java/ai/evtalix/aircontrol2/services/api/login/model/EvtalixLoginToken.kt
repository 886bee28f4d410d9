/*
 * Holds id and access tokens, plus a refresh token that may be null.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixLoginToken(
    val id_token: String,
    val access_token: String,
    val refresh_token: String?,
)
