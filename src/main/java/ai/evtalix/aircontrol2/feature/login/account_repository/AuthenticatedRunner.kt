/*
 * Holds a suspend callback and runs it each time it is invoked.
 */
package ai.evtalix.aircontrol2.feature.login.account_repository

import kotlinx.coroutines.CoroutineScope

internal class AuthenticatedRunner(private val onAuthenticated: suspend () -> Unit) {

    suspend operator fun invoke(scope: CoroutineScope) {
        onAuthenticated()
    }


}
