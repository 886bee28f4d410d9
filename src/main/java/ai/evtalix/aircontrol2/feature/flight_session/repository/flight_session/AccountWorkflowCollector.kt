/*
 * Given the login flag and account data, loads the user's workflow, caches its choice lists, and
 * then publishes it through the repository's workflow state.
 */
package ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session

import ai.evtalix.aircontrol2.feature.login.model.AccountData

internal class AccountWorkflowCollector(
    private val repository: FlightSessionRepositoryImp,
) {

    suspend operator fun invoke(isAuthenticated: Boolean, accountData: AccountData?) {
        if (!isAuthenticated) return

        // If the user is authenticated but there is no account data, the published workflow is
        // cleared instead of loaded.
        accountData ?: run {
            repository._workflow.value = null
            return
        }

        val ret = repository.cacheUserWorkflow(
            accountId = accountData.accountId,
            profileId = accountData.profileId,
            idToken = accountData.idToken
        )

        repository.cacheChoiceLists(
            accountId = accountData.accountId,
            idToken = accountData.idToken,
            userWorkflow = ret
        )
        // The workflow is set only after both caching calls return, so observers see it after its
        // choice lists are cached.
        repository._workflow.value = ret
    }
}
