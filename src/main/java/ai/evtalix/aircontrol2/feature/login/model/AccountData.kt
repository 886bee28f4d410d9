/*
 * Groups an account id, profile id and ID token into one immutable value.
 */
package ai.evtalix.aircontrol2.feature.login.model

data class AccountData(
    val accountId: Int,
    val profileId: Int,
    val idToken: String,
)
