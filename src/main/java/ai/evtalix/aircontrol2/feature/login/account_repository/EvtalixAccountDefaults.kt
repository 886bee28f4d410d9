/*
 * Constants shared by the account code: an unauthenticated token and two lists of append keys, one
 * for accounts and one for profiles.
 */
package ai.evtalix.aircontrol2.feature.login.account_repository

object EvtalixAccountDefaults {

    const val UNAUTHENTICATED_TOKEN =
        "YOUR_UNAUTHENTICATED_TOKEN"

    val accountAppends: List<String> = listOf(
        "features",
        "subscription_status"
    )

    val profileAppends: List<String> = listOf(
        "role"
    )

}
