/*
 * Cancels a session with no flights by stopping the stream, reporting CANCELED, and then popping
 * back to the airspace map.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PilotFragment.cancelZeroFlightSession() {
    viewModel.stopStream()
    viewModel.sendStatusEvent(GetFlightSessionStatus.CANCELED)
    // Navigation is switched to the main thread, whatever dispatcher this suspend function runs
    // on.
    withContext(Dispatchers.Main) {
        findNavController().popBackStack(R.id.airspaceMapFragment, false)
    }
}
