package ai.evtalix.aircontrol2.feature.pilot

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PilotFragment.collectFlightPlanErrors() {
    viewModel.flightPlanErrorMessage.collect(FlightPlanErrorCollector(this))
}

// A first value of -1 means there is no error to show
class FlightPlanErrorCollector(private val fragment: PilotFragment) : FlowCollector<Pair<Int, String>> {
    override suspend fun emit(value: Pair<Int, String>) {
        // Pairs whose first value is -1 are dropped, so only real errors produce a toast.
        if (value.first != -1) {
            fragment.showToast(value)
        }
    }
}
