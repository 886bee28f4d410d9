/*
 * Toggles log capture with the session state. True hides the end session button and starts
 * capturing with the current profile, account and session ids. False shows the button and stops
 * capturing.
 */
package ai.evtalix.aircontrol2.feature.pilot

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class SessionCollector(private val fragment: PilotFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val accountId = fragment.viewModel.currentAccount.value?.id
        val profileId = fragment.viewModel.profile.value?.id
        val sessionId = fragment.viewModel.flightSessionId.value
        if (value) {
            fragment.endSessionButton?.visibility = View.INVISIBLE
            fragment.viewModel.startCapturingLogs(profileId, accountId, sessionId)
        } else {
            fragment.endSessionButton?.visibility = View.VISIBLE
            fragment.viewModel.stopCapturingLogs()
        }
    }
}
