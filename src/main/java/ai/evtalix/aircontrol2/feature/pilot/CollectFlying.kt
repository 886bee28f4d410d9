/*
 * Passes each flying-state value to a SessionCollector bound to this fragment, and collection
 * never completes normally.
 */
package ai.evtalix.aircontrol2.feature.pilot

private suspend fun PilotFragment.collectFlying(): Nothing = viewModel.isFlying.collect(
    SessionCollector(this)
)

internal suspend fun PilotViewModel.collectFlying(fragment: PilotFragment) {
    fragment.collectFlying()
}
