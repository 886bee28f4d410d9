/*
 * Builds one combined account record from the latest account, profile and login token, and
 * publishes it to the repository's account data flow, or null when incomplete.
 */
package ai.evtalix.aircontrol2.feature.login.account_repository

import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile

internal class AccountDataCombiner(private val repository: EvtalixAccountRepositoryImp) {

    suspend operator fun invoke(
        evtalixAccount: EvtalixAccount?,
        profile: EvtalixProfile?,
        loginToken: EvtalixLoginToken?,
    ) {

        // A missing input, or a token whose id_token is null, gives null, so subscribers see the
        // account data cleared rather than a stale combination.
        val data =
            if (evtalixAccount != null
                && profile != null
                && loginToken != null
                && loginToken.id_token != null
            ) {
                AccountData(
                    evtalixAccount.id,
                    profile.id,
                    loginToken.id_token
                )
            } else null

        repository._accountData.emit(data)
    }
}
