/*
 * Collects the resume dialog flag into a ResumeDialogCollector.
 */
package ai.evtalix.aircontrol2.feature.pilot

class ResumeDialogObserver(private val fragment: PilotFragment) {
    suspend fun observe() {
        fragment.viewModel.showResumeFlightPlanDialog.collect(ResumeDialogCollector(fragment))
    }
}
