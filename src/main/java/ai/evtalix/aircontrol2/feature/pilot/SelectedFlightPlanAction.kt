/*
 * Builds a click action that opens the selected flight plan in an editor and passes its id under
 * the key flightPlanUuid.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanType
import android.os.Bundle
import androidx.navigation.fragment.findNavController

internal fun PilotFragment.selectedFlightPlanAction(): () -> Unit = {
    viewModel.selectedFlightPlan.value?.let {
        val bundle = Bundle()
        bundle.putString("flightPlanUuid", it.id)
        // Mapping plans open the area editor, and every other type opens the waypoint editor.
        if (it.type == FlightPlanType.MAPPING) {
            findNavController().navigate(
                R.id.action_pilotFragment_to_createEditAreaFlightPlanFragment, bundle
            )
        } else {
            findNavController().navigate(
                R.id.action_pilotFragment_to_createEditWaypointFlightPlanFragment,
                bundle
            )
        }
    }
}
