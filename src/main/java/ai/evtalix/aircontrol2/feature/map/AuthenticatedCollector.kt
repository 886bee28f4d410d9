/*
 * Decides, on each authentication value, whether to show the login/sign-up prompt. It clears
 * view-model state and refreshes the tab adapter only when the value differs from the stored
 * previousAuth.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.R
import kotlinx.coroutines.flow.FlowCollector

class AuthenticatedCollector(
    private val fragment: AirspaceMapFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(authenticated: Boolean) {
        val anonymousAccessEnabled = fragment.resources.getBoolean(R.bool.authenticationEnabled)
        // The prompt shows only when the user is unauthenticated and the boolean resource is true.
        if (authenticated || !anonymousAccessEnabled) {
            fragment.viewModel.setLoginSignUpVisibility(false)
        } else {
            fragment.viewModel.setLoginSignUpVisibility(true)
        }
        // Repeated equal values stop here, so state is not cleared again.
        if (authenticated == fragment.viewModel.previousAuth) return
        fragment.viewModel.previousAuth = authenticated
        fragment.viewModel.clearState()
        fragment.tabAdapter.authenticated = authenticated
        fragment.tabAdapter.notifyDataSetChanged()
    }
}
