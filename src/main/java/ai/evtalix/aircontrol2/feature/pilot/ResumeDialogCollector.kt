/*
 * Shows a dialog asking whether to resume the flight plan each time true is emitted, and does
 * nothing on false. The positive button calls startFlightPlan(true) and the negative one calls
 * startFlightPlan(false).
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector

class ResumeDialogCollector(private val fragment: PilotFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            builder.setTitle(R.string.resume_flight_plan)
                .setCancelable(true)
                .setMessage(R.string.resume_flight_plan_message)
                .setPositiveButton(R.string.dialog_active_flight_negative) { _, _ ->
                    fragment.viewModel.startFlightPlan(true)
                }
                .setNegativeButton(R.string.start_over) { _, _ ->
                    fragment.viewModel.startFlightPlan(false)
                }
                .setOnDismissListener {
                    // Every dismissal, by button or by cancel, sets the flag back to false, so the
                    // dialog is requested again only by a new true.
                    fragment.viewModel.showResumeFlightPlanDialog.value = false
                }
                .show()
        }
    }
}
